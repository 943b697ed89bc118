package com.appeaser.sublimepickerlibrary.recurrencepicker;

/*
 * Stand-in for SublimePicker's SublimeRecurrencePicker (not served): only its RecurrenceOption,
 * which the date picker reports as DOES_NOT_REPEAT.
 */
public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        /**
         * The library's RecurrenceOption also has DAILY, WEEKLY and more; only this one exists
         * here.
         */
        DOES_NOT_REPEAT
    }
}
