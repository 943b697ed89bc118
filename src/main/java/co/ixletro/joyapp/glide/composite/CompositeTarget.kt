/*
 * Splits an ImageView's drawing area into one tile per model and starts a Glide load for each
 * tile. On a pre-draw pass, computeLayoutSizes rebuilds layouts from the view's bounds. Then
 * fireImageLoading pairs each model with the rect at the same index in a TileTarget, which only
 * logs the loaded drawable and its rect. Layouts must be computed before loading, because the
 * loads read them by index.
 */
package co.ixletro.joyapp.glide.composite

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView

import co.ixletro.joyapp.logging.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class CompositeTarget(val models: List<Any>, val imageView: ImageView) {

    val targets: MutableList<SimpleTarget<Drawable>> = arrayListOf()
    val layouts = mutableListOf<Rect>()

    init {
        // Returning true lets drawing go ahead, and because the listener stays registered, sizing
        // and loading run on every pre-draw pass.
        imageView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                onSizeReady()
                return true
            }
        })
    }

    private fun onSizeReady() {
        computeLayoutSizes()
        fireImageLoading()
    }

    private fun fireImageLoading() {
        models.forEachIndexed { index, model ->
            Glide.with(imageView).load(model).into(TileTarget(layouts.get(index)))
        }
    }

    private fun computeLayoutSizes() {
        // Clearing first means repeated passes rebuild the list rather than append to it, which
        // keeps the rects index-aligned with models.
        layouts.clear()
        val imageViewBoundsBox = Rect()
        // The view's visible area in its own coordinates, offset by any scroll.
        imageView.getDrawingRect(imageViewBoundsBox)
        when(models.size) {
            1 -> {
                layouts.add(Rect(imageViewBoundsBox))

            }
            2 -> {
                // The split is at width / 2. For example, a rect spanning 0..101 gives 0..50 and
                // 50..101, so integer division gives the odd pixel to the right tile.
                layouts.add(Rect(imageViewBoundsBox.left, imageViewBoundsBox.top, imageViewBoundsBox.left + imageViewBoundsBox.width() / 2, imageViewBoundsBox.bottom))
                layouts.add(Rect(imageViewBoundsBox.left + imageViewBoundsBox.width() / 2, imageViewBoundsBox.top,
                    imageViewBoundsBox.right, imageViewBoundsBox.bottom))
            }
            // With three models, the left half is full height and the right half is split at
            // height / 2 into top and bottom tiles.
            3 -> {
                layouts.add(Rect(imageViewBoundsBox.left,
                    imageViewBoundsBox.top,
                    imageViewBoundsBox.left + imageViewBoundsBox.width() / 2,
                    imageViewBoundsBox.bottom))
                layouts.add(Rect(imageViewBoundsBox.left + imageViewBoundsBox.width() / 2,
                    imageViewBoundsBox.top,
                    imageViewBoundsBox.right,
                    imageViewBoundsBox.top + imageViewBoundsBox.height() / 2))
                layouts.add(Rect(imageViewBoundsBox.left + imageViewBoundsBox.width() / 2,
                    imageViewBoundsBox.top + imageViewBoundsBox.height() / 2,
                    imageViewBoundsBox.right,
                    imageViewBoundsBox.bottom))
            }
        }
    }

    class TileTarget(val layout: Rect): SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            Log.d("CompositeTarget", "Loaded drawable for layout ${layout.toShortString()}")
        }
    }
}
