package com.zalreto.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvaro.outstationv2.mvp.listing.OutstationV2SearchBoxPresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2CalendarMetaDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.zalreto.Screens;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time-slot picker under the calendar, as the outstation search opens it: the user taps a slot
 * of the departure day and the day comes back with that time.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotPickerTest {

    @Test
    public void thePickedSlotIsReturnedWithTheDay() {
        Screens.signIn();
        Date tomorrow = CalendarUtils.withHourOfDay(CalendarUtils.nextDay(CalendarUtils.getStartOfToday()), 10);
        OutstationV2UserSearchModel search = new OutstationV2UserSearchModel();
        search.departDateTime = tomorrow;
        OutstationV2CalendarMetaDataModel meta = new OutstationV2CalendarMetaDataModel();
        meta.tab1Title = "Leave on";
        meta.tab2Title = "Return by";
        meta.tab1CtaText = "Done";
        meta.tab2CtaText = "Done";
        CalendarRequest request = new OutstationV2SearchBoxPresenter(null, null).buildCalendarRequest(0, search, meta);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra(CalendarActivity.EXTRA_CALENDAR_REQUEST, request);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        RecyclerView slots = Screens.waitFor(() -> {
            RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recycler);
            return list != null && list.getChildCount() > 1 ? list : null;
        });
        String label = ((TextView) slots.getChildAt(1).findViewById(R.id.tz_time_slot_label)).getText().toString();
        slots.getChildAt(1).performClick();
        calendar.findViewById(R.id.ctaButton).performClick();
        Screens.waitFor(() -> shadowOf(calendar).getResultIntent());

        CalendarRequest picked = (CalendarRequest) shadowOf(calendar).getResultIntent()
                .getSerializableExtra(CalendarActivity.EXTRA_CALENDAR_REQUEST);
        assertTrue(CalendarUtils.isSameDay(tomorrow, picked.tab1.date));
        assertEquals(label, new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(picked.tab1.date));
    }
}
