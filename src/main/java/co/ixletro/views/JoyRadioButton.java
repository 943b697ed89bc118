/*
 * Creates an AppCompatRadioButton and then passes it to FontHelper.setFontFaceAndStyle along with
 * the layout attributes, if any, to set its label's typeface.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import co.ixletro.utils.FontHelper;

/**
 * A radio button whose label uses the app font (fontFace / joyFontStyle attributes), set only
 * outside edit mode.
 */
public class JoyRadioButton extends AppCompatRadioButton {

    public JoyRadioButton(Context context) {
        super(context);
        if(!isInEditMode()) {
            // Buttons created in code have no attributes, so FontHelper is given null.
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor calls FontHelper once after its super call, since none of them chains
        // to another in this class.
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
