/*
 * A Robolectric shadow for Paint, applied to each test through @Implements. It adds
 * equalsForTextMeasurement and extends the copy constructor. The copy constructor runs
 * ShadowPaint's copy, then writes the source's typeface and text size onto the new real Paint. A
 * copied paint therefore compares equal to its source here.
 */
package co.ixletro.testing;

import android.graphics.Paint;

import java.util.Objects;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy Paint (the graphics mode that runs on every platform) leaves out the native
 * equalsForTextMeasurement, and its copy drops the typeface and text size, so a TextView refuses
 * every PrecomputedText computed for it (AppCompatTextView.setTextFuture). This copies those two
 * as well and compares the text settings the legacy Paint keeps.
 * Used with {@code @Config(shadows = TextMeasurementPaintShadow.class)}.
 */
@Implements(Paint.class)
public class TextMeasurementPaintShadow extends ShadowPaint {

    /**
     * Robolectric injects the Paint this shadow belongs to. The copy constructor writes to it, and
     * equalsForTextMeasurement reads from it.
     */
    @RealObject
    private Paint realPaint;

    @Override
    @Implementation
    protected void __constructor__(Paint otherPaint) {
        super.__constructor__(otherPaint);
        realPaint.setTypeface(otherPaint.getTypeface());
        realPaint.setTextSize(otherPaint.getTextSize());
    }

    @Implementation
    protected boolean equalsForTextMeasurement(Paint other) {
        // The float settings must match exactly, because they are compared with ==. The object
        // settings go through Objects.equals, so two nulls count as equal.
        return realPaint.getTextSize() == other.getTextSize()
                && realPaint.getTextScaleX() == other.getTextScaleX()
                && realPaint.getTextSkewX() == other.getTextSkewX()
                && realPaint.getLetterSpacing() == other.getLetterSpacing()
                && realPaint.getWordSpacing() == other.getWordSpacing()
                && realPaint.getFlags() == other.getFlags()
                && Objects.equals(realPaint.getTypeface(), other.getTypeface())
                && Objects.equals(realPaint.getTextLocales(), other.getTextLocales())
                && Objects.equals(realPaint.getFontFeatureSettings(), other.getFontFeatureSettings())
                && Objects.equals(realPaint.getFontVariationSettings(), other.getFontVariationSettings());
    }
}
