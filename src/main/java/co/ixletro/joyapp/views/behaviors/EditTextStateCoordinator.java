/*
 * Switches a JoyEditText between a read-only Default state and an Editing state, and reports
 * transitions, commits and cancels to an optional EditorStateDelegate. A touch makes the view
 * focusable and triggers a click, and that click moves Default to Editing and saves the current
 * text. The keyboard's Done action commits, and cancel restores the saved text. Returning to
 * Default removes focusability again, so the next touch must pass the delegate check once more.
 */
package co.ixletro.joyapp.views.behaviors;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;

public class EditTextStateCoordinator {

    EditorStateDelegate mStateDelegate;
    State mState = State.Default;
    private JoyEditText mEditText;
    private String mBackupValue;
    private String mEditingLabel; // plain text label for this text view when it is in editing state

    public EditTextStateCoordinator(JoyEditText editText, String editingLabel) {
        this.mEditText = editText;
        this.mEditingLabel = editingLabel;

        // initialize runs in the constructor before any delegate can be set, so the initial
        // Default state is applied to the view without notifying anyone.
        initialize();
    }

    private void initialize() {
        setState(State.Default);
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditViewClicked((JoyEditText) view);
            }
        });

        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so with no delegate set the field cannot be
                // edited at all.
                if (mStateDelegate == null || !mStateDelegate.isInteractionAllowed(EditTextStateCoordinator.this)) {
                    return true;
                } else {
                    // In Default the view is not focusable; making it focusable here lets the
                    // touch go on to place the cursor, and performClick starts editing. Any later
                    // click while already Editing is ignored by onEditViewClicked.
                    if (!view.isFocusable()) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.performClick();
                    }
                    return false;
                }
            }
        });

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commit();
                return true;
            }
            return false;
        });

    }

    public void cancel() {
        // Puts back the text saved when editing began, before leaving Editing.
        mEditText.setText(mBackupValue);
        setState(State.Default);
        mBackupValue = null;
        if (mStateDelegate != null) {
            mStateDelegate.onCancel(this);
        }
    }

    public void commit() {
        setState(State.Default);
        mBackupValue = null;
        if (mStateDelegate != null) {
            mStateDelegate.onCommit(this);
        }
    }

    private void setState(State state) {
        // The delegate hears only real transitions, but the UI is refreshed on every call.
        if (this.mState != state) {
            this.mState = state;
            if (mStateDelegate != null) {
                mStateDelegate.onStateChanged(state, this);
            }
        }
        updateUi();
    }

    private void updateUi() {
        switch (mState) {
            case Default: {
                mEditText.setTextColor(mEditText.getContext().getResources().getColor(R.color.grey_text));
                mEditText.setFocusable(false);
                mEditText.setFocusableInTouchMode(false);
                break;
            }
            // Editing only changes the colour, because focusability was already turned on by the
            // touch listener.
            case Editing: {
                mEditText.setTextColor(mEditText.getContext().getResources().getColor(R.color.regular_text_color));
                break;
            }
        }
    }

    private void onEditViewClicked(final JoyEditText view) {
        if (mState == State.Default) {
            setState(State.Editing);
            // This saved text is what cancel restores.
            mBackupValue = view.getText().toString();

            final String value = mBackupValue;
            // clear and re-append the text so the cursor ends up at the end
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skip if editing has ended or the text was changed in the meantime.
                    if (mState != State.Editing || !value.equals(view.getText().toString())) {
                        return;
                    }
                    view.setText("");
                    view.append(value);
                }
            }, 200);
        }
    }

    public EditorStateDelegate getStateListener() {
        return mStateDelegate;
    }

    public void setStateListener(EditorStateDelegate delegate) {
        this.mStateDelegate = delegate;
    }

    public JoyEditText getEditText() {
        return mEditText;
    }

    public String getEditingLabel() {
        return mEditingLabel;
    }

    public enum State {
        Default, Editing
    }

    public interface EditorStateDelegate {
        void onStateChanged(State state, EditTextStateCoordinator view);

        void onCancel(EditTextStateCoordinator view);

        void onCommit(EditTextStateCoordinator view);

        /**
         * Asked on every touch; returning false blocks the touch entirely.
         */
        boolean isInteractionAllowed(EditTextStateCoordinator mEditIntroCoordinator);
    }
}
