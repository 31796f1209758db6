/*
 * Horizontal list of time slots for one tab of a CalendarRequest: position 0 picks the depart time
 * from tab1, and position 1 picks the drop time from tab2. onCreateView builds the slots and a
 * TimePickerAdapter, forwards the adapter's non-null selections to departTimeSubject and shows a
 * timed message for its rejection codes. onResume moves the selection to the first available slot
 * when the current one fails the lead-time check, or signals an error subject when no slot passes.
 * Parent code listens through the three subject getters.
 */
package com.zalreto.calendar.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.StringRes;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.adapter.TimePickerAdapter;
import com.zalreto.calendar.constants.ErrorKind;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TimePickerFragment extends BaseFragment{

    public static final String TAB_POSITION_KEY = "tab_position";
    private static final String TAG = TimePickerFragment.class.getName();
    /**
     * How long a rejection message stays visible before the posted Runnable hides it: 3000 ms,
     * about 3 seconds.
     */
    private static final long ERROR_DISPLAY_MS = 3000;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Emits each non-null time the user selects; callers obtain it through
     * getDepartTimeSubject.
     */
    private PublishSubject<Date> departTimeSubject = PublishSubject.create();
    /**
     * onResume sends true here when tab 0 has no slot that passes the lead-time check;
     * dropErrorSubject does the same for tab 1.
     */
    private PublishSubject<Boolean> outstationErrorSubject = PublishSubject.create();
    private PublishSubject<Boolean> dropErrorSubject = PublishSubject.create();

    private TimePickerAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    CalendarRequest calendarRequest;
    private int tabPosition;
    private List<TimeSlot> timeSlotList;
    TextView errorText;
    private TextView pickerTitle;

    /**
     * The request must be Serializable to go into the Bundle. position selects the tab, and only 0
     * and 1 build a list.
     */
    public static TimePickerFragment newInstance(CalendarRequest calendarRequest, int position) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("CALENDAR_REQUEST", calendarRequest);
        args.putInt(TAB_POSITION_KEY, position);
        timePickerFragment.setArguments(args);
        return timePickerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutRes.tz_fragment_time_picker, container, false);
        recyclerView = (RecyclerView) view.findViewById(IdRes.recycler);
        pickerTitle = (TextView) view.findViewById(IdRes.pickerTitle);
        errorText = (TextView) view.findViewById(IdRes.errorText);
        // Built before the adapter, which takes it as a constructor argument.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        calendarRequest = ((CalendarRequest) getArguments().getSerializable("CALENDAR_REQUEST"));
        tabPosition = getArguments().getInt(TAB_POSITION_KEY);

        // A position other than 0 or 1 leaves adapter and timeSlotList null, so the list stays
        // empty and none of the subscriptions below are made.
        if (tabPosition == 0) {
            pickerTitle.setText(getResources().getString(StringRes.tz_select_depart_time));
            timeSlotList = CalendarUtils.buildTimeSeries(calendarRequest.tab1.date, calendarRequest.tab1.minuteInterval);
            // The depart adapter gets null where the drop tab passes tab1.date.
            adapter = new TimePickerAdapter(timeSlotList, calendarRequest.tab1.date, null, getContext(), subscriptions, calendarRequest.tab1.decrementTimeMins);
        } else if (tabPosition == 1) {
            pickerTitle.setText(getResources().getString(StringRes.tz_select_drop_time));

            timeSlotList = CalendarUtils.buildTimeSeries(calendarRequest.tab2.date, calendarRequest.tab2.minuteInterval);
            // The drop adapter also receives tab1.date, and its ERROR_PRESENT rejection below
            // shows the drop-after-depart message.
            adapter = new TimePickerAdapter(timeSlotList, calendarRequest.tab2.date, calendarRequest.tab1.date, getContext(), subscriptions, calendarRequest.tab2.decrementTimeMins);
        }

        // Begin the selection list
        if (adapter != null)
        {
            // The empty onCompleted and onError mean that a terminating selection stream is
            // ignored silently.
            adapter.getSelectionSubject()
                    .subscribe(new Subscriber<Date>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Date date) {
                            // Null dates are dropped. A valid date also hides any rejection
                            // message still on screen before it is forwarded.
                            if (date != null) {
                                errorText.setVisibility(View.INVISIBLE);
                                departTimeSubject.onNext(date);
                            }
                        }
                    });


            // A code other than ERROR_NONE or ERROR_PRESENT leaves the text unchanged but still
            // schedules the hide below. A null code would throw when unboxed in the comparison.
            adapter.getRejectionSubject()
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer errorMessageIndex) {
                            // ERROR_NONE triggers the lead-time message, which is formatted with
                            // this tab's decrementTimeMins. ERROR_PRESENT triggers the
                            // drop-before-depart message.
                            if (errorMessageIndex == ErrorKind.ERROR_NONE) {
                                errorText.setVisibility(View.VISIBLE);
                                // Example: on tab 1 with a tab2.decrementTimeMins of 120,
                                // formatMinutes(120) fills the placeholder; tab 0 uses tab1's
                                // value instead.
                                errorText.setText(String.format(getActivity().getString(StringRes.tz_outstation_cabs_time_error),
                                        CalendarUtils.formatMinutes((tabPosition == 1 ? calendarRequest.tab2 : calendarRequest.tab1).decrementTimeMins)));
                            } else if (errorMessageIndex == ErrorKind.ERROR_PRESENT) {
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(getActivity().getString(StringRes.tz_drop_after_depart));
                            }

                            // Hide the error text after about 3 seconds
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    errorText.setVisibility(View.INVISIBLE);
                                }
                            }, ERROR_DISPLAY_MS);
                        }
                    });

            // Layout and adapter are attached before scrollToSelected, which scrolls through
            // layoutManager.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            scrollToSelected();
        }

        return view;
    }

    /**
     * Example for tab 0: if tab1.date fails isAtLeastMinutesFromNow for tab1.decrementTimeMins,
     * the slot that findFirstAvailableSlot returns is selected and scrolled to. A null result
     * sends true on outstationErrorSubject instead.
     */
    @Override
    public void onResume() {
        super.onResume();

        // On every resume, check for a valid date and data
        if (tabPosition == 0) // Depart time
        {
            // If the selected slot is too close to now, move to the first available slot
            if (!CalendarUtils.isAtLeastMinutesFromNow(calendarRequest.tab1.date, calendarRequest.tab1.decrementTimeMins)) {
                TimeSlot firstSlot = CalendarUtils.findFirstAvailableSlot(timeSlotList, calendarRequest.tab1.date, calendarRequest.tab1.decrementTimeMins);
                if (firstSlot == null)
                {
                    // No valid slot, an error message should be shown
                    outstationErrorSubject.onNext(true);
                } else {
                    // TimeSlot does not override equals, so indexOf matches only the same
                    // instance. A copy would give -1 and leave the selection unchanged.
                    int fSlot = timeSlotList.indexOf(firstSlot);
                    if (fSlot != -1) {
                        adapter.selectSlot(fSlot);
                        scrollToSelected();
                    }
                }
            }
        }
        else if (tabPosition == 1) // Drop time
        {
            // If the selected slot is too close to now, move to the first available slot
            if (!CalendarUtils.isAtLeastMinutesFromNow(calendarRequest.tab2.date, calendarRequest.tab2.decrementTimeMins)) {
                TimeSlot firstSlot = CalendarUtils.findFirstAvailableSlot(timeSlotList, calendarRequest.tab2.date, calendarRequest.tab2.decrementTimeMins);
                if (firstSlot == null)
                {
                    // No valid slot, an error message should be shown
                    dropErrorSubject.onNext(true);
                } else {
                    // Same identity-based lookup as for tab 0; a result of -1 skips the reselect.
                    int fSlot = timeSlotList.indexOf(firstSlot);
                    if (fSlot != -1) {
                        adapter.selectSlot(fSlot);
                        scrollToSelected();
                    }
                }
            }
        }

    }

    /**
     * Scrolls the Recycler View to the selected item
     */
    public void scrollToSelected()
    {
        // A null index means nothing is selected, and no scroll happens.
        Integer selected = adapter.getSelectedIndex();
        if (selected != null)
        {
            // Jumps to the position without animation, unlike smoothScrollToSelected.
            layoutManager.scrollToPosition(selected);
        }
    }

    public PublishSubject<Date> getDepartTimeSubject() {
        return departTimeSubject;
    }

    public PublishSubject<Boolean> getOutstationErrorSubject() {
        return outstationErrorSubject;
    }

    public PublishSubject<Boolean> getDropErrorSubject() {
        return dropErrorSubject;
    }

    /**
     * Animated variant of scrollToSelected. It reads adapter directly, so it needs the adapter
     * that onCreateView builds for tab 0 or 1.
     */
    public void smoothScrollToSelected()
    {
        Integer selected = adapter.getSelectedIndex();
        if (selected != null)
        {
            recyclerView.smoothScrollToPosition(selected);
        }
    }


    /**
     * One element of the timeSlotList that the adapter and onResume share. It is Serializable, has
     * public mutable fields and uses Object identity for equality.
     */
    public static class TimeSlot implements Serializable
    {
        public int index;
        public Date time;
        public String label;
    }
}
