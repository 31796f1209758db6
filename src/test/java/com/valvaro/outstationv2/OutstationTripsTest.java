package com.valvaro.outstationv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valvaro.outstationv2.activities.OutstationV2MyBookingsActivity;
import com.valvaro.outstationv2.activities.OutstationV2TripDetailsActivity;
import com.valvaro.outstationv2.dialogs.OutstationV2BookingCancellationDialog;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** My intercity trips: the bookings by tab, a trip's details, and cancelling the trip with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OutstationTripsTest {

    @Test
    public void myTripsListsTheBookingsAndATappedTripOpensItsDetails() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/mybooking", "{\"upcomingBookings\":{\"title\":\"Upcoming\",\"bookings\":"
                + "[{\"pickupCity\":\"Delhi\",\"dropCity\":\"Agra\",\"carType\":\"Sedan\",\"pickupTime\":1900000000000,"
                + "\"deeplink\":\"garmefen://garmefen/outstationv2/tripdetails?txnId=T9\"}]}}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/outstationv2/mybookings").getIntent();
        assertEquals(OutstationV2MyBookingsActivity.class.getName(), intent.getComponent().getClassName());
        OutstationV2MyBookingsActivity trips = Robolectric.buildActivity(OutstationV2MyBookingsActivity.class, intent).setup().get();

        RecyclerView list = Screens.waitFor(() -> {
            RecyclerView rows = (RecyclerView) trips.findViewById(R.id.tz_rv_outstation_v2_bookings);
            return rows != null && rows.getChildCount() > 0 ? rows : null;
        });
        assertTrue(Screens.visibleTexts(trips).toString(), Screens.visibleTexts(trips).containsAll(Arrays.asList("Delhi", "Agra")));
        assertTrue(BackendApplication.requests.contains("POST /outstation/v2/mybooking"));

        list.getChildAt(0).performClick();
        Intent details = Screens.waitFor(() -> shadowOf(trips).getNextStartedActivity());
        assertEquals(OutstationV2TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T9", details.getStringExtra("txnId"));
    }

    @Test
    public void cancellingATripWithAReasonSendsTheCancelAndReloadsIt() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/tripdetails", "{\"data\":[{\"dataViewType\":3,\"title\":\"Delhi to Agra\",\"data\":[]}],"
                + "\"ctas\":[{\"text\":\"Cancel trip\"}]}");
        BackendApplication.answer("/outstation/v2/cancel", "{\"status\":true}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/outstationv2/tripdetails?txnId=T9").getIntent();
        OutstationV2TripDetailsActivity trip = Robolectric.buildActivity(OutstationV2TripDetailsActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(trip).contains("Delhi to Agra") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /outstation/v2/tripdetails?txnId=T9"));

        trip.findViewById(R.id.tz_outstation_v2_trip_primary_cta).performClick();
        DialogFragment dialog = Screens.waitFor(() -> (DialogFragment) trip.getSupportFragmentManager()
                .findFragmentByTag(OutstationV2BookingCancellationDialog.class.getSimpleName()));
        Screens.waitFor(() -> dialog.getView());
        ((EditText) dialog.getView().findViewById(R.id.tz_et_cancel_reason)).setText("Plans changed");
        dialog.getView().findViewById(R.id.tz_outstation_v2_booking_cancel_cta).performClick();

        Screens.waitFor(() -> BackendApplication.requests.contains("POST /outstation/v2/cancel") ? true : null);
        Screens.waitFor(() -> BackendApplication.requests.stream().filter(r -> r.startsWith("GET /outstation/v2/tripdetails")).count() == 2 ? true : null);
    }
}
