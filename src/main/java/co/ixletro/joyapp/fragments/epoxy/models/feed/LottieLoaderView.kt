/*
 * A yellow-tinted Lottie loading animation that loops forever and starts playing as soon as it is
 * created. Its height is fixed to one dimension whatever layout params it receives.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import co.ixletro.joyapp.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.SimpleColorFilter

class LottieLoaderView @JvmOverloads constructor(
        ctx: Context

) : LottieAnimationView(ctx) {

    init {
        setup()
    }

    private fun setup() {
        id = R.id.loading_animation_view
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        colorFilter =  SimpleColorFilter(
                resources.getColor(R.color.joyYellow)
        )
        setAnimation("loading_animation.json")
        repeatCount = LottieDrawable.INFINITE
        scale = 0.8F
        playAnimation()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // This replaces any height the parent asks for, so the loader is always album_cover_small
        // tall. Null params pass through unchanged.
        params?.height = resources.getDimensionPixelSize(R.dimen.album_cover_small)
        super.setLayoutParams(params)
    }
}
