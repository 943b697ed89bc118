/*
 * Lays the content out at the start, then onDraw shifts the canvas right by half the free width. A
 * 200-wide button with 16 padding on each side and 112 of icon and text has 56 spare, so it shifts
 * 28.
 */
package com.omega_r.libs;

/*
 * Stand-in for OmegaCenterIconButton (com.omega_r.libs, not served): a Button whose left icon
 * stays next to its text, the icon and text together centred in the button (text alone is
 * centred too).
 */
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

public class OmegaCenterIconButton extends AppCompatButton {

    public OmegaCenterIconButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    public OmegaCenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    public OmegaCenterIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    /** Draws everything shifted right by half the room left over beside icon and text. */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        CharSequence text = getText();
        float textWidth = TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString());
        float contentWidth = left == null ? textWidth : left.getBounds().width() + getCompoundDrawablePadding() + textWidth;
        float room = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        canvas.save();
        canvas.translate(Math.max(0, room / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
