/*
 * Builds a Lottie loading spinner that sets itself up on construction: it gets a fixed id, is
 * tinted yellow, loops forever and starts playing at once.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import co.ixletro.joyapp.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.SimpleColorFilter

class LottieLoaderView(ctx: Context) : LottieAnimationView(ctx) {

    init {
        setup()
    }

    private fun setup() {
        id = R.id.loading_animation_view
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        colorFilter = SimpleColorFilter(resources.getColor(R.color.joyYellow))
        setAnimation("loading_animation.json")
        repeatCount = LottieDrawable.INFINITE
        scale = 0.8f
        playAnimation()
    }

    /**
     * Forces the height to album_cover_small whatever the caller sets; null params are passed on
     * unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.height = resources.getDimensionPixelSize(R.dimen.album_cover_small)
        super.setLayoutParams(params)
    }
}
