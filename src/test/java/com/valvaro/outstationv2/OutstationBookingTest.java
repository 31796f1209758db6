package com.valvaro.outstationv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.outstationv2.activities.OutstationV2LandingActivity;
import com.valvaro.outstationv2.activities.OutstationV2ListingActivity;
import com.valvaro.outstationv2.activities.OutstationV2MyBookingsActivity;
import com.valvaro.outstationv2.activities.OutstationV2OrderReviewActivity;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFilterFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingSortFragment;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.view.mvperrorview.ErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;

/**
 * Book an intercity cab: a search link opens the listing with the partners' fares; a picked cab goes to review, and the
 * reviewed order is handed to the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class OutstationBookingTest {
    private static final String CABS = "{\"listingHash\":\"h1\",\"currencyField\":\"Rs\",\"carList\":"
            + "[{\"cabHash\":\"c1\",\"title\":\"Swift Dzire\",\"carType\":\"Sedan\",\"partnerId\":\"7\","
            + "\"estimatedFare\":\"2400\",\"finalEstimateFare\":\"2200\"}]}";
    private static final String TWO_CABS = "{\"listingHash\":\"h2\",\"currencyField\":\"Rs\",\"carList\":"
            + "[{\"cabHash\":\"c1\",\"title\":\"Swift Dzire\",\"carType\":\"Sedan\",\"partnerId\":\"7\","
            + "\"estimatedFare\":\"2400\",\"finalEstimateFare\":\"2200\"},"
            + "{\"cabHash\":\"c2\",\"title\":\"Toyota Innova\",\"carType\":\"SUV\",\"partnerId\":\"8\","
            + "\"estimatedFare\":\"3600\",\"finalEstimateFare\":\"3300\"}],"
            + "\"sorting\":{\"type\":1,\"title\":\"Sort by\",\"sortingAttr\":[{\"text\":\"Price\",\"sortItemid\":1}]},"
            + "\"filter\":[{\"type\":1,\"title\":\"Providers\",\"filterAttributes\":[{\"text\":\"Partner A\",\"filterItemId\":7}]},"
            + "{\"type\":2,\"title\":\"Travellers\",\"filterAttributes\":[{\"text\":\"4\",\"filterItemId\":4}]},"
            + "{\"type\":3,\"title\":\"Cab type\",\"filterAttributes\":[{\"text\":\"Sedan\",\"filterItemId\":1}]}]}";

    @Test
    public void searchShowsFaresAndPickedCabGoesToReview() {
        Intent review = searchAndPickCab();
        assertEquals(OutstationV2OrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("initiate_checkout_request_model"));
    }

    @Test
    public void reviewedOrderIsHandedToThePaymentPage() {
        Intent reviewIntent = searchAndPickCab();
        BackendApplication.answer("/outstation/v2/initiate/checkout", "{\"categoryId\":29,\"orderBO\":{\"order\":{\"orderId\":601,"
                + "\"txnId\":\"T601\",\"cost\":{\"finalAmount\":2200},\"payment\":{\"totalFare\":2200,\"payableAmount\":2200},"
                + "\"paymentDetails\":{\"payableAmount\":2200}}},"
                + "\"categoryDataBO\":{\"carMetaData\":{\"title\":\"Swift Dzire\",\"carType\":\"Sedan\"},"
                + "\"additionalDetails\":[{\"title\":\"Base fare\",\"dataViewType\":1}]}}");
        OutstationV2OrderReviewActivity review = Robolectric.buildActivity(OutstationV2OrderReviewActivity.class, reviewIntent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).toString().contains("2200") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /outstation/v2/initiate/checkout"));
        assertTrue(Screens.visibleTexts(review).toString(), Screens.visibleTexts(review).contains("Swift Dzire"));

        // The fare's breakup icon opens the breakup.
        View breakup = review.findViewById(R.id.tz_iv_fare_breakup_cta);
        breakup.requestRectangleOnScreen(new Rect(0, 0, breakup.getWidth(), breakup.getHeight()), true);
        Screens.assertOnScreen(breakup);
        breakup.performClick();
        Screens.waitFor(() -> review.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isAdded()
                && f.getChildFragmentManager().findFragmentByTag("fare_breakup_fragment_tag") != null) ? true : null);

        review.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(601L, payment.getLongExtra("order_id", 0));
    }

    @Test
    public void serverErrorShowsRetryThatLoadsTheCabs() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/listing", new MockResponse().setResponseCode(500));
        OutstationV2ListingActivity listing = openListing("Agra");
        ErrorView error = (ErrorView) listing.findViewById(R.id.tz_outstation_v2_listing_error_view);
        Screens.waitFor(() -> error.isShown() && error.retryButton.getWidth() > 0 ? true : null);

        BackendApplication.answer("/outstation/v2/listing", CABS);
        error.retryButton.performClick();
        Screens.waitFor(() -> Screens.visibleTexts(listing).toString().contains("2200") ? true : null);
        assertTrue(Screens.visibleTexts(listing).contains("Swift Dzire"));
    }

    @Test
    public void aSearchWithNoCabsOffersToModifyIt() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/listing", "{\"listingHash\":\"h1\",\"currencyField\":\"Rs\",\"carList\":[]}");
        OutstationV2ListingActivity listing = openListing("Agra");
        View modify = listing.findViewById(R.id.tz_btn_modify_search);
        Screens.waitFor(() -> modify.isShown() && modify.getHeight() > 0 ? true : null);
    }

    @Test
    public void theLandingShowsRecentSearchesAndATappedOneIsSearchedForItsCabs() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/listing", CABS);
        BackendApplication.answer("/outstation/v2/landingconfig", "{\"data\":[\"RECENT_SEARCHES\",\"SUGGESTED_ROUTES\"]}");
        OutstationV2ListingActivity first = openListing("Agra");
        Screens.waitFor(() -> Screens.visibleTexts(first).toString().contains("2200") ? true : null);
        OutstationV2ListingActivity listing = openListing("Jaipur");
        Screens.waitFor(() -> Screens.visibleTexts(listing).toString().contains("2200") ? true : null);
        OutstationV2LandingActivity landing = openLanding();

        LinearListView recents = Screens.waitFor(() -> {
            LinearListView rows = (LinearListView) landing.findViewById(R.id.tz_llv_outstation_recent_searches);
            return rows != null && rows.isShown() && rows.getChildCount() == 2 && rows.getChildAt(1).getHeight() > 0 ? rows : null;
        });
        recents.getChildAt(1).performClick();
        TextView destination = (TextView) landing.findViewById(R.id.tz_tv_destination_field);
        Screens.waitFor(() -> "Agra".equals(destination.getText().toString()) ? true : null);
        // The prefilled pickup, Delhi, asks for its city's routes.
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /outstation/v2/suggestedroute?cityId=1") ? true : null);

        landing.findViewById(R.id.tz_search_cabs_cta).performClick();
        Intent search = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        OutstationV2ListingActivity cabs = Robolectric.buildActivity(OutstationV2ListingActivity.class, search).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(cabs).contains("Swift Dzire") ? true : null);
        assertTrue(Screens.visibleTexts(cabs).toString(), Screens.visibleTexts(cabs).toString().contains("Agra"));
    }

    @Test
    public void withNoHistoryTheLandingStaysAndAPickedPickupBringsItsRoutes() {
        Screens.signIn();
        UserRecentSearchDao.deleteCategory(5); // no intercity searches yet (the history outlives a test)
        BackendApplication.answer("/outstation/v2/landingconfig", "{\"data\":[\"RECENT_SEARCHES\",\"SUGGESTED_ROUTES\"]}");
        BackendApplication.answer("/outstation/v2/suggestedroute", "{\"routes\":[{\"sourceCity\":{\"cityId\":12,\"cityName\":\"Pune\"},"
                + "\"destinationCity\":{\"cityId\":13,\"cityName\":\"Lonavala\"}}]}");
        OutstationV2LandingActivity landing = openLanding();
        View pickup = landing.findViewById(R.id.tz_source_layout);
        Screens.waitFor(() -> pickup.isShown() && pickup.getHeight() > 0 ? true : null);

        pickup.performClick();
        Intent picker = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        CalendarRequest picked = (CalendarRequest) picker.getSerializableExtra("calendar_request");
        picked.source.id = 12;
        picked.source.cityName = "Pune";
        shadowOf(landing).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("calendar_request", picked));
        Screens.waitFor(() -> Screens.visibleTexts(landing).containsAll(Arrays.asList("Pune", "Lonavala")) ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /outstation/v2/suggestedroute?cityId=12"));
        assertTrue(landing.findViewById(R.id.tz_search_cabs_cta).isShown());
        assertFalse(landing.findViewById(R.id.tz_outstation_v2_error).isShown());
    }

    @Test
    public void theUpcomingBookingOpensItsTripAndViewAllOpensMyTrips() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/landingconfig", "{\"data\":[\"UPCOMING_BOOKING\"]}");
        BackendApplication.answer("/outstation/v2/mybooking", "{\"upcomingBookings\":{\"title\":\"Upcoming\",\"bookings\":"
                + "[{\"pickupCity\":\"Delhi\",\"dropCity\":\"Agra\",\"carType\":\"Sedan\",\"pickupTime\":1900000000000,"
                + "\"deeplink\":\"garmefen://garmefen/outstationv2/tripdetails?txnId=T9\"}]}}");
        OutstationV2LandingActivity landing = openLanding();
        View viewAll = Screens.waitFor(() -> {
            View view = landing.findViewById(R.id.tz_view_all_booking_layout);
            return view != null && view.isShown() && view.getHeight() > 0 ? view : null;
        });
        assertTrue(Screens.visibleTexts(landing).toString(), Screens.visibleTexts(landing).containsAll(Arrays.asList("Delhi", "Agra")));

        viewAll.performClick();
        assertEquals(OutstationV2MyBookingsActivity.class.getName(),
                Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity()).getComponent().getClassName());
        ((View) viewAll.getParent()).performClick();
        assertEquals("T9", Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity()).getStringExtra("txnId"));
    }

    @Test
    public void sortAndFilterOnTheBarUnderTheCabsOpenTheirSheets() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/listing", TWO_CABS);
        OutstationV2ListingActivity listing = openListing("Mysuru");
        RecyclerView list = (RecyclerView) listing.findViewById(R.id.tz_outstation_v2_listing);
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Swift Dzire") ? true : null);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        View sort = listing.findViewById(R.id.rl_sort);
        View filter = listing.findViewById(R.id.rl_filter);
        for (View bar : Arrays.asList(sort, filter)) {
            Screens.assertOnScreen(bar);
            // The bar lies along the bottom of the list, not over it.
            int[] barAt = new int[2];
            int[] listAt = new int[2];
            bar.getLocationInWindow(barAt);
            list.getLocationInWindow(listAt);
            assertEquals(listAt[1] + list.getHeight(), barAt[1] + bar.getHeight());
            assertTrue(bar.getHeight() < list.getHeight() / 3);
        }
        assertEquals("Sort", word(sort));
        assertEquals("Filter", word(filter));

        sort.performClick();
        Screens.waitFor(() -> sheet(listing, OutstationV2ListingSortFragment.class));
        filter.performClick();
        Screens.waitFor(() -> sheet(listing, OutstationV2ListingFilterFragment.class));
    }

    @Test
    public void aLinkWithOnlyTheCabsPathOpensTheLanding() {
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/outstationv2").getIntent();
        assertEquals(OutstationV2LandingActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aSearchWhoseCabsStartWithABannerIsKeptInRecentSearches() {
        Screens.signIn();
        UserRecentSearchDao.deleteCategory(5);
        BackendApplication.answer("/outstation/v2/listing", "{\"listingHash\":\"h3\",\"currencyField\":\"Rs\",\"carList\":"
                + "[{\"carType\":\"Banner\",\"title\":\"Weekend offer\"},"
                + "{\"cabHash\":\"c1\",\"title\":\"Swift Dzire\",\"carType\":\"Sedan\",\"partnerId\":\"7\","
                + "\"estimatedFare\":\"2400\",\"finalEstimateFare\":\"2200\"}]}");
        BackendApplication.answer("/outstation/v2/landingconfig", "{\"data\":[\"RECENT_SEARCHES\"]}");
        OutstationV2ListingActivity listing = openListing("Agra");
        Screens.waitFor(() -> Screens.visibleTexts(listing).toString().contains("2200") ? true : null);
        OutstationV2LandingActivity landing = openLanding();
        Screens.waitFor(() -> {
            LinearListView rows = (LinearListView) landing.findViewById(R.id.tz_llv_outstation_recent_searches);
            return rows != null && rows.isShown() && rows.getChildCount() == 1 ? true : null;
        });
    }

    /** The text of the visible text view inside a bar cell. */
    private static String word(View cell) {
        ViewGroup group = (ViewGroup) cell;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.isShown()) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** The listing's sheet of that kind, once it is added. */
    private static Fragment sheet(OutstationV2ListingActivity listing, Class<? extends Fragment> kind) {
        for (Fragment host : listing.getSupportFragmentManager().getFragments()) {
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(child) && child.isAdded()) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Searches by link and taps the listed cab: the intent of the review screen that the listing starts. */
    private static Intent searchAndPickCab() {
        Screens.signIn();
        BackendApplication.answer("/outstation/v2/listing", CABS);
        BackendApplication.answer("/outstation/v2/validate", "{\"valid\":true,\"message\":\"ok\"}");
        BackendApplication.answer("/outstation/v2/connect", "{\"connected\":true}");
        OutstationV2ListingActivity listing = openListing("Agra");
        RecyclerView cars = (RecyclerView) listing.findViewById(R.id.tz_outstation_v2_listing);
        Screens.waitFor(() -> Screens.visibleTexts(listing).toString().contains("2200") ? true : null);
        assertTrue(Screens.visibleTexts(listing).contains("Swift Dzire"));
        assertTrue(BackendApplication.requests.contains("POST /outstation/v2/listing"));

        cars.getChildAt(0).performClick();
        return Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
    }

    private static OutstationV2LandingActivity openLanding() {
        return Robolectric.buildActivity(OutstationV2LandingActivity.class,
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/outstationv2/landing").getIntent()).setup().get();
    }

    /** The listing as a search link (from Delhi, in two days) opens it. */
    private static OutstationV2ListingActivity openListing(String destination) {
        long depart = System.currentTimeMillis() + 2 * 86400000L;
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/outstationv2/listing?source_id=1&source_name=Delhi"
                + "&dest_id=" + destination.length() + "&dest_name=" + destination + "&depart_time=" + depart).getIntent();
        assertEquals(OutstationV2ListingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OutstationV2ListingActivity.class, intent).setup().get();
    }
}
