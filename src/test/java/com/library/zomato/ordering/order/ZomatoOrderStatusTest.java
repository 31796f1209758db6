package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

/** An order's status page, as the library opens it once an order is paid: the order's state from the ordering server. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoOrderStatusTest {

    @Test
    public void paidOrderOpensItsStatusPageWithTheStateTheServerReportsAndTheOrder() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        // A full order: its restaurant, where it goes, two dishes and its costs.
        BackendApplication.answer("order/tab.xml/77", "{\"id\":\"77\",\"status\":2,\"delivery_status\":3,"
                + "\"delivery_message\":\"Your order is on its way\",\"delivery_address\":\"7 Lake View\","
                + "\"restaurant\":{\"id\":42,\"name\":\"Roll Point\",\"delivery_info\":{}},"
                + "\"order\":{\"items\":[{\"id\":3,\"item_name\":\"Paneer Roll\",\"quantity\":2,\"type\":\"dish\",\"total_cost\":120},"
                + "{\"id\":4,\"item_name\":\"Egg Roll\",\"quantity\":1,\"type\":\"dish\",\"total_cost\":70},"
                + "{\"item_name\":\"Packing\",\"type\":\"charge\",\"total_cost\":15},"
                + "{\"type\":\"subtotal2\",\"total_cost\":190},{\"type\":\"total_user\",\"total_cost\":205}]}}");
        // As OrderUtils.openOrderTab hands a paid order's tab over from the payment screen.
        Activity payment = Robolectric.buildActivity(Activity.class).setup().get();
        OrderSDK.getInstance().openOrderDetailsPage(payment, "77");
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(ZFragmentContainerActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();
        // The page's own status line.
        View page = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            View view = screen.getFragmentManager().findFragmentByTag("TabDetails").getView();
            return view != null && ((TextView) view.findViewById(R.id.tab_status_text)).getText().length() > 0 ? view : null;
        });
        assertEquals("Your order is on its way", ((TextView) page.findViewById(R.id.tab_status_text)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.delivery_status_layout).getVisibility());
        // The action bar shows its title alone, none of the page's views.
        View bar = ((android.support.v7.app.AppCompatActivity) screen).getSupportActionBar().getCustomView();
        assertEquals(null, bar.findViewById(R.id.tab_status_text));
        java.util.List<String> shown = Screens.visibleTexts(screen);
        for (String text : new String[] {"Roll Point", "7 Lake View", "Paneer Roll", "Egg Roll", "Packing"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("190")) && shown.stream().anyMatch(t -> t.contains("205")));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /v2/order/tab.xml/77?")));
    }
}
