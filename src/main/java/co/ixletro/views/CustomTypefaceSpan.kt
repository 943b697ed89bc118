/*
 * Applies a given Typeface, with an optional size and color, to both the draw paint and the
 * measure paint of a text run, so measured widths match what is drawn. A fontSize of 0 or less
 * keeps the paint's size, and a textColor of 0 keeps its color.
 */
package co.ixletro.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Style and color a given run of text with a custom [Typeface] and optionally, font size
 * and color.
 */
class CustomTypefaceSpan constructor(
    family: String?,
    type: Typeface,
    textColor: Int,
    val fontSize: Float = 0f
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

        // Style bits the old typeface had but the new one lacks are simulated: an old BOLD_ITALIC
        // (3) over a NORMAL typeface gives 3, turning on fake bold and a -0.25 skew.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf

        if(fontSize > 0) {
            paint.setTextSize(fontSize)
        }

        if(color != 0) {
            paint.setColor(color)
        }
    }
}
