/*
 * Lays out three JoyTextViews in a horizontal row built in code: the title takes the leftover
 * width, and the two options sit at the right, each with 16dp of left padding. The selection is
 * held only as one SelectedOption value. onOptionTapped splits that value into two booleans, flips
 * one, recombines them with toOption and stores the result before asking the listener. Every store
 * goes through setSelectedOption, so updateOptions restyles both options each time. The listener
 * therefore sees the new state already drawn, and a veto is undone by a second setSelectedOption.
 */
package co.ixletro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import co.ixletro.commons.R;

/**
 * A title followed by two options that can each be on or off, e.g. "New comments  Email  Push".
 * The title is android:text; the option labels are jto_option1 and jto_option2. A tap on an
 * option flips it and reports the new combination; when the listener returns false the option
 * flips back. setSelectedOption sets the state without calling the listener.
 */
public class JoyTextOption extends LinearLayout {

    /**
     * The four values cover every on/off pair of the two options; isOption1On, isOption2On and
     * toOption convert between them, e.g. (true, false) is OPTION1 and (false, false) is NONE.
     */
    public enum SelectedOption {
        NONE, OPTION1, OPTION2, BOTH
    }

    public interface OnOptionChangedListener {
        /**
         * Returns whether the change was taken; false puts the previous selection back.
         */
        boolean onOptionChanged(SelectedOption option);
    }

    /**
     * Alpha for an option that is off; an option that is on is drawn at full alpha, and its
     * selected flag is set alongside so selector-based colours follow too.
     */
    private static final float ALPHA_OFF = 0.4f;

    private JoyTextView mTitle;
    private JoyTextView mOption1;
    private JoyTextView mOption2;
    /**
     * Starts at NONE, so both options begin dimmed until setSelectedOption is called.
     */
    private SelectedOption mSelectedOption = SelectedOption.NONE;
    private OnOptionChangedListener mOnOptionChangedListener;

    public JoyTextOption(Context context) {
        super(context);
        init(context, null);
    }

    public JoyTextOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoyTextOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mTitle = new JoyTextView(context);
        mOption1 = new JoyTextView(context);
        mOption2 = new JoyTextView(context);

        // A view built in code passes null attrs; getText then returns null for every attribute,
        // and the three labels start without text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JoyTextOption);
        mTitle.setText(a.getText(R.styleable.JoyTextOption_android_text));
        mOption1.setText(a.getText(R.styleable.JoyTextOption_jto_option1));
        mOption2.setText(a.getText(R.styleable.JoyTextOption_jto_option2));
        a.recycle();

        // 16dp turned into pixels and truncated by the cast, e.g. density 2.0 gives 32px, 1.5
        // gives 24 and 1.33 gives 21.
        int spacing = (int) (getResources().getDisplayMetrics().density * 16);
        mOption1.setPadding(spacing, 0, 0, 0);
        mOption2.setPadding(spacing, 0, 0, 0);

        // Width 0 with weight 1 lets the title absorb all spare width, which pushes both options
        // to the right end.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mOption1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mOption2, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // true stands for option 1 and false for option 2 in onOptionTapped.
        mOption1.setOnClickListener(v -> onOptionTapped(true));
        mOption2.setOnClickListener(v -> onOptionTapped(false));

        updateOptions();
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        mOnOptionChangedListener = listener;
    }

    public SelectedOption getSelectedOption() {
        return mSelectedOption;
    }

    /**
     * Never calls the listener. A null option draws like NONE because both checks compare by
     * identity, but getSelectedOption then returns null.
     */
    public void setSelectedOption(SelectedOption option) {
        mSelectedOption = option;
        updateOptions();
    }

    private void onOptionTapped(boolean first) {
        boolean option1 = isOption1On(mSelectedOption);
        boolean option2 = isOption2On(mSelectedOption);
        if (first) {
            option1 = !option1;
        } else {
            option2 = !option2;
        }

        // Kept so that a rejected change can be restored, e.g. from OPTION1 a tap on option 2
        // gives (true, true) = BOTH, and a false from the listener sets OPTION1 again.
        SelectedOption previous = mSelectedOption;
        setSelectedOption(toOption(option1, option2));
        // The listener runs after the new state is already shown and receives it from
        // mSelectedOption; with no listener set, every tap is kept.
        if (mOnOptionChangedListener != null && !mOnOptionChangedListener.onOptionChanged(mSelectedOption)) {
            setSelectedOption(previous);
        }
    }

    /**
     * Both views' look is derived only from mSelectedOption; init calls this once so that the
     * initial NONE is drawn.
     */
    private void updateOptions() {
        boolean option1 = isOption1On(mSelectedOption);
        boolean option2 = isOption2On(mSelectedOption);
        mOption1.setSelected(option1);
        mOption1.setAlpha(option1 ? 1f : ALPHA_OFF);
        mOption2.setSelected(option2);
        mOption2.setAlpha(option2 ? 1f : ALPHA_OFF);
    }

    private static boolean isOption1On(SelectedOption option) {
        return option == SelectedOption.OPTION1 || option == SelectedOption.BOTH;
    }

    private static boolean isOption2On(SelectedOption option) {
        return option == SelectedOption.OPTION2 || option == SelectedOption.BOTH;
    }

    private static SelectedOption toOption(boolean option1, boolean option2) {
        if (option1 && option2) {
            return SelectedOption.BOTH;
        }
        if (option1) {
            return SelectedOption.OPTION1;
        }
        if (option2) {
            return SelectedOption.OPTION2;
        }
        return SelectedOption.NONE;
    }
}
