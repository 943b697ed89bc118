/*
 * Shows one media thumbnail in an Epoxy list. Epoxy sets media, thumbnailImageUri and the click
 * callback, then calls postBindSetup, which names the view for a shared-element transition, shows
 * the play button for videos and starts a Glide load into this view. Both lateinit properties must
 * be set before that call, or reading them throws.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.transition.clearNonTransitionAlpha

import co.ixletro.joyapp.R
import co.ixletro.model.Media
import co.ixletro.views.AspectRatioImageView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PhotoItemModelView(ctx : Context) : AspectRatioImageView(ctx) {
    lateinit var media: Media
    private val TAG = "PhotoItemModelView"
    lateinit var thumbnailImageUri : String

    init {
        // Every instance carries the same fixed id, and cropping is done at draw time by the scale
        // type rather than by Glide.
        id = R.id.image_photo
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @AfterPropsSet
    fun postBindSetup() {
        this@PhotoItemModelView.clearNonTransitionAlpha()
        // The name embeds media.id, so each item's thumbnail gets its own transition name.
        ViewCompat.setTransitionName(this@PhotoItemModelView, "media_detail_transition${media.id}")
        setShowPlayButton(media.isVideo)

        Log.d("$TAG", "Triggered loading resource for id=${media.id}")
        // The image is fetched at its full source size with no Glide transformation, and the
        // media's dominant color shows while loading and on failure.
        Glide.with(context)
                .load(thumbnailImageUri)
                .dontTransform()
                .placeholder(ColorDrawable(media.dominantColor))
                .error(ColorDrawable(media.dominantColor))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks only log and return false, so Glide still puts the image or
                    // the error color into the view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        Log.e(TAG, "Failed loading resource for id=${media.id}")
                        return false
                    }
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        Log.d(TAG, "Successfully loaded resource for id=${media.id}")
                        return false
                    }
                })
                .into(this)
    }

    @CallbackProp
    fun clickThumbnail(listener: View.OnClickListener?) {
        // A null listener clears any earlier one.
        setOnClickListener(listener)
    }
}
