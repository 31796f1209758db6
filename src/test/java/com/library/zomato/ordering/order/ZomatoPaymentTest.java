package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Pay: the checkout's payment page places the order with the method picked (cash on delivery, a linked wallet) and hands over to the order's status page. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoPaymentTest {

    @Test
    public void cashOnDeliveryPlacesTheOrderAndOpensItsStatusPage() {
        ZFragmentContainerActivity screen = openPayment(
                "{\"valid_payment_methods\":[{\"type\":\"cash\",\"status\":1,\"visible\":1,\"display_text\":\"Cash on delivery\"}]}");
        View pay = payButton(screen, "120");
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

    @Test
    public void aLinkedWalletIsPickedAndPaysTheOrder() throws Exception {
        // Cash and the wallets (one payment option each, under the wallets' category), the user's two linked wallets
        // and the one that paid last (Paytm).
        ZFragmentContainerActivity screen = openPayment("{\"valid_payment_methods\":["
                + "{\"type\":\"cash\",\"status\":1,\"visible\":1,\"display_text\":\"Cash on delivery\"},"
                + "{\"type\":\"mobikwik\",\"payment_category\":\"third_party_wallet\",\"status\":1,\"visible\":1,\"recharge_available\":1},"
                + "{\"type\":\"paytm\",\"payment_category\":\"third_party_wallet\",\"status\":1,\"visible\":1,\"recharge_available\":1}],"
                + "\"wallets\":[{\"wallet_id\":32,\"type\":\"mobikwik\",\"balance\":50,\"currency\":\"Rs.\",\"balance_display\":\"Rs.50.00\",\"display_text\":\"MobiKwik\"},"
                + "{\"wallet_id\":31,\"type\":\"paytm\",\"balance\":500,\"currency\":\"Rs.\",\"balance_display\":\"Rs.500.00\",\"display_text\":\"Paytm\"}],"
                + "\"last_wallet_id\":31,\"last_payment_method_type\":\"third_party_wallet\"}");
        payButton(screen, "120");
        ((EditText) screen.findViewById(R.id.name)).setText("Asha");
        // The way and the wallet that paid last are preselected, with the wallet's balance.
        Screens.assertOnScreen(screen.findViewById(R.id.wallet_container));
        assertTrue(Screens.visibleTexts(screen).toString(), Screens.visibleTexts(screen).contains("Paytm (Rs.500.00)"));
        payButton(screen, "Proceed to pay Rs.120.00");

        // MobiKwik's balance is under the amount: paying with it opens its recharge.
        pickWallet(screen, 0, "MobiKwik (Rs.50.00)");
        payButton(screen, "Proceed to pay Rs.120.00").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.fragment) instanceof ExternalWalletRechargeFragment);
        assertTrue(Screens.visibleTexts(screen).toString(), Screens.visibleTexts(screen).contains("Min recharge amount Rs.70.00"));
        screen.onBackPressed();

        // Paytm, the second in the list, pays the order.
        pickWallet(screen, 1, "Paytm (Rs.500.00)");
        payButton(screen, "Proceed to pay Rs.120.00").performClick();
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /v2/order/make.xml?")) ? true : null);
        String body = null;
        for (RecordedRequest sent; (sent = BackendApplication.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            body = sent.getPath().startsWith("/v2/order/make.xml?") ? sent.getBody().readUtf8() : body;
        }
        assertTrue(body, body.contains("payment_method_type=wallet") && body.contains("payment_method_id=31") && body.contains("wallet_type=paytm"));
    }

    /** The payment page as DeliveryMenuActivity.proceed opens it for a known address, with the menu's payment methods. */
    private static ZFragmentContainerActivity openPayment(String paymentMethods) {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString())
                .putBoolean("is_phone_verified", true).putString("phone", "9876543210")
                .putString("access_uuid", "uuid-7").commit(); // the user's session, as the menu's session check stores it
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        // The cart's prices as the server works them out (a dish, its subtotal and the user's total).
        BackendApplication.answer("order/cart.xml", "{\"status\":\"success\",\"order\":{\"items\":["
                + "{\"id\":3,\"item_name\":\"Paneer Roll\",\"quantity\":2,\"type\":\"dish\",\"unit_cost\":60,\"total_cost\":120},"
                + "{\"type\":\"subtotal2\",\"item_name\":\"Subtotal\",\"total_cost\":120},"
                + "{\"type\":\"total_user\",\"item_name\":\"Total\",\"total_cost\":120}]}}");
        BackendApplication.answer("order/make.xml", "{\"status\":\"success\",\"code\":1,\"tab\":{\"id\":\"77\"}}");
        UserAddress address = new UserAddress();
        address.setId(9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZFragmentContainerActivity.class)
                .putExtra("res_id", 42).putExtra("city_id", 1).putExtra("currency", "Rs.").putExtra("order", new Order())
                .putExtra("addressId", 9).putExtra("selectedAddress", address)
                .putExtra("paymentMethodsCollection", ResponseParser2.parsePaymentMethods(new JsonReader(paymentMethods)))
                .putExtra("PaymentDetailsFragment", true);
        return Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();
    }

    /** The pay button, once it is on and its label holds the text (it comes on once the cart's prices are in). */
    private static View payButton(ZFragmentContainerActivity screen, String text) {
        return Screens.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            View button = screen.findViewById(R.id.action_button);
            TextView label = (TextView) screen.findViewById(R.id.action_button_text);
            return button != null && button.isEnabled() && label.getVisibility() == View.VISIBLE
                    && label.getText().toString().contains(text) ? button : null;
        });
    }

    /** Change on the wallet row opens the wallet selector, which lists the linked wallets; the row tapped comes back selected. */
    private static void pickWallet(ZFragmentContainerActivity screen, int row, String shown) {
        // The user scrolls to the wallet's Change.
        View change = Screens.waitFor(() -> {
            View view = screen.findViewById(R.id.wallet_change);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return Screens.onScreen(view) ? view : null;
        });
        change.performClick();
        Intent select = shadowOf(screen).getNextStartedActivity();
        ZFragmentContainerActivity selector = Robolectric.buildActivity(ZFragmentContainerActivity.class, select).setup().get();
        ViewGroup rows = (ViewGroup) ((ViewGroup) selector.getFragmentManager().findFragmentById(R.id.fragment).getView()).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("MobiKwik", "Paytm"), names);
        Screens.waitFor(() -> Screens.onScreen(rows.getChildAt(row)) ? true : null);
        rows.getChildAt(row).performClick();
        shadowOf(screen).receiveResult(select, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.visibleTexts(screen).toString(), Screens.visibleTexts(screen).contains(shown));
    }
}
