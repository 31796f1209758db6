package com.zalreto.tapzocash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cash wallet: add money, from the wallet's add-money button to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    @Test
    public void addMoneyValidatesTheOrderAndHandsItToThePaymentScreen() {
        Screens.signIn();
        BackendApplication.answer("topup/landing", "{\"topupLimit\":3000,\"denominations\":[200,1000,2500]}");
        BackendApplication.answer("topup/validate", "{\"isValid\":true,\"amount\":500,\"convenienceFee\":0}");
        BackendApplication.answer("wallet/v1/initiate", "{\"isValid\":true,\"order\":{\"id\":77,\"orderId\":77,"
                + "\"txnId\":\"T77\",\"paymentDetails\":{\"payableAmount\":500}}}");
        BackendApplication.answer("order/validate/77", "{\"status\":true}");

        // As the wallet's add-money button builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddValvaroCashActivity.class);
        intent.putExtra("landing_source", "wallet_center");
        AddValvaroCashActivity activity = Robolectric.buildActivity(AddValvaroCashActivity.class, intent).setup().get();
        Screens.waitFor(() -> BackendApplication.requests.stream().anyMatch(r -> r.contains("topup/landing")) ? true : null);
        Screens.waitFor(() -> activity.findViewById(R.id.add_cash_proceed_to_pay));
        List<String> texts = Screens.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Add money") && Collections.disjoint(texts, Arrays.asList("Negative", "Positive", "Network error")));

        EditText amount = activity.findViewById(R.id.added_cash_input_et); // below the amounts to pick, scrolled to
        amount.requestRectangleOnScreen(new Rect(0, 0, amount.getWidth(), amount.getHeight()), true);
        Screens.assertOnScreen(amount);
        amount.setText("500");
        Screens.waitFor(() -> activity.findViewById(R.id.add_cash_proceed_to_pay).isEnabled() ? true : null);
        Screens.assertOnScreen(activity.findViewById(R.id.add_cash_proceed_to_pay));
        activity.findViewById(R.id.add_cash_proceed_to_pay).performClick();

        Intent payment = Screens.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(77L, ((OrderDataBean) payment.getSerializableExtra("order_data")).order.orderId);
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /checkout/loyalty/wallet/v1/initiate")));
    }

    @Test
    public void aFailedAmountCheckShowsTheErrorView() {
        Screens.signIn();
        BackendApplication.answer("topup/landing", "{\"topupLimit\":3000,\"denominations\":[200,1000,2500]}");
        BackendApplication.answer("topup/validate", new MockResponse().setResponseCode(500));
        AddValvaroCashActivity activity = Robolectric.buildActivity(AddValvaroCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddValvaroCashActivity.class)).setup().get();
        EditText amount = Screens.waitFor(() -> activity.findViewById(R.id.added_cash_input_et));
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Add money") ? true : null);
        amount.setText("500");

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Internet not connected") ? true : null);
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.contains("topup/validate")));
    }
}
