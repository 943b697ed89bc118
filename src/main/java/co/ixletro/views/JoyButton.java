/*
 * A Button that applies the app's font face and style through FontHelper when it is constructed,
 * passing along XML attributes where the constructor has them. The call is skipped in layout
 * editor previews.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import co.ixletro.utils.FontHelper;

public class JoyButton extends AppCompatButton {

    public JoyButton(Context context) {
        super(context);
        if(!isInEditMode()) {
            // The code-only constructor has no XML attributes, so null is passed.
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
