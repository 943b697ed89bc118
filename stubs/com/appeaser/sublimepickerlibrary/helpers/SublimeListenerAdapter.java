/*
 * Abstract, so every listener implements both callbacks.
 */
package com.appeaser.sublimepickerlibrary.helpers;

/*
 * Stand-in for SublimePicker's SublimeListenerAdapter (not served): what the picker reports.
 */
import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

public abstract class SublimeListenerAdapter {

    public abstract void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
            int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
            String recurrenceRule);

    public abstract void onCancelled();
}
