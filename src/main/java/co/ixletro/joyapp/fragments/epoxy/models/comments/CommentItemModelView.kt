/*
 * Hosts one CommentRenderView for a single comment in an Epoxy list, binding its text and edit
 * controls once all props are set and clearing its UI state when recycled. When attached, it
 * shares one CommentRendererViewOchestrator among all items in the same parent by storing it as a
 * tag on that parent. Render view events then pass through commentsEventHandler to both that
 * orchestrator and the OnCommentListener prop. The child view is built in init, so it exists
 * before any binding, but the orchestrator is assigned only once the view is attached.
 */
package co.ixletro.joyapp.fragments.epoxy.models.comments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.views.CommentRenderView
import co.ixletro.viewmodels.CommentModel

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CommentItemModelView(ctx: Context) : FrameLayout(ctx) {

    private val TAG = "CommentItemModelView"

    /**
     * Set by Epoxy before postBindSetup runs, which reads it for text, edit controls and binding.
     */
    @ModelProp
    lateinit var comment: CommentModel
    internal lateinit var commentRenderView: CommentRenderView

    /**
     * A plain public field the model assigns directly; it is the item's index in the controller's
     * list and is passed on with play and stop events.
     */
    @JvmField
    @ModelProp
    var adapterPosition: Int = 0

    private var commentListener: OnCommentListener? = null

    /**
     * Runs after every prop is set, so comment is ready here.
     */
    @AfterPropsSet
    fun postBindSetup() {
        // Only deletable comments get edit controls.
        commentRenderView.enableEditControls = comment.isDeletable
        // The text layout is precomputed from the text view's current metrics params, and the
        // future is resolved before the text view measures.
        commentRenderView.commentTextView.setTextFuture(PrecomputedTextCompat.getTextFuture(comment.content,
                TextViewCompat.getTextMetricsParams(commentRenderView.commentTextView), null
        ))
        commentRenderView.bindModel(comment)
    }

    @OnViewRecycled
    fun onViewRecycled() {
        // Clears per-item UI state so a reused view does not carry over another comment's state.
        commentRenderView.resetUiState()
    }

    internal lateinit var orchestrator: CommentRendererViewOchestrator


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // reuse the comments orchestrator stored on the parent, or create and store one
        val tag = (parent as ViewGroup).getTag(R.id.comments_orchestrator)
        // The first item attached under a parent creates the orchestrator, and later siblings
        // reuse it through the tag, so all items share one open-drawer set.
        if (tag == null) {
            orchestrator = CommentRendererViewOchestrator()
            (parent as ViewGroup).setTag(R.id.comments_orchestrator, orchestrator)
        } else {
            orchestrator = tag as CommentRendererViewOchestrator
        }

        // route render view events through this view's handler
        commentRenderView.listener = commentsEventHandler
    }


    /**
     * DoNotHash leaves this listener out of the model's equality, so a new listener instance alone
     * does not trigger a rebind.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun clickHandler(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    init {
        id = R.id.image_photo
        buildViewHierarchy(ctx)

        // This is deferred until after layout params exist; the cast requires the parent to supply
        // MarginLayoutParams, and it replaces the margins with the vertical margin dimen.
        this.post {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            setPadding(0, 0, 0, 0)
            layoutParams = params
        }
    }



    /**
     * Creates the render view as this frame's child, with 8dp vertical margins and horizontal
     * padding from the horizontal margin dimen.
     */
    private fun buildViewHierarchy(ctx: Context) = AnkoContext.createDelegate(this).apply {
        commentRenderView = ankoView({ CommentRenderView(it) }, theme = 0) {
            val layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            layoutParams.topMargin = dip(8)
            layoutParams.bottomMargin = dip(8)
            setLayoutParams(layoutParams)
            setPadding(context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0, context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0)
        }
    }.view


    @ModelProp
    fun commentHandler(listener: OnCommentListener?) {
        commentListener = listener
    }

    interface OnCommentListener {
        fun onCommentEdit(mediaId: String, position: Int, model: CommentModel)
        fun onCommentDelete(mediaId: String, position: Int, model: CommentModel)

        fun onPlayPressed(mediaId: String, position: Int, model: CommentModel)
        fun onStopPressed(mediaId: String, position: Int, model: CommentModel)
    }


    val commentsEventHandler = object : CommentRenderView.Listener {
        override fun onControlsShow(view: CommentRenderView) {
            orchestrator.onControlsShow(view)
        }

        override fun onControlsHide(view: CommentRenderView) {
            orchestrator.onControlsHide(view)
        }

        override fun onEditClicked(view: CommentRenderView, comment: CommentModel?) {
            // Edit and delete report position 0, not adapterPosition; the comment must be non-null
            // here, and the listener is notified before the orchestrator.
            commentListener?.onCommentEdit(comment!!.parentMediaId, 0, comment) //edit parent
            orchestrator.onEditClicked(view, comment)
        }

        override fun onDeleteClicked(view: CommentRenderView, comment: CommentModel?) {
            commentListener?.onCommentDelete(comment!!.parentMediaId, 0, comment)
            orchestrator.onDeleteClicked(view, comment)
        }

        override fun onPlayClicked(view: CommentRenderView, comment: CommentModel?) {
            // Play and stop notify the orchestrator first, then reach the listener only when a
            // comment is present.
            orchestrator.onPlayClicked(view, comment)
            comment?.let {c ->
                commentListener?.onPlayPressed(c.parentMediaId, adapterPosition, c)
            }
        }

        override fun onStopClicked(view: CommentRenderView, comment: CommentModel?) {
            orchestrator.onStopClicked(view, comment)
            comment?.let {c ->
                commentListener?.onStopPressed(c.parentMediaId, adapterPosition, c)
            }
        }
    }

}
