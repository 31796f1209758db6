package com.valvaro.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelRoomData;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.view.mvperrorview.ErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/** The hotel listing: its loading rows, a failed load and its Retry, sorting it, filtering it, and marking a hotel as a favourite with the heart on its row. */
@RunWith(RobolectricTestRunner.class)
public class HotelListingTest {

    @Test
    public void whileTheListingLoadsItsPlaceholderRowsShowNoError() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/search/listing", new MockResponse().setBody(HotelBookingTest.LISTING).setBodyDelay(5, TimeUnit.SECONDS));
        HotelListingActivity listing = startListing();
        RecyclerView rows = listing.findViewById(R.id.rv_hotels_listing);
        Screens.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0 ? true : null);

        List<String> texts = Screens.visibleTexts(listing);
        assertFalse(texts.toString(), texts.contains(listing.getString(R.string.tz_error_view_retry)));
        assertFalse(texts.toString(), texts.contains(listing.getString(R.string.tz_error_view_generic_message)));
    }

    @Test
    public void aFailedLoadShowsTheErrorInsteadOfTheLoadingRowsAndRetryLoadsTheHotels() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/search/listing", new MockResponse().setResponseCode(500));
        HotelListingActivity listing = startListing();
        ErrorView error = listing.findViewById(R.id.listing_error_view);
        Screens.waitFor(() -> error.isShown() ? true : null);
        assertFalse(listing.findViewById(R.id.rv_hotels_listing).isShown());

        BackendApplication.answer("hotel/v1/search/listing", HotelBookingTest.LISTING);
        error.retryButton.performClick();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Sea View Inn") ? true : null);
        assertFalse(error.isShown());
    }

    @Test
    public void pickingASortOrderReloadsTheListingInThatOrder() {
        HotelListingActivity listing = openListing();
        BackendApplication.answer("hotel/v1/search/sort", "{\"title\":\"Sort by\",\"list\":[{\"attr\":["
                + "{\"id\":\"popularity\",\"text\":\"Popularity\",\"selected\":true},"
                + "{\"id\":\"price_asc\",\"text\":\"Price low to high\",\"selected\":false}]}]}");
        BackendApplication.answer("hotel/v1/search/listing", "{\"count\":1,\"data\":[{\"type\":1,\"data\":{\"id\":78,"
                + "\"title\":\"Hill Top Lodge\",\"available\":1,\"fPrice\":\"1800\",\"amenities\":[]}}]}");

        listing.findViewById(R.id.rl_sort).performClick();
        Fragment listingFragment = listing.getSupportFragmentManager().findFragmentById(R.id.fl_listing_container);
        Fragment sheet = Screens.waitFor(() -> listingFragment.getChildFragmentManager().findFragmentByTag("hotel_sort_bottom_sheet"));
        View option = Screens.waitFor(() -> sheet.getView() == null ? null : HotelBookingTest.find(sheet.getView(), "Price low to high"));
        ((View) option.getParent()).performClick();

        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Hill Top Lodge") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/search/sort"));
        assertTrue(!Screens.visibleTexts(listing).contains("Sea View Inn"));
    }

    @Test
    public void applyingAFilterReloadsTheListingWithIt() {
        HotelListingActivity listing = openListing();
        BackendApplication.answer("hotel/v1/search/filter", "{\"title\":\"Filters\",\"list\":[{\"key\":\"amenities\","
                + "\"title\":\"Amenities\",\"type\":1,\"attr\":[{\"id\":\"pool\",\"text\":\"Swimming pool\",\"selected\":false}]}]}");
        BackendApplication.answer("hotel/v1/search/listing", "{\"count\":1,\"data\":[{\"type\":1,\"data\":{\"id\":79,"
                + "\"title\":\"Pool Villa\",\"available\":1,\"fPrice\":\"5100\",\"amenities\":[\"pool\"]}}]}");

        listing.findViewById(R.id.rl_filter).performClick();
        Fragment listingFragment = listing.getSupportFragmentManager().findFragmentById(R.id.fl_listing_container);
        Fragment sheet = Screens.waitFor(() -> listingFragment.getChildFragmentManager().findFragmentByTag("hotel_filter_fragment"));
        View option = Screens.waitFor(() -> sheet.getView() == null ? null : HotelBookingTest.find(sheet.getView(), "Swimming pool"));
        option.performClick();
        Screens.waitFor(() -> ((android.widget.Checkable) option).isChecked() ? true : null);
        sheet.getView().findViewById(R.id.cta_apply_filter).performClick();

        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Pool Villa") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /hotel/v1/search/filter"));
    }

    @Test
    public void theHeartOnARowSavesTheHotelAsAFavourite() {
        HotelListingActivity listing = openListing();
        BackendApplication.answer("hotel/v1/favourite/modify", "{\"success\":0,\"message\":\"Saved to your favourites\"}");

        View row = HotelBookingTest.find(listing.getWindow().getDecorView(), "Sea View Inn");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.favourite_iv).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /hotel/v1/favourite/modify") ? true : null);
        Screens.waitFor(() -> "Saved to your favourites".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void aListingLinkSearchesOneRoomOfTheDefaultGuestsNotTheLastSearchsRooms() {
        Screens.signIn();
        HotelListingSearchRequest last = new HotelListingSearchRequest();
        last.roomData = new ArrayList<>(Arrays.asList(new HotelRoomData(3, new ArrayList<>(Arrays.asList(5))),
                new HotelRoomData(2, new ArrayList<Integer>())));
        HotelSearchStorage.saveSearch(last);
        Intent link = DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/listing?type=city&title=Goa&cin=10-01-2030&cout=11-01-2030")).getIntent();
        HotelListingSearchRequest request = Parcels.unwrap(link.getParcelableExtra("hotel_listing_search_request"));
        assertEquals(1, request.roomData.size());
        assertEquals(HotelSearchStorage.DEFAULT_ADULTS, request.getGuestsCount());
    }

    /** The listing of a city search, as a hotels listing link opens it, showing its one hotel. */
    private static HotelListingActivity openListing() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/search/listing", HotelBookingTest.LISTING);
        HotelListingActivity listing = startListing();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Sea View Inn") ? true : null);
        return listing;
    }

    /** The listing of a city search as a hotels listing link opens it, its first load under way. */
    private static HotelListingActivity startListing() {
        return Robolectric.buildActivity(HotelListingActivity.class, DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/listing?type=city&title=Goa&cin=10-01-2030&cout=11-01-2030")).getIntent()).setup().get();
    }
}
