package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.valvaro.flightsv2.activity.FlightsCancellationActivity;
import com.valvaro.flightsv2.activity.FlightsETicketActivity;
import com.valvaro.flightsv2.mvp.fragments.FlightsBaggageNCancellationFragment;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flights.config.R;

/** The flight e-ticket, opened from its link, and cancel leading to the cancellation screen; a baggage sheet given no flight closes. */
@RunWith(RobolectricTestRunner.class)
public class FlightsETicketTest {

    @Test
    public void eTicketShowsTheBookingAndCancelOpensCancellation() {
        Screens.signIn();
        BackendApplication.answer("booking/details/TX9", "{\"transaction_id\":\"TX9\",\"ticket_status\":\"Confirmed\","
                + "\"is_cancellation_allowed\":1,\"flights\":{\"is_round_trip\":0,\"onward\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"},\"legs\":[]}}}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/valvaro_flights/eticket?transaction_id=TX9")).getIntent();
        assertEquals(FlightsETicketActivity.class.getName(), link.getComponent().getClassName());

        FlightsETicketActivity activity = Robolectric.buildActivity(FlightsETicketActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Confirmed") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/booking/details/TX9"));
        assertTrue(Screens.visibleTexts(activity).contains("Delhi"));

        activity.findViewById(R.id.flights_eticket_cancel_btn).performClick();
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlightsCancellationActivity.class.getName(), cancel.getComponent().getClassName());
    }

    @Test
    public void aBaggageSheetGivenNoFlightClosesAndTheTicketStaysOpen() {
        Screens.signIn();
        BackendApplication.answer("booking/details/TX9", "{\"transaction_id\":\"TX9\",\"ticket_status\":\"Confirmed\","
                + "\"flights\":{\"is_round_trip\":0,\"onward\":{\"src\":{\"city\":\"Delhi\"},\"des\":{\"city\":\"Goa\"},\"legs\":[]}}}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/valvaro_flights/eticket?transaction_id=TX9")).getIntent();
        FlightsETicketActivity activity = Robolectric.buildActivity(FlightsETicketActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Confirmed") ? true : null);

        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().add(FlightsBaggageNCancellationFragment.newInstance(null, "flights_eticket", "1"), "baggage").commitAllowingStateLoss();
        fragments.executePendingTransactions();
        Screens.waitFor(() -> fragments.findFragmentByTag("baggage") == null ? true : null);
        assertFalse(activity.isFinishing());
        assertTrue(Screens.visibleTexts(activity).contains("Delhi"));
    }
}
