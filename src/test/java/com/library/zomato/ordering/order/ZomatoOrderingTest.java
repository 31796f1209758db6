package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.SdkDefaults;
import com.valvaro.food.activity.FoodRestaurantListingActivity;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The bundled ordering library: the food listing hands a partner restaurant to it; it signs in a guest and loads the menu. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoOrderingTest {

    @Test
    public void partnerRestaurantHandedOverByTheFoodListingOpensItsMenuFromTheOrderingServer() {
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
        // The ordering library's api server is this machine's (its setting), as the app's module sets it up.
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("guest_login.xml", "{\"status\":\"success\",\"uuid\":\"guest-7\"}");

        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/food")).getIntent();
        FoodRestaurantListingActivity listing = Robolectric.buildActivity(FoodRestaurantListingActivity.class, intent).setup().get();
        // As the listing's startOrderingFromRestaurant hands a partner restaurant (id 42) to the library.
        OrderSDK.setCoordinates(location.lat, location.lon);
        OrderSDK.startOnlineOrderingFromRestaurant(42, listing);

        Intent menuIntent = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(DeliveryMenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        assertEquals(42, menuIntent.getIntExtra("res_id", 0));

        Robolectric.buildActivity(DeliveryMenuActivity.class, menuIntent).setup();
        String menuRequest = Screens.waitFor(() -> BackendApplication.requests.stream()
                .filter(r -> r.startsWith("POST /v2/order/menu.xml/42?")).findFirst().orElse(null));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /v2/guest_login.xml?")));
        assertTrue(menuRequest, menuRequest.contains("include_payment_methods=1"));
    }
}
