package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.SdkDefaults;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.network.ResponseParser2;
import com.library.zomato.ordering.parser.JsonReader;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Pay: the checkout's payment page places the order with the method picked (cash on delivery) and hands over to the order's status page. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoPaymentTest {

    @Test
    public void cashOnDeliveryPlacesTheOrderAndOpensItsStatusPage() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString())
                .putBoolean("is_phone_verified", true).putString("phone", "9876543210").commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        // The cart's prices as the server works them out (a dish, its subtotal and the user's total).
        BackendApplication.answer("order/cart.xml", "{\"status\":\"success\",\"order\":{\"items\":["
                + "{\"id\":3,\"item_name\":\"Paneer Roll\",\"quantity\":2,\"type\":\"dish\",\"unit_cost\":60,\"total_cost\":120},"
                + "{\"type\":\"subtotal2\",\"item_name\":\"Subtotal\",\"total_cost\":120},"
                + "{\"type\":\"total_user\",\"item_name\":\"Total\",\"total_cost\":120}]}}");
        BackendApplication.answer("order/make.xml", "{\"status\":\"success\",\"code\":1,\"tab\":{\"id\":\"77\"}}");
        UserAddress address = new UserAddress();
        address.setId(9);
        // As DeliveryMenuActivity.proceed builds it for a known address, with the payment methods of the menu's answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZFragmentContainerActivity.class)
                .putExtra("res_id", 42).putExtra("city_id", 1).putExtra("currency", "Rs.").putExtra("order", new Order())
                .putExtra("addressId", 9).putExtra("selectedAddress", address)
                .putExtra("paymentMethodsCollection", ResponseParser2.parsePaymentMethods(new JsonReader(
                        "{\"valid_payment_methods\":[{\"type\":\"cash\",\"status\":1,\"visible\":1,\"display_text\":\"Cash on delivery\"}]}")))
                .putExtra("PaymentDetailsFragment", true);
        ZFragmentContainerActivity screen = Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();

        // The pay button comes on once the cart's prices are in.
        View pay = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            View button = screen.findViewById(R.id.action_button);
            TextView label = (TextView) screen.findViewById(R.id.action_button_text);
            return button != null && button.isEnabled() && label.getVisibility() == View.VISIBLE
                    && label.getText().toString().contains("120") ? button : null;
        });
        View cash = screen.findViewById(R.id.cash_on_delivery_container);
        assertEquals(View.VISIBLE, cash.getVisibility());
        cash.performClick();
        // The link in the terms under the pay button opens the terms of service in the web view, under its title.
        TextView terms = (TextView) screen.findViewById(R.id.terms_and_conditions_text);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        ZWebView page = Robolectric.buildActivity(ZWebView.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Terms of service", page.getSupportActionBar().getTitle().toString());
        ((EditText) screen.findViewById(R.id.name)).setText("Asha");
        pay.performClick();
        pay.performClick(); // a second tap while the order is on its way places no second order

        Intent status = Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(screen).getNextStartedActivity();
        });
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.startsWith("POST /v2/order/make.xml?")).count());
        assertEquals(ZFragmentContainerActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(status.getBooleanExtra("TabDetailsFragment", false));
        assertEquals("77", status.getStringExtra("tabId"));
    }
}
