/*
 * An EditText that uses the shared FontHelper font setup in each constructor (skipped in the
 * layout editor) and has two overrides that keep the text context menu's share action from
 * working.
 */
package co.ixletro.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.ixletro.utils.FontHelper;

public class JoyEditText extends AppCompatEditText {
    public JoyEditText(Context context) {
        super(context);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, null);
        }
    }

    public JoyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }

    public JoyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            FontHelper.setFontFaceAndStyle(this, context, attrs);
        }
    }


    // Reports no selection when queried from a "canShare" check, so sharing stays disabled.
    @Override
    public int getSelectionStart() {
        // Scans the current thread's stack for any frame whose method is named canShare, whatever
        // its class, and answers -1 on a match. Each call captures a full stack trace.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement ste : stackTrace) {
            if ("canShare".equals(ste.getMethodName())) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The share item is reported as handled without doing anything, so the superclass never
        // runs it; every other id is passed through.
        if(id == android.R.id.shareText){
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
