/*
 * initializePicker first removes any earlier content, so calling it again rebuilds the picker. OK
 * fills a cleared Calendar with just the picked year, month and day, so its time fields are zero.
 * The listener must be non-null, since both buttons call it.
 */
package com.appeaser.sublimepickerlibrary;

/*
 * Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served): a date picker only.
 * initializePicker shows an android.widget.DatePicker on the options' day (today without
 * options) above Cancel and OK buttons. OK reports the chosen day through
 * onDateTimeRecurrenceSet (no time: hour and minute -1, DOES_NOT_REPEAT, no rule); Cancel
 * reports onCancelled.
 */
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends FrameLayout {

    private DatePicker datePicker;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        removeAllViews();
        Context context = getContext();
        Calendar start = Calendar.getInstance();
        if (options != null && options.hasDate()) {
            start.set(options.getYear(), options.getMonth(), options.getDayOfMonth());
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerParams.gravity = Gravity.CENTER_HORIZONTAL;
        column.addView(datePicker, pickerParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(picked), -1, -1,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        column.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
