package com.valvaro.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.hotels.activities.HotelDetailActivity;
import com.valvaro.hotels.activities.HotelLandingActivity;
import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.location.HotelLocationComponentActivity;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.bottomsheet.fragment.BaseTravellerBottomSheetFragment;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.location.component.database.LocationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Book a hotel: a city search from the hotels home, the listing, the hotel's rooms, the booking review, and paying for it. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {

    static final String LISTING = "{\"count\":1,\"data\":[{\"type\":1,\"data\":{\"id\":77,\"title\":\"Sea View Inn\",\"available\":1,\"fPrice\":\"3200\",\"amenities\":[\"wifi\"]}}]}";
    static final String ROOMS = "[{\"title\":\"Deluxe\",\"room\":[{\"roomTypeCode\":\"DLX\",\"title\":\"Room only\",\"fPrice\":\"3200\"}]}]";

    @Test
    public void citySearchListsHotelsAndBookingARoomOpensTheReview() {
        Screens.signIn();
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels")).getIntent();
        assertEquals(HotelLandingActivity.class.getName(), link.getComponent().getClassName());
        HotelLandingActivity landing = Robolectric.buildActivity(HotelLandingActivity.class, link).setup().get();
        assertTrue(Screens.visibleTexts(landing).containsAll(Arrays.asList("Search for hotels", "Find rooms near me", "View saved hotels")));

        // The place opens the place search: the saved recent search and the popular cities; a typed place lists its
        // cities, and the one picked comes back to the place field.
        new LocationStore().saveLocation(new CalendarRequest.Location("Gokarna", null, 1, 14.55, 74.32, 31, null, null, null, null), 4, 0);
        BackendApplication.answer("hotel/v1/popular/destinations", "{\"popular\":[{\"title\":\"Mumbai\",\"type\":1,\"id\":5},"
                + "{\"title\":\"Jaipur\",\"type\":1,\"id\":6}]}");
        BackendApplication.answer("hotel/v1/suggestions/location", "{\"results\":[{\"title\":\"Gokak\",\"type\":1,\"id\":11},"
                + "{\"title\":\"Goa\",\"subTitle\":\"India\",\"type\":1,\"id\":12},{\"title\":\"Gorakhpur\",\"type\":1,\"id\":13}]}");
        landing.findViewById(R.id.tv_search_place).performClick();
        Intent placeSearch = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(HotelLocationComponentActivity.class.getName(), placeSearch.getComponent().getClassName());
        HotelLocationComponentActivity picker = Robolectric.buildActivity(HotelLocationComponentActivity.class, placeSearch).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(picker).containsAll(Arrays.asList("Gokarna", "Mumbai", "Jaipur")) ? true : null);
        onScreen(find(picker.getWindow().getDecorView(), "Jaipur"));
        // The recent rows sit under their heading.
        onScreen(find(picker.getWindow().getDecorView(), "Recent searches"));
        ((TextView) picker.findViewById(R.id.location_search_text)).setText("Go");
        View goa = Screens.waitFor(() -> find(picker.findViewById(R.id.rv_search_results), "Goa"));
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/suggestions/location"));
        onScreen(rowOf(goa)).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(landing).receiveResult(placeSearch, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(Screens.visibleTexts(landing).contains("Goa"));

        landing.findViewById(R.id.btn_search_hotels).performClick();
        Intent listingIntent = shadowOf(landing).getNextStartedActivity();
        assertEquals(HotelListingActivity.class.getName(), listingIntent.getComponent().getClassName());
        BackendApplication.answer("hotel/v1/search/listing", LISTING);
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class, listingIntent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Sea View Inn") ? true : null);
        assertTrue(Screens.visibleTexts(listing).toString().contains("Goa"));

        // The hotel's row opens the hotel's page.
        rowOf(find(listing.getWindow().getDecorView(), "Sea View Inn")).performClick();
        Intent detailIntent = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(77L, ((HotelListingSearchRequest) Parcels.unwrap(detailIntent.getParcelableExtra("hotel_listing_search_request"))).placeId);
        Intent review = bookFirstRoom(detailIntent);
        assertEquals(HotelOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getSerializableExtra("hotel_booking_order_data"));
    }

    @Test
    public void reviewWithTravellerAndContactHandsTheOrderToPayment() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/user/profile", "{\"travellers\":[{\"id\":\"41\",\"salutation\":\"MR\","
                + "\"fName\":\"Ravi\",\"lName\":\"Rao\"}]}");
        BackendApplication.answer("hotel/v1/booking/process", "{\"isErr\":0}");
        HotelOrderReviewActivity review = Robolectric.buildActivity(HotelOrderReviewActivity.class, bookFirstRoom(DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/detail/77?cin=10-01-2030&cout=11-01-2030")).getIntent())).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).contains("Sea View Inn") ? true : null);
        assertTrue(Screens.visibleTexts(review).toString(), Screens.visibleTexts(review).toString().contains("3200"));

        // Before anything is typed, each field of the guest's details says what it takes.
        assertEquals("Full name", hintOf(onScreen(review.findViewById(R.id.tz_traveller_full_name))));
        assertEquals("Email", hintOf(onScreen(review.findViewById(R.id.input_email))));
        assertEquals("Mobile number", hintOf(onScreen(review.findViewById(R.id.input_mobile))));

        // The traveller field opens the saved travellers; the one picked fills it.
        TextView traveller = (TextView) onScreen(review.findViewById(R.id.tz_traveller_full_name));
        traveller.performClick();
        BaseTravellerBottomSheetFragment sheet = Screens.waitFor(() ->
                (BaseTravellerBottomSheetFragment) review.getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
        View ravi = Screens.waitFor(() -> find(sheet.getView(), "Ravi Rao"));
        ((View) ravi.getParent()).performClick();
        Screens.waitFor(() -> "Ravi Rao".equals(traveller.getText().toString()) ? true : null);
        ((TextView) onScreen(review.findViewById(R.id.input_mobile))).setText("9876543210");
        ((TextView) onScreen(review.findViewById(R.id.input_email))).setText("ravi@example.com");

        onScreen(review.findViewById(R.id.cta_btn)).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/booking/process"));
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(501L, payment.getLongExtra("order_id", 0));
        assertEquals("T501", payment.getStringExtra("txn_id"));
        assertEquals("hotels", payment.getStringExtra("categoryType"));
    }

    @Test
    public void theReviewsTabOfAHotelListsItsUsersReviews() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/hotel/details", "{\"id\":77,\"title\":\"Sea View Inn\",\"company\":2,"
                + "\"cta\":{\"msg\":\"Book now\",\"enable\":1},\"roomList\":" + ROOMS + ",\"reviewSummary\":{\"tabTitle\":\"Reviews\","
                + "\"enable\":1,\"data\":{\"title\":\"Very good\",\"rating\":\"4.5\",\"total\":120,\"subRating\":["
                + "{\"text\":\"Cleanliness\",\"val\":\"4.5\"},{\"text\":\"Service\",\"val\":\"4\"}]}},"
                + "\"policies\":[{\"img\":\"p1\",\"text\":\"No pets\"}],\"amenities\":[{\"img\":\"a1\",\"text\":\"Wifi\"},"
                + "{\"text\":\"Pool\"},{\"text\":\"Gym\"},{\"text\":\"Spa\"},{\"text\":\"Bar\"}]}");
        BackendApplication.answer("hotel/v1/tripadvisor/reviews/77", "{\"count\":2,\"data\":["
                + "{\"title\":\"Lovely stay\",\"review\":\"Clean rooms\",\"usrRating\":\"5\"},"
                + "{\"title\":\"Noisy street\",\"review\":\"Thin walls\",\"usrRating\":\"3\"}]}");
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/detail/77?cin=10-01-2030&cout=11-01-2030")).getIntent()).setup().get();
        Screens.waitFor(() -> detail.findViewById(R.id.btn_hotel_detail_cta).isShown() ? true : null);
        assertFalse(detail.findViewById(R.id.hotel_detail_empty_view).isShown());
        assertFalse(detail.findViewById(R.id.hotel_detail_error_view).isShown());
        // The summary's amenity, "more", policy and sub-rating rows hold their own views: no error view with Retry.
        String retry = detail.getString(R.string.tz_error_view_retry);
        List<String> summary = Screens.visibleTexts(detail);
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("Wifi", "+1 more", "No pets", "Cleanliness")));
        assertFalse(summary.toString(), summary.contains(retry));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.hotel_details_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        View pager = detail.findViewById(R.id.hotel_details_view_pager);
        // Robolectric draws no frames: the pager's slide to the tab runs as a phone's frames would run it.
        Screens.waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth() ? true : null;
        });
        View reviews = Screens.waitFor(() -> {
            View list = detail.findViewById(R.id.listview_userReviews);
            return list != null && list.isShown() && find(list, "Noisy street") != null ? list : null;
        });
        assertTrue(BackendApplication.requests.contains("GET /hotel/v1/tripadvisor/reviews/77"));
        assertTrue(find(reviews, "Lovely stay").isShown());
        assertTrue(find(reviews, "Thin walls").isShown());
        assertTrue(Screens.visibleTexts(detail).contains("Very good"));
        // Each sub-rating row of the reviews tab shows its label and rating, not an error view with Retry.
        View tab = (View) reviews.getParent().getParent();
        onScreen(find(tab.findViewById(R.id.ll_tripadvisor_sub_rating), "Cleanliness"));
        assertFalse(Screens.visibleTexts(detail).contains(retry));
        // The tab scrolls to the second review.
        onScreen(find(reviews, "Thin walls"));
    }

    @Test
    public void aRoomWithThreePhotosShowsEachOfThemOnItsCard() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/hotel/details", "{\"id\":77,\"title\":\"Sea View Inn\",\"company\":2,"
                + "\"cta\":{\"msg\":\"Book now\",\"enable\":1},\"roomList\":[{\"title\":\"Deluxe\",\"images\":[{\"url\":\"r1\"},"
                + "{\"url\":\"r2\"},{\"url\":\"r3\"}],\"room\":[{\"roomTypeCode\":\"DLX\",\"title\":\"Room only\",\"fPrice\":\"3200\"}]}]}");
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/detail/77?cin=10-01-2030&cout=11-01-2030")).getIntent()).setup().get();
        Screens.waitFor(() -> detail.findViewById(R.id.btn_hotel_detail_cta).isShown() ? true : null);

        // Book now opens the hotel's rooms: the room's card shows its three photos, not just the first.
        detail.findViewById(R.id.btn_hotel_detail_cta).performClick();
        Screens.waitFor(() -> detail.findViewById(R.id.room_detail_image_1));
        assertTrue(detail.findViewById(R.id.room_detail_image_1).isShown());
        assertTrue(detail.findViewById(R.id.room_detail_image_2).isShown());
        assertTrue(detail.findViewById(R.id.room_detail_image_3).isShown());
    }

    @Test
    public void aHotelOrReviewLinkWithAnIdThatIsNoNumberOpensTheHotelsHome() {
        Screens.signIn();
        assertEquals(HotelLandingActivity.class.getName(), DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/detail/sea-view?cin=10-01-2030&cout=11-01-2030")).getIntent().getComponent().getClassName());
        assertEquals(HotelLandingActivity.class.getName(), DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/review/sea-view")).getIntent().getComponent().getClassName());
    }

    @Test
    public void aHotelViewedEarlierShowsOnTheHotelsHomeAndItsCardOpensTheHotelAgain() throws Exception {
        Screens.signIn();
        // The recent searches keep their database handles in static fields, which outlive a test: they open this test's database.
        for (String handle : Arrays.asList("writeCache", "readCache")) {
            java.lang.reflect.Field field = UserRecentSearchDao.class.getDeclaredField(handle);
            field.setAccessible(true);
            field.set(null, null);
        }
        BackendApplication.answer("hotel/v1/hotel/details", "{\"id\":77,\"title\":\"Sea View Inn\",\"subTitle\":\"Calangute\","
                + "\"company\":2,\"cta\":{\"msg\":\"Book now\",\"enable\":1},\"images\":[{\"url\":\"h1\"}],"
                + "\"partnerImgBaseUrl\":\"http://img.example/\",\"tSuffix\":\"_t\",\"partnerSuffix\":\".jpg\",\"roomList\":" + ROOMS + "}");
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/detail/77?cin=10-01-2030&cout=11-01-2030")).getIntent()).setup().get();
        Screens.waitFor(() -> detail.findViewById(R.id.btn_hotel_detail_cta).isShown() ? true : null);

        BackendApplication.answer("hotel/v1/popular/destinations", "{\"popular\":[{\"title\":\"Mumbai\",\"type\":1,\"id\":5}]}");
        HotelLandingActivity landing = Robolectric.buildActivity(HotelLandingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/hotels")).getIntent()).setup().get();
        RecyclerView sections = landing.findViewById(R.id.rv_hotel_landing);
        View viewed = Screens.waitFor(() -> {
            sections.scrollBy(0, 40);
            View card = find(sections, "Sea View Inn");
            return card != null && Screens.onScreen(card) ? card : null;
        });
        rowOf(viewed).performClick();
        Intent again = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(HotelDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(77L, ((HotelListingSearchRequest) Parcels.unwrap(again.getParcelableExtra("hotel_listing_search_request"))).placeId);
    }

    @Test
    public void thePlaceSearchOpenedWithAnEmptyRequestClosesWithoutCrashing() {
        Screens.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelLocationComponentActivity.class)
                .putExtra("calendar_request", (java.io.Serializable) null);
        HotelLocationComponentActivity picker = Robolectric.buildActivity(HotelLocationComponentActivity.class, intent).setup().get();
        assertTrue(picker.isFinishing());
    }

    /** Opens the hotel (from a listing row or a link), books its first room: the intent of the review screen that the rooms start. */
    private static Intent bookFirstRoom(Intent detailIntent) {
        BackendApplication.answer("hotel/v1/hotel/details", "{\"id\":77,\"title\":\"Sea View Inn\",\"company\":2,"
                + "\"cta\":{\"msg\":\"Book now\",\"enable\":1},\"roomList\":" + ROOMS + "}");
        BackendApplication.answer("hotel/v1/booking/initiate", "{\"hi\":\"77\",\"hl\":\"Sea View Inn\",\"rooms\":\"1\",\"guests\":\"2\","
                + "\"booking\":{\"order\":{\"orderId\":501,\"txnId\":\"T501\",\"transactionId\":\"H501\",\"company\":{\"id\":2},"
                + "\"pricing\":{\"totalAmount\":3200,\"payableAmount\":3200},\"paymentDetails\":{\"payableAmount\":3200}}}}");
        assertEquals(HotelDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, detailIntent).setup().get();
        Screens.waitFor(() -> detail.findViewById(R.id.btn_hotel_detail_cta).isShown() ? true : null);

        // Book now opens the hotel's rooms; booking the first room starts the booking.
        detail.findViewById(R.id.btn_hotel_detail_cta).performClick();
        Screens.waitFor(() -> detail.findViewById(R.id.cta_detail_room));
        detail.findViewById(R.id.cta_detail_room).performClick();
        Intent review = Screens.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/booking/initiate"));
        return review;
    }

    /** The view scrolled into the window, checked to lie on the screen where a user can tap or type in it. */
    private static View onScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.assertOnScreen(view);
        return view;
    }

    /** The hint a field shows while blank: its TextInputLayout's, where it sits in one, else its own. */
    private static String hintOf(View field) {
        for (View v = field; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof TextInputLayout) {
                return String.valueOf(((TextInputLayout) v).getHint());
            }
        }
        return String.valueOf(((TextView) field).getHint());
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
