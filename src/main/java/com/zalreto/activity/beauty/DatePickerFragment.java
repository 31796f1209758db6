/*
 * A date picker dialog fragment. configure copies a day, month and year from the fragment
 * arguments and keeps the listener. onCreateDialog then opens a DatePickerDialog on that date and
 * blocks earlier dates, and a picked date goes to the DateSetListener.
 */
package com.zalreto.activity.beauty;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import com.zalreto.components.fragments.BaseDialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * day, month and year are static, so every instance shares the values from the last configure
     * call.
     */
    private static int day;

    private static int month;

    private static int year;

    DateSetListener listener;

    public DatePickerFragment() {
    }

    /**
     * Must run before the dialog is created. getArguments must hold the int keys day, month and
     * year, with month zero-based as DatePickerDialog expects.
     */
    public void configure(DateSetListener l) {
        Bundle args = getArguments();
        day = args.getInt("day");
        month = args.getInt("month");
        year = args.getInt("year");
        listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

        Calendar calendar = Calendar.getInstance();
        // The configured date at 00:00:00 becomes the minimum, so the user can pick that day or
        // any later one.
        calendar.set(year, month, day, 0, 0, 0);
        long today = calendar.getTimeInMillis();
        picker.getDatePicker().setMinDate(today);
        return picker;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Only forwards a date while the picker is on screen and a listener is set.
        if (datePicker.isShown() && listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }

    private static boolean isPastDate(int year, int month, int day) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, day);
        Date currentDate = newDate.getTime();
        Date today = new Date();

        return (currentDate.compareTo(today) < 0);
    }
}
