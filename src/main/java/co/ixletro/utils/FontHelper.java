/*
 * Maps a font family name and a style number to a bundled typeface, and applies it to a TextView
 * from its XML attributes. setFontFaceAndStyle reads the custom fontFace and joyFontStyle
 * attributes. When the custom style is NORMAL it falls back to the view's own style or to
 * android:textStyle, then asks selectTypeface, which loads the file through FontCache. Only the
 * family "ginger" is recognised; any other family gives null and the view keeps its current
 * typeface.
 */
package co.ixletro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import co.ixletro.commons.R;

public class FontHelper {
    public static Typeface selectTypeface(Context context, String fontFamily, int textStyle) {
        // The match ignores case, so "Ginger" and "GINGER" both qualify.
        if (!TextUtils.isEmpty(fontFamily) && (fontFamily.compareToIgnoreCase("ginger") == 0)) {
            switch(textStyle) {
                case Typeface.BOLD: // bold
                    return FontCache.getFont(context, "F37Ginger-Bold.otf");

                case Typeface.ITALIC: // italic
                    return FontCache.getFont(context, "F37Ginger-Italic.otf");

                case Typeface.BOLD_ITALIC: // bold italic
                    return FontCache.getFont(context, "F37Ginger-BoldItalic.otf");

                // Values 10 to 13 extend Typeface's styles 0 to 3 and pick the Light, LightItalic,
                // Thin and ThinItalic files.
                case 10:
                    return FontCache.getFont(context, "F37Ginger-Light.otf");

                case 11:
                    return FontCache.getFont(context, "F37Ginger-LightItalic.otf");

                case 12:
                    return FontCache.getFont(context, "F37Ginger-Thin.otf");

                case 13:
                    return FontCache.getFont(context, "F37Ginger-ThinItalic.otf");

                case Typeface.NORMAL: // normal
                // Any unknown style number gets the Regular file, the same as NORMAL.
                default:
                    return FontCache.getFont(context, "F37Ginger-Regular.otf");
            }

        }

        return null;
    }

    public static void setFontFaceAndStyle(TextView view, Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoyTextView);
        if (typedArray == null)
            return;

        String fontFamilyName = typedArray.getString(R.styleable.JoyTextView_fontFace);

        // For styles, we are interested in legacy FONT_STYLE (styles from TextView or string)
        // or the JoyText-specific JOY_FONT_STYLE (font faces that encapsulate additional styles)
        int fontStyle = typedArray.getInt(R.styleable.JoyTextView_joyFontStyle, Typeface.NORMAL);
        // Only a NORMAL custom style, whether unset or set to 0, lets the standard style decide;
        // for example joyFontStyle 0 with android:textStyle bold selects the Bold file.
        if (fontStyle == Typeface.NORMAL) {
            // Is this edit mode?
            if (view.isInEditMode()) {
                // In the layout editor the style of the typeface already on the view is used
                // instead of the attributes.
                fontStyle = view.getTypeface().getStyle();
            } else if (attrs != null) {
                // Check for TextStyle param coming in via Layout Designer
                fontStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
            }
        }

        Typeface tf = selectTypeface(context, fontFamilyName, fontStyle);

        if (tf != null)
            view.setTypeface(tf);
        // Recycled only after the last read, because a TypedArray must not be used once recycled.
        typedArray.recycle();
    }
}
