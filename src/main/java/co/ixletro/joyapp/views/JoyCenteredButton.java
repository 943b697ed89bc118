/*
 * Centered-icon button from the Omega library that applies the app's font face and style from its
 * XML attributes in every constructor, skipping that step in layout preview.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;

import co.ixletro.utils.FontHelper;

import com.omega_r.libs.OmegaCenterIconButton;

public class JoyCenteredButton extends OmegaCenterIconButton {

    public JoyCenteredButton(Context context) {
        super(context);

        // isInEditMode is true in layout preview tools, where the font helper is not run.
        if (!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyCenteredButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyCenteredButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        if (!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
