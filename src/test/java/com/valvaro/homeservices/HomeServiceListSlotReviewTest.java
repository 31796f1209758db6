package com.valvaro.homeservices;

import com.zalreto.DeviceGeocoder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.homeservices.homeservices.Activities.HomeServicesAddAddressActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesAvailabilityActivity;
import com.valvaro.homeservices.homeservices.Fragments.HomeAddressFormFragment;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesListActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderReviewActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderSummaryActivity;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesSavedAddressActivity;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservices.adapters.TimeSlotAdapter;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Home services (v1 links): the list, a service's slots, the saved address, the priced review and the booking. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class HomeServiceListSlotReviewTest {

    static final String LISTING = "{\"title\":\"Plumbing\",\"listing\":[{\"itemId\":31,\"title\":\"Tap repair\",\"price\":199,"
            + "\"deeplink\":\"garmefen://garmefen/homeservices/availability?id=31\"}]}";

    static final String SLOTS = "{\"itemId\":31,\"companyId\":\"5\",\"slotResponseBean\":{\"isValid\":true,\"slotsBeanList\":"
            + "[{\"date\":\"2027-01-05\",\"valid\":true,\"lsBookingCapacityList\":[{\"slotId\":\"s9\",\"slotStartTime\":\"10:00\","
            + "\"slotEndTime\":\"12:00\",\"slotStartTimeId\":101,\"slotEndTimeId\":102,\"externalAddressId\":\"x7\"}]}]}}";

    static final String ADDRESSES = "{\"status\":\"success\",\"category_addresses\":[{\"id\":\"7\",\"first_name\":\"Asha\","
            + "\"address\":\"12 MG Road\",\"tag\":\"home\",\"latitude\":12.97,\"longitude\":77.59}]}";

    static final String CHECKOUT = "{\"order\":{\"id\":501,\"transactionId\":\"t77\",\"provider\":{\"id\":5,\"name\":\"Sparkle Cleaners\"},"
            + "\"items\":[{\"quantity\":1,\"price\":{\"amount\":998},\"service\":{\"name\":\"Tap repair\",\"units\":1}}],"
            + "\"bill\":{\"payableAmount\":998,\"charges\":{}},\"address\":{\"name\":\"Asha\",\"text\":\"12 MG Road\",\"tag\":\"home\"},"
            + "\"attributes\":[{\"type\":{\"id\":62},\"value\":\"10:00 - 12:00\"}],\"deliveryDate\":\"1799143200000\"}}";

    @Test
    public void aListedServiceSlotAndSavedAddressArePricedOnTheReviewAndConfirmingBooksIt() {
        userNearby();
        BackendApplication.answer("leadgen/listing", LISTING);
        BackendApplication.answer("listing/slots", SLOTS);
        BackendApplication.answer("address/get", ADDRESSES);
        BackendApplication.answer("checkout/book", "{}");
        BackendApplication.answer("home-services/checkout", CHECKOUT);

        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/list?id=12")).getIntent();
        assertEquals(HomeServicesListActivity.class.getName(), intent.getComponent().getClassName());
        HomeServicesListActivity list = Robolectric.buildActivity(HomeServicesListActivity.class, intent).setup().get();
        Screens.waitFor(() -> shows(list, "Tap repair"));
        rowShowing(list.getWindow().getDecorView(), "Tap repair").performClick();
        Intent slotsIntent = Screens.waitFor(() -> started(list));
        assertEquals(HomeServicesAvailabilityActivity.class.getName(), slotsIntent.getComponent().getClassName());
        assertEquals("31", slotsIntent.getStringExtra("id"));

        HomeServicesAvailabilityActivity slots = Robolectric.buildActivity(HomeServicesAvailabilityActivity.class, slotsIntent).setup().get();
        TextView time = Screens.waitFor(() -> textContaining(slots.getWindow().getDecorView(), "10:00"));
        View proceed = slots.findViewById(R.id.proceed);
        View slotGrid = time;
        while (!(slotGrid instanceof RecyclerView)) {
            slotGrid = (View) slotGrid.getParent();
        }
        // The screen listens to the slot picks a moment after it shows them.
        TimeSlotAdapter slotPicker = (TimeSlotAdapter) ((RecyclerView) slotGrid).getAdapter();
        Screens.waitFor(() -> slotPicker.selectedPositionSubject.hasObservers() ? true : null);
        ((View) time.getParent()).performClick();
        Screens.waitFor(() -> proceed.isEnabled() ? true : null);
        proceed.performClick();
        Intent addressIntent = Screens.waitFor(() -> started(slots));
        assertEquals(HomeServicesSavedAddressActivity.class.getName(), addressIntent.getComponent().getClassName());

        HomeServicesSavedAddressActivity addresses = Robolectric.buildActivity(HomeServicesSavedAddressActivity.class, addressIntent).setup().get();
        TextView address = Screens.waitFor(() -> textContaining(addresses.getWindow().getDecorView(), "12 MG Road"));
        ((View) address.getParent()).findViewById(R.id.address_main_container).performClick();
        Screens.waitFor(() -> addresses.isFinishing() ? true : null);
        shadowOf(slots).receiveResult(addressIntent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        Intent review = Screens.waitFor(() -> started(slots));
        assertEquals(HomeServicesOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        HomeServicesOrderRequestModel booking = Parcels.unwrap(review.getParcelableExtra("Payload"));
        assertEquals("s9", booking.externalSlotId);
        assertEquals("7", booking.addressId);
        assertEquals("10:00", booking.orderAttributes[0].attributeValue);

        HomeServicesOrderReviewActivity reviewScreen = Robolectric.buildActivity(HomeServicesOrderReviewActivity.class, review).setup().get();
        TextView payable = reviewScreen.findViewById(R.id.final_payable_value);
        Screens.waitFor(() -> payable.getText().toString().contains("998") ? true : null);
        assertEquals("Sparkle Cleaners", ((TextView) reviewScreen.findViewById(R.id.service_provider)).getText().toString());
        assertTrue(((TextView) reviewScreen.findViewById(R.id.service_time)).getText().toString().endsWith("10:00 - 12:00"));
        reviewScreen.findViewById(R.id.tz_confirm_order).performClick();
        Intent summary = Screens.waitFor(() -> started(reviewScreen));
        assertEquals(HomeServicesOrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(501L, summary.getLongExtra("order_id", 0));
        assertEquals(37, summary.getIntExtra("orderType", 0));
        assertTrue(BackendApplication.requests.contains("POST /home-services/checkout/book"));
    }

    @Test
    public void theListsCouponIconOpensTheHomeServicesCoupons() {
        userNearby();
        BackendApplication.answer("leadgen/listing", LISTING);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/list?id=12")).getIntent();
        HomeServicesListActivity list = Robolectric.buildActivity(HomeServicesListActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(list, "Tap repair"));
        View coupons = list.findViewById(R.id.coupon_icon_parent);
        Screens.assertOnScreen(coupons);
        coupons.performClick();
        android.support.v4.app.FragmentManager fragments = list.getSupportFragmentManager()
                .findFragmentById(R.id.tz_home_services_container).getChildFragmentManager();
        assertTrue(Screens.waitFor(() -> fragments.findFragmentByTag("coupons_listing_fragment"))
                instanceof com.zalreto.coupons.fragments.CouponsListingFragment);
    }

    @Test
    public void theAddressLinkListsTheSavedAddressesAndAnAddressPickedOnTheMapIsSavedFromTheForm() {
        Screens.signIn();
        android.location.Address place = new android.location.Address(java.util.Locale.getDefault());
        place.setAddressLine(0, "12 MG Road, Bengaluru");
        place.setLatitude(12.97);
        place.setLongitude(77.59);
        DeviceGeocoder.addresses = java.util.Collections.singletonList(place);
        BackendApplication.answer("address/get", ADDRESSES);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/address")).getIntent();
        assertEquals(HomeServicesSavedAddressActivity.class.getName(), intent.getComponent().getClassName());
        HomeServicesSavedAddressActivity addresses = Robolectric.buildActivity(HomeServicesSavedAddressActivity.class, intent).setup().get();
        Screens.waitFor(() -> textContaining(addresses.getWindow().getDecorView(), "12 MG Road"));
        RecyclerView rows = addresses.findViewById(R.id.recyclerView_saved_address);
        // The last row offers a new address.
        View addRow = Screens.waitFor(() -> rows.getChildCount() == 2 ? rows.getChildAt(1) : null);
        addRow.findViewById(R.id.add_address_layout).performClick();
        Intent add = Screens.waitFor(() -> started(addresses));
        assertEquals(HomeServicesAddAddressActivity.class.getName(), add.getComponent().getClassName());

        HomeServicesAddAddressActivity addScreen = Robolectric.buildActivity(HomeServicesAddAddressActivity.class, add).setup().get();
        View pick = Screens.waitFor(() -> addScreen.findViewById(R.id.pick_location_button));
        pick.performClick();
        Screens.waitFor(() -> addScreen.getSupportFragmentManager().findFragmentById(R.id.tz_home_services_container)
                instanceof HomeAddressFormFragment ? true : null);

        BackendApplication.answer("address/save", "{\"id\":\"8\",\"first_name\":\"Asha\",\"address\":\"12 MG Road, Bengaluru\",\"tag\":\"home\"}");
        android.widget.EditText name = Screens.waitFor(() -> addScreen.findViewById(R.id.address_form_name));
        Screens.waitFor(() -> name.isShown() ? true : null);
        name.setText("Asha");
        ((android.widget.EditText) addScreen.findViewById(R.id.address_form_building_flatNumber)).setText("Flat 4");
        // The landmark is left empty: it is optional.
        addScreen.findViewById(R.id.tag_home_layout).performClick();
        // The picked tag is highlighted.
        TextView home = addScreen.findViewById(R.id.tag_home_text);
        TextView work = addScreen.findViewById(R.id.tag_work_text);
        Screens.waitFor(() -> home.getCurrentTextColor() != work.getCurrentTextColor() ? true : null);
        addScreen.findViewById(R.id.btn_save_address).performClick();
        Screens.waitFor(() -> addScreen.isFinishing() ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /home-services/address/save"));
        assertEquals(Activity.RESULT_OK, shadowOf(addScreen).getResultCode());
        Intent result = shadowOf(addScreen).getResultIntent();
        com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel saved =
                Parcels.unwrap(result.getBundleExtra("foodOrderAddressBundle").getParcelable("foodOrderAddress"));
        assertEquals("8", saved.id);
        assertEquals("Asha", saved.firstName);
    }

    @Test
    public void thePointPickedOnTheMapIsLookedUpOffTheMainThreadAndFillsTheForm() {
        Screens.signIn();
        android.location.Address place = new android.location.Address(java.util.Locale.getDefault());
        place.setAddressLine(0, "12 MG Road, Bengaluru");
        Thread[] lookedUpOn = new Thread[1];
        DeviceGeocoder.addresses = new java.util.ArrayList<android.location.Address>(java.util.Collections.singletonList(place)) {
            @Override
            public android.location.Address get(int index) {
                lookedUpOn[0] = Thread.currentThread(); // the thread the device's geocoder answers on
                return super.get(index);
            }
        };
        Intent add = new Intent(RuntimeEnvironment.application, HomeServicesAddAddressActivity.class); // what the saved list's add row starts (above)
        HomeServicesAddAddressActivity addScreen = Robolectric.buildActivity(HomeServicesAddAddressActivity.class, add).setup().get();
        View pick = Screens.waitFor(() -> addScreen.findViewById(R.id.pick_location_button));
        pick.performClick();
        android.widget.EditText street = Screens.waitFor(() -> addScreen.findViewById(R.id.address_form_street_locality));
        assertEquals("12 MG Road, Bengaluru", street.getText().toString());
        assertFalse(String.valueOf(lookedUpOn[0]), lookedUpOn[0] == android.os.Looper.getMainLooper().getThread());
    }

    @Test
    public void aServicesSlotLinkOpenedWithoutASavedLocationStillShowsTheSlots() {
        Screens.signIn();
        BackendApplication.answer("listing/slots", SLOTS);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/availability?id=31")).getIntent();
        HomeServicesAvailabilityActivity slots = Robolectric.buildActivity(HomeServicesAvailabilityActivity.class, intent).setup().get();
        Screens.waitFor(() -> textContaining(slots.getWindow().getDecorView(), "10:00"));
        assertTrue(BackendApplication.requests.contains("POST /home-services/listing/slots"));
    }

    @Test
    public void aSecondDateTappedShowsItsSlots() {
        Screens.signIn();
        BackendApplication.answer("listing/slots", "{\"itemId\":72,\"companyId\":\"5\",\"slotResponseBean\":{\"isValid\":true,\"slotsBeanList\":["
                + "{\"date\":\"2027-01-05\",\"valid\":true,\"lsBookingCapacityList\":[{\"slotId\":\"s1\",\"slotStartTime\":\"08:00\",\"slotEndTime\":\"10:00\"}]},"
                + "{\"date\":\"2027-01-06\",\"valid\":true,\"lsBookingCapacityList\":[{\"slotId\":\"s2\",\"slotStartTime\":\"14:00\",\"slotEndTime\":\"16:00\"}]}]}}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/availability?id=72")).getIntent();
        HomeServicesAvailabilityActivity slots = Robolectric.buildActivity(HomeServicesAvailabilityActivity.class, intent).setup().visible().get();
        // The dates: the month, then the 5th and the 6th.
        RecyclerView dates = Screens.waitFor(() -> slots.findViewById(R.id.horizontal_rv));
        View sixth = Screens.waitFor(() -> dates.getChildCount() == 3 ? dates.getChildAt(2).findViewById(R.id.main_layout) : null);
        Screens.assertOnScreen(sixth);
        assertEquals("6", ((TextView) sixth.findViewById(R.id.date)).getText().toString());
        assertTrue(Screens.visibleTexts(slots).contains("08:00"));
        // The screen listens to the date picks a moment after it shows them.
        Screens.waitFor(() -> ((com.valvaro.homeservices.homeservices.adapters.CalendarAdapter) dates.getAdapter())
                .selectedPositionSubject.hasObservers() ? true : null);
        sixth.performClick();
        Screens.waitFor(() -> shows(slots, "14:00"));
        assertFalse(Screens.visibleTexts(slots).contains("08:00"));
    }

    @Test
    public void aProductListingShowsItsRowsAndATappedRowOpensTheItem() {
        userNearby();
        BackendApplication.answer("leadgen/listing", "{\"title\":\"Electrician\",\"listing\":["
                + "{\"itemId\":41,\"title\":\"Fan repair\",\"price\":249,\"deeplink\":\"garmefen://garmefen/homeservices/availability?id=41&type=product\"},"
                + "{\"itemId\":42,\"title\":\"Switch fitting\",\"price\":349,\"deeplink\":\"garmefen://garmefen/homeservices/availability?id=42&type=product\"}]}");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/list?id=19")).getIntent();
        HomeServicesListActivity list = Robolectric.buildActivity(HomeServicesListActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> shows(list, "Switch fitting"));
        assertTrue(Screens.visibleTexts(list).containsAll(java.util.Arrays.asList("Fan repair", "₹249.0", "₹349.0")));
        View row = rowShowing(list.getWindow().getDecorView(), "Switch fitting");
        Screens.assertOnScreen(row);
        row.performClick();
        Intent item = Screens.waitFor(() -> started(list));
        assertEquals(HomeServicesAvailabilityActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("42", item.getStringExtra("id"));
    }

    @Test
    public void aPlacePickedFromTheListsToolbarIsShownAndTheListIsAskedThereOnce() throws InterruptedException {
        userNearby();
        BackendApplication.answer("leadgen/listing", LISTING);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/homeservices/list?id=19")).getIntent();
        org.robolectric.android.controller.ActivityController<HomeServicesListActivity> listScreen =
                Robolectric.buildActivity(HomeServicesListActivity.class, intent).setup().visible();
        HomeServicesListActivity list = listScreen.get();
        Screens.waitFor(() -> shows(list, "Tap repair"));
        TextView subtitle = list.findViewById(R.id.tz_toolbar_sub_title);
        assertEquals("12 MG Road", subtitle.getText().toString());
        View address = list.findViewById(R.id.tz_toolbar_wrapper);
        Screens.assertOnScreen(address);
        address.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = Screens.waitFor(() -> shadowOf(list).getNextStartedActivityForResult());
        assertEquals(com.zalreto.location.LocationPickerActivityV2.class.getName(), opened.intent.getComponent().getClassName());
        listScreen.pause().stop();
        while (BackendApplication.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) != null) {
            // the requests so far
        }

        // The user searches the picker and taps the second place.
        BackendApplication.answer("autocomplete/json", "{\"up\":1,\"body\":{\"status\":\"OK\",\"predictions\":["
                + "{\"description\":\"Trade Fair Grounds, Pune\",\"place_id\":\"p1\"},{\"description\":\"Trade Centre, BKC\",\"place_id\":\"p2\"}]}}");
        BackendApplication.answer("details/json", "{\"up\":1,\"body\":{\"result\":{\"formatted_address\":\"Trade Centre, BKC\","
                + "\"geometry\":{\"location\":{\"lat\":19.06,\"lng\":72.86}},\"address_components\":[]}}}");
        com.zalreto.location.LocationPickerActivityV2 picker = Robolectric.buildActivity(
                com.zalreto.location.LocationPickerActivityV2.class, opened.intent).setup().get();
        ((android.widget.EditText) picker.findViewById(R.id.search_bar)).setText("Trade");
        View place = Screens.waitFor(() -> {
            RecyclerView results = picker.findViewById(R.id.rv_results);
            return results != null && results.getChildCount() > 1 && results.getChildAt(1).getHeight() > 0 ? results.getChildAt(1) : null;
        });
        place.performClick();
        Screens.waitFor(() -> picker.isFinishing() ? true : null);

        // The list comes back with the picker's result.
        listScreen.restart();
        shadowOf(list).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        listScreen.resume();
        Screens.waitFor(() -> shows(list, "Trade Centre, BKC"));
        assertEquals("Trade Centre, BKC", subtitle.getText().toString());
        java.util.List<String> asked = new java.util.ArrayList<>();
        for (okhttp3.mockwebserver.RecordedRequest sent; (sent = BackendApplication.server.takeRequest(500, java.util.concurrent.TimeUnit.MILLISECONDS)) != null; ) {
            if (sent.getPath().contains("leadgen/listing")) {
                asked.add(sent.getBody().readUtf8());
            }
        }
        assertEquals(asked.toString(), 1, asked.size());
        assertTrue(asked.get(0), asked.get(0).contains("\"lat\":\"19.06\"") && asked.get(0).contains("\"long\":\"72.86\""));
        assertEquals("Trade Centre, BKC", UserManager.getInstance().getLocation().formattedAddress);
    }

    static Intent started(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A signed-in user whose saved location the list and the slots use (the GPS is off). */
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

    /** True once the screen shows the text, letting the screen lay out (draw frames) meanwhile. */
    static Boolean shows(Activity screen, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return Screens.visibleTexts(screen).contains(text) ? true : null;
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    static View rowShowing(View view, String text) {
        TextView shown = textContaining(view, text);
        View row = shown;
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The first text view under view whose text contains part, or null. */
    static TextView textContaining(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textContaining(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
