/*
 * A CheckBox with the same font setup as the other Joy widgets: each constructor lets the
 * superclass finish, then calls FontHelper with the context and any attributes it received.
 * Edit-mode previews skip that call.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import co.ixletro.utils.FontHelper;

public class JoyCheckBox extends AppCompatCheckBox {
    public JoyCheckBox(Context context) {
        super(context);
        if(!isInEditMode()) {
            // No XML attributes exist in this code-only path, so null is passed.
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
