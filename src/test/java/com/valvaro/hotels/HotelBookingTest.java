package com.valvaro.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvaro.hotels.activities.HotelDetailActivity;
import com.valvaro.hotels.activities.HotelLandingActivity;
import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.location.HotelLocationComponentActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.model.CalendarRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Book a hotel: a city search from the hotels home, the listing, the hotel's rooms, and the booking review. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {

    static final String ROOMS = "[{\"title\":\"Deluxe\",\"room\":[{\"roomTypeCode\":\"DLX\",\"title\":\"Room only\",\"fPrice\":\"3200\"}]}]";

    @Test
    public void citySearchListsHotelsAndBookingARoomOpensTheReview() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/hotel/details", "{\"id\":77,\"title\":\"Sea View Inn\",\"company\":2,"
                + "\"cta\":{\"msg\":\"Book now\",\"enable\":1},\"roomList\":" + ROOMS + "}");
        BackendApplication.answer("hotel/v1/booking/initiate", "{\"hi\":\"77\",\"rooms\":\"1\",\"guests\":\"2\","
                + "\"booking\":{\"order\":{\"orderId\":501}}}");
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels")).getIntent();
        assertEquals(HotelLandingActivity.class.getName(), link.getComponent().getClassName());
        HotelLandingActivity landing = Robolectric.buildActivity(HotelLandingActivity.class, link).setup().get();

        // The place opens the place search; it answers with the city picked.
        landing.findViewById(R.id.tv_search_place).performClick();
        Intent placeSearch = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(HotelLocationComponentActivity.class.getName(), placeSearch.getComponent().getClassName());
        CalendarRequest picked = (CalendarRequest) placeSearch.getSerializableExtra("calendar_request");
        picked.source = new CalendarRequest.Location();
        picked.source.cityName = "Goa";
        picked.source.type = 1;
        picked.source.id = 12;
        shadowOf(landing).receiveResult(placeSearch, Activity.RESULT_OK, new Intent().putExtra("calendar_request", picked));
        assertTrue(Screens.visibleTexts(landing).contains("Goa"));

        landing.findViewById(R.id.btn_search_hotels).performClick();
        Intent listingIntent = shadowOf(landing).getNextStartedActivity();
        assertEquals(HotelListingActivity.class.getName(), listingIntent.getComponent().getClassName());
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class, listingIntent).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /hotel/v1/search/listing") ? true : null);
        assertTrue(Screens.visibleTexts(listing).toString().contains("Goa"));

        // The hotel's page, as a listing row or a hotels link opens it. (The listing's rows are left
        // out here: they need the hotels module's Gson row types, which the app's Gson does not take in yet.)
        Intent detailIntent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels/detail/77?cin=10-01-2030&cout=11-01-2030")).getIntent();
        assertEquals(HotelDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, detailIntent).setup().get();
        Screens.waitFor(() -> detail.findViewById(R.id.btn_hotel_detail_cta).isShown() ? true : null);

        // Book now opens the hotel's rooms; booking the first room starts the booking.
        detail.findViewById(R.id.btn_hotel_detail_cta).performClick();
        Screens.waitFor(() -> detail.findViewById(R.id.cta_detail_room));
        detail.findViewById(R.id.cta_detail_room).performClick();
        Intent review = Screens.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(HotelOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getSerializableExtra("hotel_booking_order_data"));
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/booking/initiate"));
    }
}
