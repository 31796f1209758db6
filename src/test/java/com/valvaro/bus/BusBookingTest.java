package com.valvaro.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvaro.bus.activities.BusLandingActivity;
import com.valvaro.bus.activities.BusListingActivity;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.fragment.BusSearchBoxFragment;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.model.CalendarRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Booking a bus: the search (from, to, date) on the bus home opens the results. */
@RunWith(RobolectricTestRunner.class)
public class BusBookingTest {

    @Test
    public void searchWithBothCitiesAndADateOpensTheResults() {
        Screens.signIn();
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bus")).getIntent();
        assertEquals(BusLandingActivity.class.getName(), link.getComponent().getClassName());
        BusLandingActivity landing = Robolectric.buildActivity(BusLandingActivity.class, link).setup().get();
        BusSearchBoxFragment box = (BusSearchBoxFragment) landing.getSupportFragmentManager()
                .findFragmentById(R.id.tz_bus_landing_search_container);

        box.sourceLayout.performClick();
        pickCity(landing, "Pune", 11);
        box.destinationLayout.performClick();
        pickCity(landing, "Goa", 22);
        box.datePickerLayout.performClick();
        Intent calendar = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivityForResult()).intent;
        CalendarRequest dates = (CalendarRequest) calendar.getSerializableExtra("CALENDAR_REQUEST");
        dates.tab1.date = new Date(dates.tab1.date.getTime() + 2 * 86400000L);
        shadowOf(landing).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CALENDAR_REQUEST", dates));
        assertTrue(Screens.visibleTexts(landing).contains("Pune"));

        while (shadowOf(landing).getNextStartedActivity() != null) {
            // the pickers' intents, answered above
        }
        box.searchButton.performClick();
        Intent listing = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(BusListingActivity.class.getName(), listing.getComponent().getClassName());
        BusListingRequest request = Parcels.unwrap(listing.getParcelableExtra(BusHelper.EXTRA_LISTING_REQUEST));
        assertEquals(11, request.fromId);
        assertEquals("Goa", request.toName);
        assertEquals(22, request.toId);
        assertEquals(dates.tab1.date.getTime(), request.date);
    }

    /** The city picker, started for a result, answers with the city it picked. */
    static void pickCity(Activity landing, String name, long id) {
        Intent picker = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivityForResult()).intent;
        CalendarRequest picked = (CalendarRequest) picker.getSerializableExtra("calendar_request");
        picked.source = new CalendarRequest.Location(name, null, 3, 0, 0, id, null, null, null, null);
        shadowOf(landing).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("calendar_request", picked));
    }
}
