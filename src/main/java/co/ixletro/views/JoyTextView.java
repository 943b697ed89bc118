/*
 * Every constructor lets AppCompatTextView finish first and then passes this view, its context and
 * its attributes to FontHelper.setFontFaceAndStyle. JoyTextOption builds its title and option
 * labels through the one-argument form, so those labels get the font with null attributes.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import co.ixletro.utils.FontHelper;

/**
 * A text view in the app font (fontFace / joyFontStyle attributes, see FontHelper), set only outside
 * edit mode. The one-argument constructor passes null attributes; the third argument is a
 * default style attribute, as in AppCompatTextView.
 */
public class JoyTextView extends AppCompatTextView {

    public JoyTextView(Context context) {
        super(context);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
