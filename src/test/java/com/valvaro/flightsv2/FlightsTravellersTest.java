package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvaro.flightsv2.activity.FlightsDetailsActivity;
import com.valvaro.flightsv2.activity.FlightsOrderReviewActivity;
import com.valvaro.flightsv2.activity.FlightsTravellerDetailsActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import flights.config.R;
import okhttp3.mockwebserver.RecordedRequest;

/** The travellers step: details -> continue -> a saved traveller chosen, the mobile entered -> the booking goes to the review. */
@RunWith(RobolectricTestRunner.class)
public class FlightsTravellersTest {

    static final String DETAILS = "{\"onward_segment_id\":\"S1\",\"onward\":{\"src\":{\"code\":\"DEL\",\"city\":\"Delhi\"},"
            + "\"des\":{\"code\":\"GOI\",\"city\":\"Goa\"},\"arrival_timestamp\":1900009000000,\"is_refundable\":1,"
            + "\"has_free_meal\":0,\"is_handbaggage_fare\":0,\"legs\":[{\"airline\":{\"name\":\"IndiGo\",\"code\":\"6E\"}}]},"
            + "\"fare\":{\"final_payable_value\":4200,\"onward\":{\"totalFare\":4200}},\"travellers\":{\"adult_count\":1},"
            + "\"partners\":[{\"company_id\":\"3\",\"name\":\"Partner\",\"is_selected\":1}]}";

    @Test
    public void aSavedTravellerIsChosenAndTheBookingGoesToTheReview() throws Exception {
        Screens.signIn();
        BackendApplication.answer("api/v1/details", DETAILS);
        BackendApplication.answer("api/v1/travellers", "{\"data\":[{\"id\":41,\"fields\":{\"salutation\":\"MR\",\"first_name\":\"Ravi\","
                + "\"last_name\":\"Rao\"}}],\"communication_email\":\"ravi@example.com\"}");
        BackendApplication.answer("init/booking", "{\"categoryId\":36,\"orderBO\":{\"order\":{\"orderId\":88}},\"categoryDataBO\":" + DETAILS + "}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/details?company_id=3&onward_segment_id=S1"
                + "&onward_price=4200").getIntent();
        FlightsDetailsActivity details = Robolectric.buildActivity(FlightsDetailsActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(details).toString().contains("4,200") ? true : null);
        assertTrue(Screens.visibleTexts(details).contains("Continue") && !Screens.visibleTexts(details).contains("Empty"));
        details.findViewById(R.id.bottom_cta_btn).performClick();
        Intent next = Screens.waitFor(() -> shadowOf(details).getNextStartedActivity());
        assertEquals(FlightsTravellerDetailsActivity.class.getName(), next.getComponent().getClassName());

        FlightsTravellerDetailsActivity travellers = Robolectric.buildActivity(FlightsTravellerDetailsActivity.class, next).setup().get();
        ViewGroup adults = (ViewGroup) travellers.findViewById(R.id.adult_list_view);
        Screens.waitFor(() -> Screens.visibleTexts(travellers).contains("Ravi Rao") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/travellers?onward_segment_id=S1"));
        ((CheckBox) adults.getChildAt(0).findViewById(R.id.traveller_cb)).performClick();
        Screens.waitFor(() -> Screens.visibleTexts(travellers).contains("1/1") ? true : null);
        ((TextInputLayout) travellers.findViewById(R.id.phone_til)).getEditText().setText("9876543210");
        travellers.findViewById(R.id.bottom_cta_btn).performClick();

        Intent review = Screens.waitFor(() -> shadowOf(travellers).getNextStartedActivity());
        assertEquals(FlightsOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        String booking = null;
        for (RecordedRequest request; (request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null; ) {
            if (request.getPath().endsWith("/init/booking")) {
                booking = request.getBody().readUtf8();
            }
        }
        assertTrue(booking, booking.contains("\"traveller_ids\":{\"adults\":[41]}"));
        assertTrue(booking, booking.contains("\"mobile\":\"9876543210\"") && booking.contains("\"email\":\"ravi@example.com\""));
    }

    @Test
    public void aBabyAgedNoughtIsListedWithTheInfants() {
        Screens.signIn();
        String trip = DETAILS.replace("\"adult_count\":1", "\"adult_count\":1,\"infant_count\":1");
        BackendApplication.answer("api/v1/details", trip);
        BackendApplication.answer("api/v1/travellers", "{\"data\":[{\"id\":41,\"fields\":{\"salutation\":\"MR\",\"first_name\":\"Ravi\","
                + "\"last_name\":\"Rao\",\"age\":30}},{\"id\":42,\"fields\":{\"first_name\":\"Baby\",\"last_name\":\"Rao\",\"age\":0}}]}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/details?company_id=3&onward_segment_id=S1"
                + "&onward_price=4200").getIntent();
        FlightsDetailsActivity details = Robolectric.buildActivity(FlightsDetailsActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(details).toString().contains("4,200") ? true : null);
        details.findViewById(R.id.bottom_cta_btn).performClick();
        Intent next = Screens.waitFor(() -> shadowOf(details).getNextStartedActivity());

        FlightsTravellerDetailsActivity travellers = Robolectric.buildActivity(FlightsTravellerDetailsActivity.class, next).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(travellers).contains("Ravi Rao") ? true : null);
        ViewGroup infants = (ViewGroup) travellers.findViewById(R.id.infant_list_view);
        ViewGroup adults = (ViewGroup) travellers.findViewById(R.id.adult_list_view);
        assertEquals(1, infants.getChildCount());
        assertEquals("Baby Rao", ((CheckBox) infants.getChildAt(0).findViewById(R.id.traveller_cb)).getText().toString());
        assertEquals(1, adults.getChildCount());
    }
}
