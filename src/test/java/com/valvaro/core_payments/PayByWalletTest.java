package com.valvaro.core_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paying from a linked wallet: the wallet's ids go to the backend and the wallet's own page takes over. */
@RunWith(RobolectricTestRunner.class)
public class PayByWalletTest {

    @Test
    public void aLinkedWalletSendsItsIdsAndHandsOverToTheWalletsPage() throws Exception {
        String walletPay = BackendApplication.server.url("/wallet/pay").toString() + "?orderId=77";
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"recommended\":[],\"others\":[{\"displayName\":\"FreeCharge\","
                + "\"paymentType\":\"FREECHARGE\",\"isSaved\":1,\"walletBalance\":\"\",\"gid\":\"23nj1251m1q\",\"mid\":\"M3\","
                + "\"mcgId\":\"MC3\",\"gatewayMerchantHash\":\"GH3\",\"walletId\":0,\"actionUrl\":\"" + walletPay + "\"}]}");
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", PayByMethodTest.VALIDATED);
        BackendApplication.answer("payment/balance", "{\"walletId\":0,\"amount\":120.0}");
        BackendApplication.answer("wallet/pay", "{\"redirectUrl\":\"https://wallet.example/pay/77\"}");
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        // The linked wallet shows its balance; it is short of the order, so the payment starts at once.
        Screens.waitFor(() -> Screens.visibleTexts(page).contains("\u20b9120.0") ? true : null);
        assertTrue(Screens.visibleTexts(page).contains("FreeCharge"));
        PayByMethodTest.row(page, R.id.others_list, 0).performClick();

        // The wallet's page opens on the address the backend gave for the order.
        Intent wallet = Screens.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
            return next != null && WalletWebViewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertEquals("https://wallet.example/pay/77", wallet.getStringExtra("url"));
        assertTrue(PayByMethodTest.body("order/77/payment_mode").contains("\"paymentType\":\"FREECHARGE\""));
        String initiate = PayByMethodTest.body("order/77/payment/initiate");
        assertTrue(initiate, initiate.contains("\"mcgId\":\"MC3\"") && initiate.contains("\"gatewayMerchantHash\":\"GH3\"")
                && initiate.contains("\"paymentGatewayId\":\"23nj1251m1q\"") && initiate.contains("\"mid\":\"M3\""));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains(
                "GET /wallet/pay?orderId=77&mcgId=MC3&gid=23nj1251m1q&mid=M3&gatewayMerchantHash=GH3"));
    }
}
