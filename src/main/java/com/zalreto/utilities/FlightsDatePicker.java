/*
 * Shows a date picker dialog preset to a caller-supplied yyyy-MM-dd date. It reports the picked
 * date, tagged with a caller-chosen request code, to a registered listener. Callers build it with
 * newInstance, which stores every input in the fragment arguments, and then set the listener.
 * onCreateDialog reads the arguments back when the dialog is built, and onDateSet forwards the
 * result. The listener lives only in a field, so a recreated fragment drops picks until
 * setListener is called again.
 */
package com.zalreto.utilities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.zalreto.AppResources;

import java.util.Calendar;
import java.util.Date;

public class FlightsDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String keyDatePickerFor = "key_date_picker_for";
    private static final String travellerTypeKey = "traveller_type";
    private static final String lastJourneyDateKey = "last_journey_date";
    private static final String editModeKey = "edit_mode";
    private static final String lastSelectedDateKey = "key_last_selected_date";
    private int pickerId;
    private String travellerType;
    private String lastSelectedDate;
    private String lastJourneyDate;
    private Calendar calendar;
    private boolean editMode;
    private DatePickListener listener;

    /**
     * Use this instead of the constructor, because onCreateDialog reads every value from the
     * arguments bundle and fails if the bundle is absent.
     */
    public static FlightsDatePicker newInstance(
            int requestCode,
            String travellerType,
            String selectedDate,
            String lastJourneyDate,
            boolean editMode) {

        FlightsDatePicker flightsDatePicker = new FlightsDatePicker();

        Bundle bundle = new Bundle();
        bundle.putInt(keyDatePickerFor, requestCode);
        bundle.putString(travellerTypeKey, travellerType);
        bundle.putString(lastSelectedDateKey, selectedDate);
        bundle.putString(lastJourneyDateKey, lastJourneyDate);
        bundle.putBoolean(editModeKey, editMode);
        flightsDatePicker.setArguments(bundle);

        return flightsDatePicker;
    }

    public void setListener(DatePickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        pickerId = getArguments().getInt(keyDatePickerFor);
        travellerType = getArguments().getString(travellerTypeKey);
        lastSelectedDate = getArguments().getString(lastSelectedDateKey);
        lastJourneyDate = getArguments().getString(lastJourneyDateKey);
        editMode = getArguments().getBoolean(editModeKey);

        calendar = Calendar.getInstance();

        // A non-blank selected date must follow the yyyy-MM-dd pattern; it replaces the current
        // date as the starting point.
        if (!StringUtils.isBlank((CharSequence) lastSelectedDate)) {
            Date date = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, lastSelectedDate);
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // With no selected date, the picker opens on the current month and day but in the year
        // 1990; Calendar months here are zero-based.
        if (TextUtils.isEmpty(lastSelectedDate)) year = 1990;

        DatePickerDialog datePickerDialog;
        // If building with the custom style throws, the dialog falls back to the default theme, so
        // a picker is still shown.
        try {
            datePickerDialog = new DatePickerDialog(getActivity(), AppResources.ResourceStyles.datepicker, this, year, month, day);
        } catch (Exception e) {
            datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        }

        try {
           // Clicks one touchable child of the picker: index 1 up to Lollipop and index 0 above.
           // If that child is missing, the exception is logged and the dialog is returned as
           // built.
           if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
               View allMessageTab = datePickerDialog.getDatePicker().getTouchables().get(1);
               allMessageTab.performClick();
           } else {
               View allMessageTab = datePickerDialog.getDatePicker().getTouchables().get(0);
               allMessageTab.performClick();
           }
        } catch (Exception e) {
            Logger.log(e);
        }

        return datePickerDialog;
    }

    /**
     * The month arrives zero-based from DatePicker and is forwarded unchanged; without a listener
     * the pick is ignored.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (listener != null) {
            listener.onDatePicked(pickerId, view, year, month, day);
        }
    }

    /**
     * Gets the request code given to newInstance along with the chosen year, zero-based month and
     * day.
     */
    public interface DatePickListener {
        void onDatePicked(int pickerId, DatePicker view, int selectedYear, int selectedMonth, int selectedDay);
    }
}
