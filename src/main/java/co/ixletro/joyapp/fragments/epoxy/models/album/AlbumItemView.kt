/*
 * Builds, in code, a swipeable album list row: a delete button sits behind a horizontal row
 * holding a rounded cover image and a title. Views are created in init, so the private view fields
 * are ready before any setter runs. Callers fill title, albumViewModel, coverUri, index and
 * showSeparator, then call postBindSetup, which pushes those values into the views. Reading title
 * or albumViewModel before they are set throws UninitializedPropertyAccessException, so
 * postBindSetup must come after both assignments.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.content.Context
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.epoxy.models.swipe.SwipeItemRecyclerMangerImpl
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel
import co.ixletro.joyapp.views.JoySwipeLayout
import co.ixletro.utils.FontHelper
import co.ixletro.viewmodels.CommentModel
import co.ixletro.views.JoyButton
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.makeramen.roundedimageview.RoundedImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.wrapContent

class AlbumItemView(context: Context) : JoySwipeLayout(context) {

    private lateinit var coverImage: RoundedImageView

    /**
     * Must be assigned before postBindSetup, which hands it to the precomputed-text future.
     */
    lateinit var title: Spannable

    private lateinit var titleTextView: JoyTextView

    private lateinit var deleteButton: JoyButton

    /**
     * Read only in postBindSetup, where it becomes the tag_separator view tag.
     */
    @JvmField
    var showSeparator: Boolean = false

    lateinit var commentsModels: List<CommentModel>

    lateinit var albumViewModel: AlbumViewModel

    init {
        // Runs before glideRequestManager is initialised (declaration order), which is fine
        // because building the hierarchy does not touch it.
        buildViewHierarchy(context)
    }

    /**
     * Tied to this view's context, so image loads follow that context's lifecycle.
     */
    private val glideRequestManager: RequestManager = Glide.with(context)

    var itemManager: SwipeItemRecyclerMangerImpl? = null

    /** Index of an item inside the adapter */
    @JvmField
    var index: Int = -1

    /**
     * Album cover image uri string
     */
    @JvmField
    var coverUri: String? = null

    /**
     * The delete button is added before the row layout, so the row is the later child and is drawn
     * on top of it.
     */
    private fun buildViewHierarchy(context: Context) = AnkoContext.Companion.createDelegate(this).apply {
        id = R.id.swipe
        backgroundResource = R.color.transparent
        ankoView({ JoyButton(it) }, theme = 0) {
            id = R.id.button_album_option_delete
            // 124dp wide and full height, with a 1dp top margin.
            layoutParams = FrameLayout.LayoutParams(dip(124), matchParent).apply {
                topMargin = dip(1)
                gravity = Gravity.CENTER
            }
            backgroundResource = R.color.joyRed
            setAllCaps(false)
            textColor = resources.getColor(R.color.white)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_option).toFloat())
            FontHelper.selectTypeface(context, "ginger", Typeface.NORMAL)
        }.also { deleteButton = it }
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            FrameLayout.LayoutParams(matchParent, wrapContent).gravity = Gravity.CENTER

            ankoView({ RoundedImageView(it) }, theme = 0) {
                id = R.id.image_cover
                layoutParams = LinearLayout.LayoutParams(
                    dimen(R.dimen.albums_list_image_size),
                    dimen(R.dimen.albums_list_image_size)
                ).apply {
                    topMargin = dimen(R.dimen.activity_horizontal_margin)
                    rightMargin = dimen(R.dimen.activity_horizontal_margin)
                    leftMargin = dimen(R.dimen.margin_big)
                    bottomMargin = dimen(R.dimen.activity_horizontal_margin)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                borderWidth = 0F
                // 5dp converted to pixels, since cornerRadius takes a pixel value.
                cornerRadius = dip(5).toFloat()
                mutateBackground(true)
                isOval = false
                tileModeX = Shader.TileMode.CLAMP
                tileModeY = Shader.TileMode.CLAMP
            }.also { coverImage = it }

            ankoView({ JoyTextView(it) }, theme = 0) {
                backgroundResource = R.color.transparent
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                id = R.id.text_title
                textColor = resources.getColor(R.color.grey1)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_album_title).toFloat())
                setLineSpacing(0F, 1.4F)
                // Keeps the existing left, top and bottom padding and only replaces the right
                // padding.
                setPadding(paddingLeft, paddingTop, dimen(R.dimen.activity_horizontal_margin), paddingBottom)
            }.lparams(width = matchParent, height = wrapContent).also { titleTextView = it }

        }

        // Only the second slot gets an id (the delete button); the other three slots get 0.
        setBottomViewIds(0, R.id.button_album_option_delete, 0, 0)
    }.view

    // region click listeners

    fun clickDeleteButtonListener(listener: OnClickListener?) {
        // Closes the row with animation before the caller's listener runs, so the row is already
        // shutting when the action fires.
        deleteButton.setOnClickListener { view ->
            close(true)
            listener?.onClick(view)
        }
    }

    fun clickItemListener(listener: OnClickListener?) {
        // Only the front row (surfaceView) reacts, not the whole layout.
        surfaceView.setOnClickListener { view -> listener?.onClick(view) }
    }

    // endregion

    fun swipeItemManager(swipeItemManager: SwipeItemRecyclerMangerImpl?) {
        itemManager = swipeItemManager
    }

    fun postBindSetup() {

        showMode = ShowMode.PullOut

        // Text metrics are captured now; changing the title's size or typeface before the future
        // is applied makes PrecomputedTextCompat reject it. A null executor selects the library's
        // default background executor.
        titleTextView.setTextFuture(
            PrecomputedTextCompat.getTextFuture(title,
            TextViewCompat.getTextMetricsParams(titleTextView), null))

        // Owners see the delete label; everyone else sees unsubscribe.
        deleteButton.textResource = if (albumViewModel.isOwnedByLoggedInUser()) {
            R.string.button_delete_album_item
        } else {
            R.string.button_unsubscribe_album_item
        }

        // Both swipe directions follow ownership, so a row the user does not own cannot be swiped
        // at all.
        setRightSwipeEnabled(albumViewModel.isOwnedByLoggedInUser())
        setLeftSwipeEnabled(albumViewModel.isOwnedByLoggedInUser())

        // A null or failing coverUri shows the placeholder drawable set through error().
        glideRequestManager
            .load(coverUri)
            .centerCrop()
            .error(ContextCompat.getDrawable(context, R.drawable.media_thumb_placeholder))
            .into(coverImage)

        // Skipped when no manager is set; index stays -1 unless the caller assigns it.
        itemManager?.bindView(this, index)

        // Null removes the tag, so readers only need to check whether the tag is present.
        setTag(R.id.tag_separator, if (showSeparator) true else null)
    }
}
