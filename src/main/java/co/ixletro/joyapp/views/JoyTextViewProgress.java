/*
 * A JoyTextView subclass with no behaviour of its own: each of the three constructors hands its
 * arguments unchanged to the matching JoyTextView constructor, so the view can be built in code or
 * inflated from a layout.
 */
package co.ixletro.joyapp.views;

import android.content.Context;
import android.util.AttributeSet;

import co.ixletro.views.JoyTextView;

/**
 * The recording counter of the comment box. Its progress is drawn by the ProgressDrawable layer
 * of its TransitionDrawable background, which CommentInputView drives; the text is the counter.
 */
public class JoyTextViewProgress extends JoyTextView {

    public JoyTextViewProgress(Context context) {
        super(context);
    }

    public JoyTextViewProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoyTextViewProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
