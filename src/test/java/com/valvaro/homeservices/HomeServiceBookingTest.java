package com.valvaro.homeservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2AddressListActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2LandingActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2ListingActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2SearchActivity;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Booking a home service: the landing's categories near the user, a category's services, then the address before the slot. */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceBookingTest {

    static final String SERVICES = "{\"categoryParent\":{\"title\":\"Plumbing\",\"categoryList\":"
            + "[{\"id\":\"31\",\"title\":\"Tap repair\",\"price\":\"199\","
            + "\"deeplink\":\"garmefen://garmefen/homeservicesv2/slots?id=31&quantity=1\"}]}}";

    static final String LANDING_GRID = "{\"listingWrapper\":[{\"type\":\"GRID_CATEGORY\",\"data\":{\"gridId\":\"g1\","
            + "\"collectionData\":[{\"id\":\"12\",\"title\":\"Plumbing\",\"deeplink\":\"garmefen://garmefen/homeservicesv2/list?id=12\"}]}}]}";

    /** A signed-in user whose saved location the home services screens use (the GPS is off). */
    static void userNearby() {
        Screens.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        UserLocation location = new UserLocation();
        location.formattedAddress = "12 MG Road";
        location.lat = 12.97;
        location.lon = 77.59;
        UserManager.getInstance().saveLocation(location);
    }

    @Test
    public void landingShowsTheServiceCategoriesNearbyAndATappedCategoryOpensItsServices() {
        userNearby();
        BackendApplication.answer("landing-grid", LANDING_GRID);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/landing")).getIntent();
        assertEquals(HomeServicesV2LandingActivity.class.getName(), intent.getComponent().getClassName());

        HomeServicesV2LandingActivity landing = Robolectric.buildActivity(HomeServicesV2LandingActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(landing, "Plumbing"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /home-services/v2/landing-grid")));
        assertFalse(Screens.visibleTexts(landing).contains(landing.getString(R.string.tz_landing_empty_state_text)));

        rowShowing(landing.getWindow().getDecorView(), "Plumbing").performClick();
        Intent services = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(HomeServicesV2ListingActivity.class.getName(), services.getComponent().getClassName());
        HomeServicesV2IntentModel model = Parcels.unwrap(services.getParcelableExtra("intent_model"));
        assertEquals("12", model.itemId);
    }

    @Test
    public void theSearchOpenedFromTheLandingShowsThePopularSearches() {
        userNearby();
        BackendApplication.answer("landing-grid", LANDING_GRID);
        BackendApplication.answer("search/popular", "{\"searchResult\":[{\"id\":\"31\",\"titleText\":\"Tap repair\"},"
                + "{\"id\":\"44\",\"titleText\":\"Sofa cleaning\"}]}");
        HomeServicesV2LandingActivity landing = Robolectric.buildActivity(HomeServicesV2LandingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/landing")).getIntent()).setup().get();
        Screens.waitFor(() -> shows(landing, "Plumbing"));

        landing.findViewById(R.id.deal_search_bar).performClick();
        Intent searchIntent = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(HomeServicesV2SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        HomeServicesV2SearchActivity search = Robolectric.buildActivity(HomeServicesV2SearchActivity.class, searchIntent).setup().get();
        Screens.waitFor(() -> shows(search, "Sofa cleaning"));
        assertTrue(Screens.visibleTexts(search).contains("Tap repair"));
        assertTrue(BackendApplication.requests.contains("POST /home-services/v2/search/popular"));
    }

    @Test
    public void aCategoryWithNoServicesShowsItsEmptyStateNotANetworkError() {
        userNearby();
        BackendApplication.answer("list-category", "{\"categoryParent\":{\"title\":\"Plumbing\",\"categoryList\":[]}}");
        HomeServicesV2ListingActivity listing = Robolectric.buildActivity(HomeServicesV2ListingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12")).getIntent()).setup().get();
        Screens.waitFor(() -> listing.findViewById(R.id.tz_empty_state).isShown() ? true : null);
        assertTrue(Screens.visibleTexts(listing).contains(listing.getString(R.string.tz_hs_v2_empty_state_message)));
        assertFalse(Screens.visibleTexts(listing).contains(listing.getString(R.string.tz_error_view_generic_message)));
        assertFalse(Screens.visibleTexts(listing).contains(listing.getString(R.string.tz_error_view_network_message)));
    }

    @Test
    public void servicesOfACategoryListedAndChoosingOneAsksForTheAddressBeforeTheSlot() {
        userNearby();
        BackendApplication.answer("list-category", SERVICES);

        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12")).getIntent();
        assertEquals(HomeServicesV2ListingActivity.class.getName(), intent.getComponent().getClassName());
        HomeServicesV2ListingActivity listing = Robolectric.buildActivity(HomeServicesV2ListingActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(listing, "Tap repair"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /home-services/v2/list-category")));

        rowShowing(listing.getWindow().getDecorView(), "Tap repair").performClick();
        Intent next = Screens.waitFor(() -> {
            Intent started = shadowOf(listing).getNextStartedActivity();
            return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        // No home-services address is saved yet, so the address comes first, then the slot.
        assertEquals(HomeServicesV2AddressListActivity.class.getName(), next.getComponent().getClassName());
        HomeServicesV2IntentModel model = Parcels.unwrap(next.getParcelableExtra("intent_model"));
        assertEquals("31", model.itemId);
        assertTrue(model.redirectToSlot);
    }

    @Test
    public void aVendorPickedOnTheServicesShowsTheServicesOfThatVendor() {
        userNearby();
        String vendors = ",\"vendors\":[{\"vendorId\":\"3\",\"vendorName\":\"FixIt\"},{\"vendorId\":\"7\",\"vendorName\":\"PipePro\"}]}";
        BackendApplication.answer("list-category", SERVICES.substring(0, SERVICES.length() - 1) + vendors);
        HomeServicesV2ListingActivity listing = Robolectric.buildActivity(HomeServicesV2ListingActivity.class,
                DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12")).getIntent()).setup().visible().get();
        Screens.waitFor(() -> shows(listing, "PipePro"));
        assertTrue(Screens.visibleTexts(listing).contains("Tap repair"));

        // The services of the picked vendor (the second).
        BackendApplication.answer("list-category", "{\"categoryParent\":{\"title\":\"Plumbing\",\"categoryList\":"
                + "[{\"id\":\"44\",\"title\":\"Pipe fitting\",\"price\":\"299\"}]}" + vendors);
        View pipePro = rowShowing(listing.getWindow().getDecorView(), "PipePro");
        Screens.assertOnScreen(pipePro);
        pipePro.performClick();
        Screens.waitFor(() -> shows(listing, "Pipe fitting"));
        assertFalse(Screens.visibleTexts(listing).contains("Tap repair"));
        assertEquals(2, BackendApplication.requests.stream().filter(r -> r.startsWith("POST /home-services/v2/list-category")).count());
    }

    @Test
    public void aServicesLinkWithASuperCategoryPutsThatCategorysLandingBehindTheServices() {
        userNearby();
        DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservicesv2/list?id=12&superCategoryId=4"))
                .performAction(RuntimeEnvironment.getApplication());
        // The home screen, the category's landing and the services start together, as one back stack.
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.put(next.getComponent().getClassName(), next);
        }
        assertTrue(started.containsKey(com.zalreto.landing.LandingActivity.class.getName()));
        Intent landing = started.get(HomeServicesV2LandingActivity.class.getName());
        assertEquals("4", ((HomeServicesV2IntentModel) Parcels.unwrap(landing.getParcelableExtra("intent_model"))).itemId);
        Intent services = started.get(HomeServicesV2ListingActivity.class.getName());
        assertEquals("12", ((HomeServicesV2IntentModel) Parcels.unwrap(services.getParcelableExtra("intent_model"))).itemId);
    }

    /** True once the screen shows the text, letting the screen lay out (draw frames) meanwhile. */
    static Boolean shows(android.app.Activity screen, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return Screens.visibleTexts(screen).contains(text) ? true : null;
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
