/*
 * Each of the three SwitchCompat constructors lets the superclass finish first and then hands the
 * view, its context and its XML attributes to FontHelper.setFontFaceAndStyle, skipping that call
 * in the layout preview.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import co.ixletro.utils.FontHelper;

/**
 * A switch whose label uses the app font (fontFace / joyFontStyle attributes), set only outside
 * edit mode.
 */
public class JoySwitch extends SwitchCompat {

    /**
     * Built in code there is no AttributeSet, so null goes to FontHelper and only the XML-based
     * constructors can pass fontFace or joyFontStyle.
     */
    public JoySwitch(Context context) {
        super(context);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
