/*
 * Dialog fragment that shows a DatePickerDialog built from a DatePickerConfig. newInstance stores
 * the config in the argument Bundle, and onCreateDialog reads it back. It starts the calendar at
 * the initial date, or at now when there is none, and builds the dialog with a custom style. If
 * that throws, it falls back to the default constructor, then applies the optional min and max
 * bounds. The picked date goes straight to the config's listener. The fragment dismisses itself on
 * every pause.
 */
package com.zalreto.centraltravellerprofile.customview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.zalreto.AppResources;
import com.zalreto.utilities.StringUtils;
import in.garmefen.DebugLog;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ValvaroDatePicker extends DialogFragment {
    public static final String ARG_DATE_PICKER_FOR = "key_date_picker_for";
    private DatePickerConfig config;

    public static ValvaroDatePicker newInstance(DatePickerConfig config) {
        ValvaroDatePicker datePickerFragment = new ValvaroDatePicker();

        Bundle args = new Bundle();
        // Stored as Serializable, so the listener and dates inside the config must be serializable
        // too.
        args.putSerializable(ARG_DATE_PICKER_FOR, config);
        datePickerFragment.setArguments(args);
        return datePickerFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires creation through newInstance; otherwise there are no arguments to read.
        config = (DatePickerConfig) getArguments().getSerializable(ARG_DATE_PICKER_FOR);
        Calendar calendar = getCalendar();

        // Create a new instance of DatePickerDialog and return it
        return createDialog(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Calendar getCalendar() {
        // The current time in the default time zone; it is kept when initialDate is null.
        Calendar c = Calendar.getInstance();
        if (StringUtils.isNotNull(config.initialDate)) {
            c.setTime(config.initialDate);
        }
        return c;
    }

    private DatePickerDialog createDialog(int year, int month, int day) {

        DatePickerDialog datePickerDialog;
        // If the styled constructor throws, the unstyled one is used, so a dialog is always built
        // with the same listener and date.
        try {
            datePickerDialog = new DatePickerDialog(getActivity(), AppResources.ResourceStyles.datepicker,
                    config.listener, year, month, day);
        } catch (Exception e) {
            datePickerDialog = new DatePickerDialog(getActivity(), config.listener, year, month, day);
        }
        // Runs before the bounds are set, on the freshly built picker.
        showCalendarView(datePickerDialog);

        // Bounds are passed as epoch milliseconds; a null bound leaves that side open.
        if (StringUtils.isNotNull(config.minDate)) {
            datePickerDialog.getDatePicker().setMinDate(config.minDate.getTime());
        }
        if (StringUtils.isNotNull(config.maxDate)) {
            datePickerDialog.getDatePicker().setMaxDate(config.maxDate.getTime());
        }
        return datePickerDialog;
    }

    /**
     * Clicks one of the date picker's touchable children; which child depends on the API level.
     */
    private void showCalendarView(DatePickerDialog datePickerDialog) {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                datePickerDialog.getDatePicker().getTouchables().get(1).performClick();
            } else {
                datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
            }
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog is closed whenever the host pauses and is not shown
        // again on return.
        dismiss();
    }

    public static class DatePickerConfig implements Serializable {
        private DatePickerDialog.OnDateSetListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;

        /**
         * initialDate may be null, which makes the picker open on today.
         */
        public DatePickerConfig(DatePickerDialog.OnDateSetListener listener, Date initialDate) {
            this.listener = listener;
            this.initialDate = initialDate;
        }

        public DatePickerConfig setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public DatePickerConfig setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }
    }
}
