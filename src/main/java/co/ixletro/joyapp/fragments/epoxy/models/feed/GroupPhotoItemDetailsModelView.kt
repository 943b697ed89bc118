/*
 * Builds a feed row header that sits above the album photo details view it extends: a circular
 * author avatar with a description to its right. The header is built once during construction, and
 * references to both child views are kept for later use. After each bind, postBindSetup puts
 * description into the text view as precomputed text and loads authorAvatarUri into the avatar
 * with Glide.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.epoxy.models.album.PhotoItemDetailsModelView
import co.ixletro.views.JoyTextView

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class GroupPhotoItemDetailsModelView @JvmOverloads constructor(
        ctx: Context

) : PhotoItemDetailsModelView(ctx) {

    /**
     * Must be non-null by the time postBindSetup runs, because the cast to CharSequence there
     * fails on null.
     */
    @JvmField
    var description: Spannable? = null

    /**
     * Both view references are assigned while the header is built in init, so they are ready
     * before any bind.
     */
    lateinit var authorAvatarImageView : ImageView

    lateinit var descriptionTextView : JoyTextView


    init {
        updateViewHierarchy(ctx)
    }

    @JvmField
    var authorAvatarUri: Any = ""

    /**
     * relativeLayout adds the new layout to this view as a child, so the also block removes it and
     * adds it again at index 0. Returns this view.
     */
    private fun updateViewHierarchy(ctx: Context): View {
        relativeLayout {
            gravity = Gravity.CENTER
            backgroundColorResource = R.color.white
            // Uses this view's own default params type so the header fits its parent, at full
            // width and as tall as its content.
            layoutParams = this@GroupPhotoItemDetailsModelView.generateDefaultLayoutParams().apply {
                width = matchParent
                height = wrapContent
            }
            ankoView({ CircleImageView(it) }, theme = 0) {
                this.id = R.id.authorAvatarImageView
                background = null
                scaleType = ImageView.ScaleType.CENTER_CROP
                val avatarSizePixels = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
                layoutParams = RelativeLayout.LayoutParams(avatarSizePixels, avatarSizePixels).apply {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    topMargin = dip(16)
                    bottomMargin = dip(16)
                }
                authorAvatarImageView = this
            }
            ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, theme = 0) {
                this.id = R.id.feedNotificationTextView
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                textColor = resources.getColor(R.color.grey9)
                backgroundResource = R.color.white
                // The dimension is already in pixels, so the PX unit stops it from being scaled a
                // second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
                isAllCaps = false
                setLineSpacing(5F, 1F)
                val avatarSizePixels = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
                // The size given here is replaced by the width and height set below. Aligning both
                // top and bottom to the avatar makes the text span exactly the avatar's height,
                // placed to its right between the horizontal margins.
                layoutParams = RelativeLayout.LayoutParams(avatarSizePixels, avatarSizePixels).apply {
                    leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                    addRule(RelativeLayout.RIGHT_OF, R.id.authorAvatarImageView)
                    addRule(RelativeLayout.ALIGN_BOTTOM, R.id.authorAvatarImageView)
                    addRule(RelativeLayout.ALIGN_TOP, R.id.authorAvatarImageView)
                    width = matchParent
                    height = wrapContent
                }
                descriptionTextView = this
            }

        }.also {
            // move the header to the top of this view's children
            removeView(it)
            addView(it, 0)
        }
        return this
    }

    override fun postBindSetup() {
        super.postBindSetup()
        // Text layout is worked out off the main thread. The metrics params come from this same
        // TextView, so the result matches its style and size when the future is awaited at measure
        // time.
        descriptionTextView?.setTextFuture(PrecomputedTextCompat.getTextFuture(
                description as CharSequence,
                TextViewCompat.getTextMetricsParams(descriptionTextView as TextView), null
        ))
        // Glide loads the avatar source into the circular view on every bind.
        val glideRequest = glideRequestManager
                .load(authorAvatarUri)
        glideRequest
                .into(authorAvatarImageView)
    }
}
