package com.zalreto.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvaro.outstationv2.activities.OutstationV2ListingActivity;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.zalreto.Screens;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.parceler.Parcels;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time-slot picker under the calendar, as the outstation search box opens it from the listing's
 * "Modify search": the box shows the listing's search, the user taps a slot of the departure day, the
 * day comes back with that time and the search box keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotPickerTest {

    @Test
    public void thePickedSlotIsReturnedWithTheDayAndKeptByTheSearchBox() {
        Screens.signIn();
        Date tomorrow = CalendarUtils.withHourOfDay(CalendarUtils.nextDay(CalendarUtils.getStartOfToday()), 10);
        OutstationV2UserSearchModel search = new OutstationV2UserSearchModel();
        search.sourceCityId = 4;
        search.sourceCityName = "Pune";
        search.sourcePickupLocation = "Pune";
        search.destinationCityId = 9;
        search.destinationCityName = "Mumbai";
        search.departDateTime = tomorrow;
        // The listing as the landing opens it for a search; its toolbar ("Modify search") opens the search box.
        OutstationV2ListingActivity listing = Robolectric.buildActivity(OutstationV2ListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OutstationV2ListingActivity.class)
                        .putExtra("oc_v2_search_request", Parcels.wrap(search))).setup().get();
        listing.findViewById(R.id.tz_outstation_v2_list_toolbar).performClick();
        TextView depart = Screens.waitFor(() -> (TextView) listing.findViewById(R.id.tz_tv_depart_day_and_time));
        Screens.waitFor(() -> depart.getText().length() > 0 ? true : null);
        assertTrue(depart.getText().toString(), depart.getText().toString().contains("10:00 AM"));

        listing.findViewById(R.id.tz_rl_depart).performClick();
        Intent intent = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivityForResult()).intent;
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        RecyclerView slots = Screens.waitFor(() -> {
            RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recycler);
            return list != null && list.getChildCount() > 1 ? list : null;
        });
        String label = ((TextView) slots.getChildAt(1).findViewById(R.id.tz_time_slot_label)).getText().toString();
        slots.getChildAt(1).performClick();
        calendar.findViewById(R.id.ctaButton).performClick();
        Intent result = Screens.waitFor(() -> shadowOf(calendar).getResultIntent());

        CalendarRequest picked = (CalendarRequest) result.getSerializableExtra(CalendarActivity.EXTRA_CALENDAR_REQUEST);
        assertTrue(CalendarUtils.isSameDay(tomorrow, picked.tab1.date));
        assertEquals(label, new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(picked.tab1.date));
        // Back in the search box, the picked day and time stay.
        shadowOf(listing).receiveResult(intent, shadowOf(calendar).getResultCode(), result);
        Screens.waitFor(() -> depart.getText().toString().contains(label) ? true : null);
    }
}
