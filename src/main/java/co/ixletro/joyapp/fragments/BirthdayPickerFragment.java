/*
 * A dialog that hosts a SublimePicker date picker and passes its result on. onCreateView inflates
 * the picker layout, reads optional picker options from the SUBLIME_OPTIONS argument and starts
 * the picker with a listener. The listener forwards a cancel, or the chosen date, time and
 * recurrence, to the Callback set through setCallback. It then dismisses the dialog.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import co.ixletro.joyapp.R;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.text.DateFormat;
import java.util.Locale;

public class BirthdayPickerFragment extends DialogFragment {
    SublimePicker mSublimePicker;
    /**
     * May be null, in which case the listener only dismisses the dialog; set it before the user
     * can act on the picker.
     */
    Callback mCallback;

    /**
     * Both handlers call dismiss after notifying, so the dialog closes whether or not a callback
     * is set.
     */
    SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null)
                mCallback.onCancelled();
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker,
                                            SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (mCallback != null)
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            dismiss();
        }
    };
    DateFormat mDateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    public static final String SUBLIME_OPTIONS = "SUBLIME_OPTIONS";

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mSublimePicker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.birthday_picker, container);

        // With no arguments, options stays null and that null is passed to initializePicker.
        SublimeOptions options = null;
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The value under SUBLIME_OPTIONS must be a SublimeOptions, or the assignment fails at
            // runtime with a ClassCastException.
            options = arguments.getParcelable(SUBLIME_OPTIONS);
        }
        mSublimePicker.initializePicker(options, mListener);
        return mSublimePicker;
    }

    /**
     * Implemented by the caller to receive the picker's outcome.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                     int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }
}
