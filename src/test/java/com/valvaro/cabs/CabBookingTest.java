package com.valvaro.cabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvaro.cabs.activity.CabsLocationPickerActivityV2;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Book a cab: the cabs link opens the cab screen; the picked pickup loads the partners' tabs and
 * their cabs with fares from the cab API, a tapped cab opens its booking details, whose fare calculator
 * asks for the fare to the picked drop.
 */
@RunWith(RobolectricTestRunner.class)
public class CabBookingTest {

    @Test
    public void pickedPickupListsCabsWithFaresAndTappedCabOpensItsDetails() {
        Screens.signIn();
        PreferenceStore.getInstance().putString("cabs_server_url", BackendApplication.server.url("/").toString());
        BackendApplication.answer("/nodeapi/v7/cabs/services", "{\"data\":[{\"service_type\":\"uber\",\"tab_name\":\"Uber\","
                + "\"tab_urls\":[{\"url_name\":\"all\",\"url_value\":\"uber\"}]}]}");
        BackendApplication.answer("/nodeapi/v2/cabs/list/uber", "[{\"type\":\"cab\",\"data\":{\"name\":\"UberGo\",\"type\":\"uber\",\"cab_id\":\"c7\",\"city_id\":\"1\","
                + "\"service_type\":\"cab\",\"authenticated\":true,\"inapp\":true,\"eta\":4,\"eta_text\":\"4 min\","
                + "\"price_estimate\":\"180\",\"price\":{\"min\":\"170\",\"max\":\"190\"}}}]");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/cabs").getIntent();
        assertEquals(CabsActivity.class.getName(), intent.getComponent().getClassName());
        CabsActivity activity = Robolectric.buildActivity(CabsActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_cabs_pick_location).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CabsLocationPickerActivityV2.class.getName(), picker.intent.getComponent().getClassName());
        UserLocation pickup = new UserLocation();
        pickup.lat = 12.97;
        pickup.lon = 77.59;
        pickup.formattedAddress = "MG Road";
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(LocationPickerActivityV2.PICKER_PLACE_KEY, pickup));

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("UberGo") ? true : null);
        assertTrue(Screens.visibleTexts(activity).containsAll(java.util.Arrays.asList("MG Road", "Uber", "₹180", "4 min")));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.stream()
                .anyMatch(r -> r.startsWith("GET /nodeapi/v2/cabs/list/uber?") && r.contains("latitude=12.97") && r.contains("longitude=77.59")));

        ((RecyclerView) activity.findViewById(R.id.rv_cab_listing)).getChildAt(1).performClick();
        TextView name = Screens.waitFor(() -> (TextView) activity.findViewById(R.id.tv_cab_book_name));
        assertEquals("UberGo", name.getText().toString());

        // With a drop, the fare calculator asks for the fare of the ride.
        CabRideTest.pick(activity, R.id.tv_cabs_drop_location, "Airport", 13.19, 77.70);
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains(activity.getString(R.string.tz_for_destination)) ? true : null);
        assertTrue(Screens.visibleTexts(activity).toString(), Screens.visibleTexts(activity).contains("Fare calculator"));
        long asked = fareRequests();
        activity.findViewById(R.id.tv_cab_fare_calc).performClick();
        Screens.waitFor(() -> fareRequests() > asked ? true : null);
    }

    private static long fareRequests() {
        return BackendApplication.requests.stream().filter(r -> r.startsWith("GET /nodeapi/v2/cabs/estimates/fare?") && r.contains("drop_lat=13.19")).count();
    }
}
