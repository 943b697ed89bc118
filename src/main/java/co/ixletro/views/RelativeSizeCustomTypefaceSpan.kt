/*
 * Applies a given Typeface and optional color to both the draw paint and the measure paint of a
 * text run, and scales the paint's current text size by relativeFontSize. A textColor of 0 keeps
 * the paint's existing color.
 */
package co.ixletro.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Style and color a given run of text with a custom [Typeface] and optionally, changing
 * the font size based upon its already-configured size.
 */
class RelativeSizeCustomTypefaceSpan constructor(
    family: String?,
    type: Typeface,
    textColor: Int,
    val relativeFontSize: Float = 1.0f
) :
    TypefaceSpan(family) {

    private var newType: Typeface
    private var color: Int

    init {
        newType = type
        color = textColor
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: Typeface.NORMAL

        // Keeps the bold or italic look of the old typeface when the new one lacks it: an old BOLD
        // (1) over a NORMAL typeface gives 1, turning on fake bold only.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf

        // Multiplies the size already on the paint: 40px with relativeFontSize 0.75 becomes 30px,
        // and the default 1.0 leaves it as is.
        paint.setTextSize(paint.textSize * relativeFontSize)

        if(color != 0) {
            paint.setColor(color)
        }
    }
}
