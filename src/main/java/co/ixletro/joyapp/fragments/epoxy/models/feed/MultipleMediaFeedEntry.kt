/*
 * A feed card view built in code, with an avatar, a description to its right, a collage cover
 * below both, and a media actions bar under the cover. Callers set the public fields and media,
 * then call postBindSetup, which loads the avatar, fills the collage and shows the actions bar
 * only when there is exactly one media item. Comment, voice note and like presses from the bar all
 * arrive through the MediaActionsListener overrides and go to the one listener given to
 * onMediaActionListener. Cover clicks go to the listener given to mediaClickedListener instead.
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
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel
import co.ixletro.joyapp.views.CollageImageView
import co.ixletro.joyapp.views.MediaActionsView
import co.ixletro.joyapp.views.extensions.addRipple
import co.ixletro.model.Media
import co.ixletro.repository.dto.EventType
import co.ixletro.views.JoyTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import de.hdodenhof.circleimageview.CircleImageView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class MultipleMediaFeedEntry(ctx: Context) : RelativeLayout(ctx), MediaActionsView.MediaActionsListener {
    @JvmField
    var description: Spannable? = null
    @JvmField
    var albumTitle: Spannable? = null
    private var actionsClickListener: View.OnClickListener? = null
    /**
     * Must be assigned before postBindSetup; its size decides whether the actions bar is shown.
     */
    lateinit var media: List<Media>

    private lateinit var descriptionTextView: JoyTextView

    @JvmField
    var addedMediaCount: Int = 0
    @JvmField
    var feedEntry: FeedViewModel.FeedEntryModel? = null
    private lateinit var loggedInUserAvatar: CircleImageView
    private lateinit var mediaActionsView: MediaActionsView

    private lateinit var coverImageView: CollageImageView

    @JvmField
    var authorProfileUri: Any? = ""

    @JvmField
    var aspectRatio = 1f

    private val glideRequestManager: RequestManager

    init {
        buildViewHierarchy(ctx)
        glideRequestManager = Glide.with(ctx)
    }

    // Child views are added directly to this layout through the delegate context
    private fun buildViewHierarchy(ctx: Context) = AnkoContext.createDelegate(this).apply {
        gravity = Gravity.CENTER
        backgroundColorResource = R.color.white

        loggedInUserAvatar = ankoView({ CircleImageView(it) }, 0) {
            // The ids photo and albumCover anchor the RIGHT_OF, ALIGN_TOP and BELOW rules of later
            // children, so changing them breaks the layout.
            id = R.id.photo

            background = null

            scaleType = ImageView.ScaleType.CENTER_CROP

            layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                topMargin = dip(16)
                bottomMargin = dip(16)
            }
        }

        descriptionTextView = ankoView({ JoyTextView(it, null, R.style.FeedNotificationMessage) }, 0) {
            id = R.id.descriptionTextView
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            textColor = resources.getColor(R.color.grey9)
            backgroundResource = R.color.white
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat())
            setAllCaps(false)
            setLineSpacing(5f, 1f)

            layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                addRule(RelativeLayout.RIGHT_OF, R.id.photo)
                addRule(RelativeLayout.ALIGN_TOP, R.id.photo)
                // The avatar-sized width and height given above are replaced here by full width
                // and content height, so only the margins and rules remain from them.
                width = matchParent
                height = wrapContent
            }
        }

        coverImageView = ankoView({ CollageImageView(it) }, 0) {
            id = R.id.albumCover
            // A plain View's foreground setter exists only from API 23, so older devices get no
            // themed selectable-item foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val value = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                foreground = context.getDrawable(value.resourceId)
            }

            layoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size),
                    resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
            ).apply {
                addRule(RelativeLayout.BELOW, R.id.photo)
                width = matchParent
                height = matchParent
            }
        }.also { collageImageView ->
            collageImageView.addRipple()
        }

        // Placed below the cover; postBindSetup decides whether it is visible.
        mediaActionsView = ankoView({ MediaActionsView(it) }, 0) {
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                addRule(RelativeLayout.BELOW, R.id.albumCover)
            }
        }
    }.view

    /**
     * The same listener is called for comment, voice note and like presses, with the pressed view
     * as its only argument.
     */
    fun onMediaActionListener(listener: View.OnClickListener?) {
        actionsClickListener = listener
    }

    override fun onCommentButtonPressed(view: View) {
        actionsClickListener?.onClick(view)
    }

    override fun onVoiceNoteButtonPressed(view: View) {
        actionsClickListener?.onClick(view)
    }

    override fun onLikeButtonPressed(view: View) {
        actionsClickListener?.onClick(view)
    }

    fun postBindSetup() {

        // Text layout is precomputed away from the main thread using the view's current metrics
        // params, so the size and style set at construction apply; description must be non-null
        // here.
        this.descriptionTextView.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                description as CharSequence,
                TextViewCompat.getTextMetricsParams(this.descriptionTextView),
                null
        ))


        glideRequestManager
                .load(this.authorProfileUri)
                .centerCrop()
                .into(this.loggedInUserAvatar)

        // Reset first so an aspect ratio left from a previous binding does not carry over; only
        // single-media entries set a new one below.
        coverImageView.resetAspectRatio()
        // Only group and album events load models into the collage; for any other type the cover
        // keeps the models it already had.
        if (feedEntry?.type == EventType.MEDIA_ADDED_TO_GROUP) {
            val groupFeedEntry = feedEntry as FeedViewModel.MediumAddedToGroupEntryModel
            coverImageView.setModels(this.media, groupFeedEntry.entry.mediaCount)

        } else if (feedEntry?.type == EventType.MEDIA_ADDED_TO_ALBUM) {
            val albumFeedEntry = feedEntry as FeedViewModel.MediumAddedToAlbumEntryModel
            coverImageView.setModels(this.media, albumFeedEntry.entry.mediaCount)
        }

        if (media.size == 1) {
            mediaActionsView.visibility = View.VISIBLE

            // The reciprocal is passed, so an aspectRatio of 2f gives the cover 0.5f.
            coverImageView.setAspectRatio(1 / aspectRatio)

            // Show media actions view - stats
            if (feedEntry is FeedViewModel.MediumAddedToAlbumEntryModel) {
                val model = feedEntry as FeedViewModel.MediumAddedToAlbumEntryModel
                // Stats are bound only when the entry carries an actions model; otherwise the bar
                // keeps whatever it showed last.
                if (model.actionsModel != null) {
                    mediaActionsView.bindMediaStateModel(model.actionsModel!!)
                }

            } else if (feedEntry is FeedViewModel.MediumAddedToGroupEntryModel) {
                val model = feedEntry as FeedViewModel.MediumAddedToGroupEntryModel
                if (model.actionsModel != null) {
                    mediaActionsView.bindMediaStateModel(model.actionsModel!!)
                }
            }

        } else {
            mediaActionsView.visibility = View.GONE
        }

        // Set on every bind so presses from the bar reach the forwarding overrides above.
        mediaActionsView.actionsListener = this

    }

    fun mediaClickedListener(listener: View.OnClickListener?) {
        // Clicks anywhere on the collage go to this listener; passing null clears it.
        coverImageView.setOnClickListener(listener)
    }

    /**
     * Every assignment, including one made by a parent list, gets 10dp top and bottom margins; the
     * params must be MarginLayoutParams or the cast throws, and the passed object is changed in
     * place.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null) {
            (params as ViewGroup.MarginLayoutParams).topMargin = dip(10)
            params.bottomMargin = dip(10)
        }
        super.setLayoutParams(params)
    }

}
