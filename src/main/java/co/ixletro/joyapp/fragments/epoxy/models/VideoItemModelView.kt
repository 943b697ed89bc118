/*
 * An image view that shows a video's thumbnail with a play button in an Epoxy list. The view is
 * built once, and postBindSetup refreshes it from the current media and thumbnailImageUri each
 * time its props are set.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.view.ViewCompat
import co.ixletro.joyapp.R
import co.ixletro.model.Media
import co.ixletro.views.AspectRatioImageView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide

/**
 * Grid thumbnail of a video, with the play button. Generated Epoxy code sets media and
 * thumbnailImageUri before postBindSetup.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class VideoItemModelView(ctx: Context) : AspectRatioImageView(ctx) {
    /**
     * Both properties are lateinit, so reading either one before it is assigned throws.
     */
    lateinit var media: Media
    lateinit var thumbnailImageUri: String

    init {
        id = R.id.image_photo
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @AfterPropsSet
    fun postBindSetup() {
        // Same transition name as the photo thumbnails, so the detail screen finds it.
        ViewCompat.setTransitionName(this, "media_detail_transition${media.id}")
        setShowPlayButton(true)
        // The media's dominant color fills the view while the thumbnail loads and stays there if
        // the load fails.
        Glide.with(context)
                .load(thumbnailImageUri)
                .placeholder(ColorDrawable(media.dominantColor))
                .error(ColorDrawable(media.dominantColor))
                .into(this)
    }
}
