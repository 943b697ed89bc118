/*
 * Draws a fixed-size avatar: one dimension resource gives both the bounds and the intrinsic width
 * and height. Until setBitmap supplies a picture, draw() paints a grey oval. After that it paints
 * through a BitmapShader whose local matrix scales and centres the picture, as an oval or a
 * rectangle according to setCircular. When alignTop is set and the callback is a TextView, the
 * drawing is shifted before painting. Alpha and colour filter always go to both paints, so the
 * placeholder and the picture match.
 */
package co.ixletro.joyapp.views.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.TextView

import co.ixletro.joyapp.R

/**
 * The author avatar drawn as a text view's compound drawable, form_image_avatar_size square. Until
 * the picture arrives (setBitmap, from JoyAvatarCustomTarget) it is a plain grey disc; the picture
 * is centre-cropped into the square, as a circle when circular. A text view centres its side
 * drawables vertically; with alignTop the avatar sits at the top of the text instead.
 */
class JoyAvatarDrawable(resources: Resources) : Drawable() {

    private val size = resources.getDimensionPixelSize(R.dimen.form_image_avatar_size)
    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        @Suppress("DEPRECATION")
        color = resources.getColor(R.color.grey7)
    }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val shaderMatrix = Matrix()
    private val rect = RectF()
    private var bitmap: Bitmap? = null
    private var circular = false

    var alignTop = false

    init {
        // TextView.setCompoundDrawables uses the bounds a drawable already has, so they are fixed
        // here at size by size.
        setBounds(0, 0, size, size)
    }

    fun setCircular(circular: Boolean) {
        this.circular = circular
        invalidateSelf()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // CLAMP repeats the edge pixels beyond the bitmap, and the crop matrix in draw() makes the
        // bitmap cover the bounds, so those pixels are never seen. A null bitmap clears the
        // shader, and draw() falls back to the placeholder.
        bitmapPaint.shader = bitmap?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        invalidateSelf()
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        // Saved so the alignTop translation is undone by restoreToCount and does not carry over to
        // later drawing on the same canvas.
        val saveCount = canvas.save()
        if (alignTop) {
            // Undo the text view's vertical centring of this drawable.
            (callback as? TextView)?.let { textView ->
                val space = textView.height - textView.compoundPaddingTop - textView.compoundPaddingBottom
                // Example: a text view 200 px tall with compound padding of 10 top and 10 bottom
                // and a 48 px avatar gives space 180, so the drawing moves up by (180 - 48) / 2 =
                // 66 px, to the top of the padded area. When the callback is not a TextView,
                // nothing moves.
                canvas.translate(0f, -((space - bounds.height()) / 2f))
            }
        }
        rect.set(bounds)
        val picture = bitmap
        if (picture == null) {
            canvas.drawOval(rect, placeholderPaint)
        } else {
            // Centre-crop the picture into the bounds.
            val scale = maxOf(rect.width() / picture.width, rect.height() / picture.height)
            // Example: a 96 by 96 bounds and a 400 by 200 picture give scale max(0.24, 0.48) =
            // 0.48, so the picture becomes 192 by 96. The x offset is (96 - 192) / 2 = -48, which
            // trims equal halves from the left and the right.
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(
                rect.left + (rect.width() - picture.width * scale) / 2f,
                rect.top + (rect.height() - picture.height * scale) / 2f
            )
            // setBitmap sets the shader together with the bitmap, so the shader is present in this
            // branch.
            bitmapPaint.shader?.setLocalMatrix(shaderMatrix)
            if (circular) {
                canvas.drawOval(rect, bitmapPaint)
            } else {
                // A square picture when not circular; the placeholder above is an oval either way.
                canvas.drawRect(rect, bitmapPaint)
            }
        }
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        // Both paints take the alpha, so fading the view's drawables also fades the placeholder
        // before a picture arrives.
        placeholderPaint.alpha = alpha
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        placeholderPaint.colorFilter = colorFilter
        bitmapPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
