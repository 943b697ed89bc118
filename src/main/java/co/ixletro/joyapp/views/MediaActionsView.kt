/*
 * Builds a white action bar for one media item: a likes caption on the left and, from right to
 * left, a like button, a voice-note button and a comment button, with a one-pixel separator along
 * the bottom. Each constructor creates the children right after super, so the lateinit fields are
 * set before bindMediaStateModel can be called. Binding copies the likes text and liked flag from
 * a SingleMediaActionsModel and hides the whole bar when the media id is missing. Button taps are
 * forwarded to whatever actionsListener is set at tap time.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.joyapp.views.extensions.addCircleRipple
import co.ixletro.views.JoyTextView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentStart
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.appcompat.v7.tintedImageButton
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.startOf
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class MediaActionsView : RelativeLayout {
    private lateinit var likeButton: JoyAnimatedIconLikeButton
    private lateinit var likesTextView: JoyTextView
    private lateinit var commentActionButton: ImageButton
    private lateinit var voiceNoteActionButton: ImageButton
    private lateinit var separatorView: View

    constructor(context: Context) : super(context) {
        init(null, 0)
        createChildViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
        createChildViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
        createChildViews(context)
    }

    /**
     * Children are built and added in this order; the startOf rules refer to ids of siblings
     * created later, which RelativeLayout resolves at layout time, not when the rule is added.
     */
    private fun createChildViews(ctx: Context) {
        // Children are added straight into this layout through a delegating Anko context
        AnkoContext.createDelegate(this).apply {
            this@MediaActionsView.backgroundResource = R.color.white

            likesTextView = ankoView({ JoyTextView(it) }, theme = 0) {
                id = R.id.likes_text_message
                // Spans the width but stops at the start of the comment button, so long likes text
                // cannot run under the icons.
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    alignParentStart()
                    alignParentTop()
                    startOf(R.id.comment_action_button)
                }
                gravity = Gravity.LEFT
                // The dimension is already in pixels, so the size is given in COMPLEX_UNIT_PX to
                // avoid a second scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
                topPadding = resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            }


            commentActionButton = tintedImageButton(R.drawable.ic_iconsquaremessage) {
                setId(R.id.comment_action_button)
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    alignParentTop()
                    // Chained left of the voice-note button, which in turn sits left of the like
                    // button anchored to the parent end.
                    startOf(R.id.voicenote_action_button)
                }
                backgroundResource = R.color.transparent
                addCircleRipple()
                // The listener is read when tapped, so it may be set or replaced after
                // construction; with none set the tap does nothing.
                setOnClickListener {
                    actionsListener?.onCommentButtonPressed(commentActionButton)
                }
            }

            voiceNoteActionButton = tintedImageButton(R.drawable.ic_iconmic) {
                setId(R.id.voicenote_action_button)
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    alignParentTop()
                    startOf(R.id.like_action_button)
                }
                backgroundResource = R.color.transparent
                addCircleRipple()
                setOnClickListener {
                    actionsListener?.onVoiceNoteButtonPressed(voiceNoteActionButton)
                }
            }

            likeButton = ankoView({ JoyAnimatedIconLikeButton(it) }, theme = 0) {
                id = R.id.like_action_button
                background = null
                // setImageState in bindMediaStateModel changes the custom state set this drawable
                // is drawn with.
                setImageDrawable(context.getDrawable(R.drawable.asl_liked_border))
                addCircleRipple()
                isClickable = true
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    alignParentTop()
                    alignParentEnd()
                }
                setOnClickListener {
                    actionsListener?.onLikeButtonPressed(likeButton)
                }
            }

            separatorView = view {
                id = R.id.separator
                backgroundResource = R.color.grey5
                // Height is one raw pixel, not a density-scaled value, so its physical thickness
                // shrinks on denser screens.
                layoutParams = RelativeLayout.LayoutParams(matchParent, 1).apply {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    alignParentBottom()
                }
            }

        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {


    }

    fun bindMediaStateModel(actionsModel: FeedViewModel.SingleMediaActionsModel) {
        // And set the values, on the UI.
        likesTextView.text = actionsModel.likesText

        // Each bind sets the state explicitly for both cases, which matters when the view is
        // reused for another item.
        if (actionsModel.isLikedByMe) {
            likeButton.setImageState(JoyAnimatedIconLikeButton.STATE_LIKED)
        } else {
            likeButton.setImageState(JoyAnimatedIconLikeButton.STATE_NOT_LIKED)
        }


        val mediaId = actionsModel.mediaId
        // Null, empty or whitespace-only ids hide the bar with GONE, so it takes no layout space;
        // for example an id made only of spaces hides it.
        if (mediaId == null || mediaId.isBlank()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
        }
    }


    /**
     * Receives each button tap together with the pressed button view; null means taps are ignored.
     */
    var actionsListener: MediaActionsListener? = null

    interface MediaActionsListener {
        fun onLikeButtonPressed(button: View)
        fun onCommentButtonPressed(button: View)
        fun onVoiceNoteButtonPressed(button: View)
    }


}
