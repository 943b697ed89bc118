/*
 * Whenever media are set, this view draws its own collage instead of the ImageView drawable.
 * setModels starts one Glide bitmap load per shown medium, and each result lands in the bitmaps
 * slot with the same index. onDraw lays out the tiles from the current size and paints each slot,
 * or a grey placeholder if the slot is still empty. models, bitmaps and targets stay
 * index-aligned, and clearTargets resets them together. With no media, drawing falls back to the
 * plain ImageView.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue

import co.ixletro.model.Media
import co.ixletro.views.AspectRatioImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * The cover of a feed entry that added several media: up to four thumbnails in one image, laid
 * out as one full tile, two halves, a half and two quarters, or four quarters. When the entry
 * holds more media than are shown, the last tile is dimmed and shows "+N" for the rest. With a
 * single medium it is that medium's image, at the aspect ratio the caller sets.
 */
class CollageImageView : AspectRatioImageView {

    companion object {
        /**
         * Sizes the bitmaps and tiles arrays; layoutTiles treats any count of four or more as the
         * 2x2 grid.
         */
        const val MAX_TILES = 4
    }

    private var models: List<Media> = emptyList()
    /**
     * The number of media beyond the shown tiles, never negative; when it is above zero, the last
     * tile is dimmed and shows "+N".
     */
    private var extraCount = 0
    private val bitmaps = arrayOfNulls<Bitmap>(MAX_TILES)
    /**
     * Requests still in flight, kept so that the next setModels can cancel them before a late
     * result writes into a reused slot.
     */
    private val targets = ArrayList<CustomTarget<Bitmap>>()

    /**
     * The rectangles are reused and recomputed on every draw, so onDraw allocates none for them.
     */
    private val tiles = Array(MAX_TILES) { RectF() }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val placeholderPaint = Paint().apply { color = Color.LTGRAY }
    private val dimPaint = Paint().apply { color = Color.argb(0x80, 0, 0, 0) }
    private val countPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    private val gap: Float

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // A 2dp gap between tiles and 24sp count text, converted to pixels for the current display
        // density.
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
        countPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
    }

    /**
     * Shows the first MAX_TILES of mediaList; mediaCount is the entry's whole count, which sets the
     * "+N" of the last tile. The thumbnails load asynchronously; an earlier load still running is
     * cancelled.
     */
    fun setModels(mediaList: List<Media>, mediaCount: Int) {
        clearTargets()
        models = mediaList.take(MAX_TILES)
        // Example: a mediaCount of 7 with six items in the list shows four tiles and "+3"; a
        // mediaCount smaller than the shown list gives 0.
        extraCount = maxOf(0, mediaCount - models.size)
        // Drops any drawable left by an earlier binding, which super.onDraw would otherwise draw
        // when the list is empty.
        setImageDrawable(null)

        val glide = Glide.with(context)
        models.forEachIndexed { index, media ->
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // index is captured per target, so each result fills its own medium's tile in
                    // whatever order the loads finish.
                    bitmaps[index] = resource
                    invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Glide clears a target when its bitmap may be reused elsewhere, so the slot
                    // must stop referring to it; the tile goes back to the placeholder.
                    bitmaps[index] = null
                    invalidate()
                }
            }
            targets.add(target)
            glide.asBitmap().load(media.thumbnailUri ?: "").into(target)
        }
        requestLayout()
        invalidate()
    }

    /**
     * Back to the default ratio before the next entry sets its own.
     */
    fun resetAspectRatio() {
        setAspectRatio(AspectRatioImageView.DEFAULT_RATIO)
    }

    private fun clearTargets() {
        if (targets.isNotEmpty()) {
            val glide = Glide.with(context)
            targets.forEach { glide.clear(it) }
            targets.clear()
        }
        // The slots are emptied even when there are no targets, so a tile never shows a bitmap
        // from an earlier entry.
        bitmaps.fill(null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Tiles depend on the size and are only computed in onDraw, so a redraw is enough to lay
        // them out again.
        invalidate()
    }

    private fun layoutTiles(count: Int) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Example: 200x100 px with a 2 px gap gives halfW 99 and halfH 49; three tiles are then x
        // 0..99 at full height, x 101..200 by y 0..49, and x 101..200 by y 51..100.
        val halfW = (w - gap) / 2f
        val halfH = (h - gap) / 2f
        when (count) {
            1 -> tiles[0].set(0f, 0f, w, h)
            2 -> {
                tiles[0].set(0f, 0f, halfW, h)
                tiles[1].set(halfW + gap, 0f, w, h)
            }
            3 -> {
                tiles[0].set(0f, 0f, halfW, h)
                tiles[1].set(halfW + gap, 0f, w, halfH)
                tiles[2].set(halfW + gap, halfH + gap, w, h)
            }
            else -> {
                tiles[0].set(0f, 0f, halfW, halfH)
                tiles[1].set(halfW + gap, 0f, w, halfH)
                tiles[2].set(0f, halfH + gap, halfW, h)
                tiles[3].set(halfW + gap, halfH + gap, w, h)
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // With nothing set, the view falls back to the ImageView's own drawing.
        if (models.isEmpty() || canvas == null) {
            super.onDraw(canvas)
            return
        }
        val count = models.size
        layoutTiles(count)
        for (i in 0 until count) {
            val tile = tiles[i]
            val bitmap = bitmaps[i]
            if (bitmap == null) {
                canvas.drawRect(tile, placeholderPaint)
            } else {
                canvas.drawBitmap(bitmap, centerCropSource(bitmap, tile), tile, bitmapPaint)
            }
        }
        if (extraCount > 0) {
            val last = tiles[count - 1]
            canvas.drawRect(last, dimPaint)
            // ascent is negative and descent positive, so this puts the middle of the text on the
            // tile centre; for example, ascent -22 and descent 6 place the baseline 8 px below the
            // centre.
            val baseline = last.centerY() - (countPaint.descent() + countPaint.ascent()) / 2f
            canvas.drawText("+$extraCount", last.centerX(), baseline, countPaint)
        }
    }

    /**
     * The part of the bitmap that fills the tile when scaled, cut evenly from both sides.
     */
    private fun centerCropSource(bitmap: Bitmap, tile: RectF): Rect {
        // Example: a 400x200 bitmap (ratio 2) in a 99x100 tile (ratio 0.99) is the wider of the
        // two, so a 198 px wide strip from x 101 to 299 is kept at full height.
        val tileRatio = tile.width() / tile.height()
        val bitmapRatio = bitmap.width.toFloat() / bitmap.height
        return if (bitmapRatio > tileRatio) {
            val w = (bitmap.height * tileRatio).toInt()
            val left = (bitmap.width - w) / 2
            Rect(left, 0, left + w, bitmap.height)
        } else {
            val h = (bitmap.width / tileRatio).toInt()
            val top = (bitmap.height - h) / 2
            Rect(0, top, bitmap.width, top + h)
        }
    }
}
