/*
 * Builds a feed row in code with Anko: an avatar on the left, a description beside it matched to
 * the avatar's height, and an album cover filling the space below. Callers set the public fields,
 * then call postBindSetup. It picks a processing state or a loaded cover depending on whether a
 * cover URI is present. It also loads images through Glide and precomputes the description text.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat

import co.ixletro.glide.BottomGradientBitmapTransform
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.joyapp.views.JoyAlbumImageView
import co.ixletro.joyapp.views.extensions.addRipple
import co.ixletro.utils.StringUtils
import co.ixletro.views.JoyTextView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class AlbumSharedFeedEntry(ctx: Context): RelativeLayout(ctx) {
    private lateinit var loggedInUserAvatar: CircleImageView
    private lateinit var descriptionTextView: JoyTextView
    private lateinit var coverImageView: JoyAlbumImageView
    @JvmField var albumTitle: Spannable? = null
    @JvmField var isProcessing = false
    @JvmField var authorProfileUri: Any = ""
    @JvmField var coverImageUri: String? = null
    @JvmField var feedEntry: FeedViewModel.FeedEntryModel? = null
    @JvmField var aspectRatio: Float = 1f
    @JvmField var description: Spannable? = null

    /**
     * Kotlin runs initialisers in declaration order, so this runs before glideRequestManager is
     * set and buildViewHierarchy must not touch it.
     */
    init {
        buildViewHierarchy(ctx)
    }
    private val glideRequestManager = Glide.with(ctx)

    /**
     * createDelegate makes the ankoView calls add children straight into this RelativeLayout.
     */
    private fun buildViewHierarchy(ctx: Context) = AnkoContext.createDelegate(this).apply {
        gravity = Gravity.CENTER

        backgroundColorResource = R.color.white

        loggedInUserAvatar = ankoView({ CircleImageView(it) }, theme = 0) {
            id = R.id.loggedInUserAvatar
            background = null
            scaleType = ImageView.ScaleType.CENTER_CROP

            // A square avatar sized by form_image_avatar_size; the other two children anchor to
            // its id.
            layoutParams = RelativeLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                topMargin = dip(16)
                bottomMargin = dip(16)
            }
        }

        descriptionTextView = ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, theme = 0) {
            id = R.id.descriptionHeader
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            textColor = resources.getColor(R.color.grey9)
            backgroundResource = R.color.white
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
            isAllCaps = false
            setLineSpacing(5f, 1f)

            // The square size given here is replaced by the width and height set below, so only
            // the margins and rules keep effect.
            layoutParams = RelativeLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                width = matchParent
                height = wrapContent

                // These rules put the text right of the avatar and stretch it between the avatar's
                // top and bottom, so CENTER_VERTICAL centres it against the avatar.
                addRule(RelativeLayout.RIGHT_OF, R.id.loggedInUserAvatar)
                addRule(RelativeLayout.ALIGN_BOTTOM, R.id.loggedInUserAvatar)
                addRule(RelativeLayout.ALIGN_TOP, R.id.loggedInUserAvatar)
            }
        }

        coverImageView = ankoView({ JoyAlbumImageView(it) }, theme = 0) {
            id = R.id.albumCover
            scaleType = ImageView.ScaleType.CENTER_CROP
            backgroundColorResource = R.color.grey_text
            // The foreground setter needs API 23; the theme's selectableItemBackground gives press
            // feedback over the cover.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val value = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                foreground = context.getDrawable(value.resourceId)
            }

            layoutParams = RelativeLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                // Below the avatar, matchParent height takes the rest of the row.
                addRule(RelativeLayout.BELOW, R.id.loggedInUserAvatar)
                width = matchParent
                height = matchParent
            }
        }

        addRipple(coverImageView)

    }.view

    fun postBindSetup() {
        // An empty cover URI, as StringUtils.isEmpty judges it, marks the album as still
        // processing. The flag then chooses the overlay text and whether Glide loads a cover or
        // the placeholder is shown.
        isProcessing = StringUtils.isEmpty(coverImageUri)
        if(isProcessing) {
            coverImageView.setText(resources.getString(R.string.album_processing_message))
        } else {
            coverImageView.setText(albumTitle.toString())
        }

        descriptionTextView?.let {
            // The text layout is computed off the main thread with this view's own metrics params.
            // setTextFuture makes the view wait for that result when it next measures.
            val textFuture = PrecomputedTextCompat.getTextFuture(description as CharSequence, TextViewCompat.getTextMetricsParams(it), null);
            it.setTextFuture(textFuture)
        }

        glideRequestManager.load(authorProfileUri)
            .centerCrop()
            .into(loggedInUserAvatar);

        if(!isProcessing) {
            // Real covers get the bottom gradient transform, built from the application context.
            glideRequestManager.load(coverImageUri)
                .transform(
                    BottomGradientBitmapTransform(
                        JoyApplication.getInstance().applicationContext
                    )
                )
                .into(coverImageView)
        } else {
            // Processing albums show a local placeholder that replaces the image the view held
            // before.
            coverImageView.setImageResource(R.drawable.media_thumb_placeholder)
        }
    }

    /**
     * Only the cover reacts to clicks; null removes the listener.
     */
    fun albumClickedListener(listener: View.OnClickListener?) {
        coverImageView.setOnClickListener(listener)
    }

    /**
     * Whatever params a parent assigns, the top and bottom margins are overwritten with 10dp
     * before they are stored, spacing consecutive rows.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        (params as ViewGroup.MarginLayoutParams?)?.let {
            it.topMargin = context.dip(10)
            it.bottomMargin = context.dip(10)
        }

        super.setLayoutParams(params)
    }
}
