package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.flightsv2.activity.FlightsDetailsActivity;
import com.valvaro.flightsv2.activity.FlightsLandingActivity;
import com.valvaro.flightsv2.activity.FlightsListingActivity;
import com.valvaro.flightsv2.activity.FlightsOrderReviewActivity;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flights.config.R;

/** Book a flight: the search opens the results, a result opens its details, and the checkout hands the order to payment. */
@RunWith(RobolectricTestRunner.class)
public class FlightsBookingTest {

    static final String TRIP = "{\"airlines\":[{\"name\":\"IndiGo\"}],\"departure_time\":\"06:00\",\"arrival_time\":\"08:30\"}";

    @Test
    public void searchListsTheFlightsAndAFlightOpensItsDetails() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", "{\"partner_priority\":[3],\"onward\":{\"flights\":[{\"view_type\":2,\"data\":{\"segment_id\":\"S1\","
                + "\"fares\":[{\"fare\":4200,\"company_id\":3}],\"outbound\":" + TRIP + ",\"inbound\":" + TRIP + "}}]}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing?src_code=DEL&src_city=Delhi"
                + "&des_code=GOI&des_city=Goa").getIntent();
        assertEquals(FlightsLandingActivity.class.getName(), link.getComponent().getClassName());
        FlightsLandingActivity landing = Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().get();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.search_flight_cta)).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(FlightsListingActivity.class.getName(), results.getComponent().getClassName());
        FlightSearchBoxModel search = Parcels.unwrap(results.getParcelableExtra("flights_listing_search_request"));
        assertEquals("GOI", search.des.code);

        FlightsListingActivity listing = Robolectric.buildActivity(FlightsListingActivity.class, results).setup().get();
        RecyclerView flights = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /transit/flights/api/v1/search"));
        assertTrue(Screens.visibleTexts(listing).contains("Delhi - Goa"));
        assertTrue(Screens.visibleTexts(listing).contains("IndiGo"));

        flights.getChildAt(0).performClick();
        Intent details = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FlightsDetailsActivity.class.getName(), details.getComponent().getClassName());
        FlightDetailsSearchRequest chosen = Parcels.unwrap(details.getParcelableExtra(FlightsV2DeepLinkHandler.FLIGHT_DETAILS_SEARCH_PARAMS));
        assertEquals("S1", chosen.onwardSegmentId);
    }

    @Test
    public void checkoutShowsTheOrderAndPayHandsItToPayment() {
        Screens.signIn();
        BackendApplication.answer("checkout/details/88", "{\"categoryId\":36,\"orderBO\":{\"order\":{\"orderId\":88,\"txnId\":\"T88\","
                + "\"cost\":{\"finalAmount\":5200},\"paymentDetails\":{\"payableAmount\":5200}}},\"categoryDataBO\":{\"partners\":[]}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/checkout?order_id=88").getIntent();
        assertEquals(FlightsOrderReviewActivity.class.getName(), link.getComponent().getClassName());
        FlightsOrderReviewActivity review = Robolectric.buildActivity(FlightsOrderReviewActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).toString().contains("5200") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/checkout/details/88"));

        review.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(88L, payment.getLongExtra("order_id", 0));
    }
}
