package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.SdkDefaults;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The ordering library's own home: it signs in a guest, lists the restaurants that deliver where the user is, and a row opens that restaurant's menu. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoOrderingHomeTest {

    @Test
    public void homeListsTheRestaurantsNearbyAndARowOpensItsMenu() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("guest_login.xml", "{\"status\":\"success\",\"uuid\":\"guest-7\"}");
        BackendApplication.answer("order/search.xml", "{\"restaurants\":[{\"id\":42,\"name\":\"Roll Point\",\"user_rating\":{\"aggregate_rating\":4.2,\"show_rating\":1}}],"
                + "\"geo\":{\"delivery_subzone_id\":77,\"delivery_subzone_name\":\"Indiranagar\",\"city_id\":4}}");
        // As ZomatoFoodOrderActivity.startOrdering hands on, once it has the user's place.
        Activity food = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.setCoordinates(12.97, 77.59);
        OrderSDK.startOnlineOrdering(food);
        Intent intent = shadowOf(food).getNextStartedActivity();
        assertEquals(ZomatoOrderingHome.class.getName(), intent.getComponent().getClassName());

        // Where the host shows Zomato's rating, a row shows the answer's rating.
        food.getSharedPreferences("application_settings", 0).edit().putBoolean("should_show_zomato_rating", true).commit();
        ZomatoOrderingHome home = Robolectric.buildActivity(ZomatoOrderingHome.class, intent).setup().get();
        View row = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            ListView list = (ListView) home.findViewById(R.id.restaurant_list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_res_name);
                if (name != null && "Roll Point".contentEquals(name.getText())) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        String search = BackendApplication.requests.stream()
                .filter(r -> r.startsWith("POST /v2/order/search.xml?")).findFirst().orElse("");
        assertTrue(search, search.contains("lat=12.97") && search.contains("lon=77.59"));
        // The place the server names heads the home.
        assertEquals("Indiranagar", ((TextView) home.findViewById(R.id.locality_header)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.locality_header_container).getVisibility());

        assertEquals("4.2", ((TextView) row.findViewById(R.id.restaurant_rating)).getText().toString());

        row.performClick();
        Intent menu = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DeliveryMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(42, menu.getIntExtra("res_id", 0));
    }
}
