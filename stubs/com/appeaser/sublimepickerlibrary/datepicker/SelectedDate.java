/*
 * Keeps the given Calendar itself, not a copy.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

/*
 * Stand-in for SublimePicker's SelectedDate (not served): the picked day (a single day, so start
 * and end are the same).
 */
import java.util.Calendar;

public class SelectedDate {

    private final Calendar startDate;

    public SelectedDate(Calendar date) {
        this.startDate = date;
    }

    public Calendar getStartDate() {
        return startDate;
    }
}
