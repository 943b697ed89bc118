/*
 * Applies the app font to an ExpandableTextView through FontHelper right after construction,
 * passing along the layout attributes when there are any.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import co.ixletro.utils.FontHelper;

/**
 * An ExpandableTextView in the app font (fontFace / joyFontStyle attributes), set only outside
 * edit mode.
 */
public class JoyExpandableTextView extends ExpandableTextView {

    public JoyExpandableTextView(Context context) {
        super(context);
        if(!isInEditMode()) {
            // There is no AttributeSet in this constructor, so FontHelper is given null.
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    /**
     * None of these constructors chains to another here, so each one calls FontHelper itself; the
     * superclass chaining still runs it only once per instance.
     */
    public JoyExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }
}
