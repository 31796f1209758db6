package com.valvaro.hotels;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.valvaro.hotels.activities.HotelListingActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hotel listing: sorting it. */
@RunWith(RobolectricTestRunner.class)
public class HotelListingTest {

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

    /** The listing of a city search, as a hotels listing link opens it, showing its one hotel. */
    private static HotelListingActivity openListing() {
        Screens.signIn();
        BackendApplication.answer("hotel/v1/search/listing", HotelBookingTest.LISTING);
        HotelListingActivity listing = Robolectric.buildActivity(HotelListingActivity.class, DeepLinkRouter.resolveIntent(
                Uri.parse("garmefen://garmefen/hotels/listing?type=city&title=Goa&cin=10-01-2030&cout=11-01-2030")).getIntent()).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Sea View Inn") ? true : null);
        return listing;
    }
}
