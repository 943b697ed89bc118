/*
 * Lottie view that configures itself at construction: a fixed id, the joyYellow tint, the loading
 * asset at 0.8 scale, looping without end and started at once.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import co.ixletro.joyapp.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.SimpleColorFilter

/**
 *
 * Looping Lottie animation used as a loader view
 *
 */
class LottieLoaderView(ctx: Context): LottieAnimationView(ctx) {
    init {
        setup()
    }

    private fun setup() {
        id = R.id.loading_animation_view
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        colorFilter = SimpleColorFilter(resources.getColor(R.color.joyYellow))
        setAnimation("loading_animation.json")
        repeatCount = ValueAnimator.INFINITE
        scale = 0.8f
        playAnimation()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Mutates the given params so the height is always album_cover_small, whatever the parent
        // asked; width is kept and null passes through.
        params?.height = resources.getDimensionPixelSize(R.dimen.album_cover_small)
        super.setLayoutParams(params)
    }
}
