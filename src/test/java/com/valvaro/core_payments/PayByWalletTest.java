package com.valvaro.core_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.core_payments.wallets.OtpSmsReceiver;
import com.valvaro.core_payments.wallets.WalletOtpDialog;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** Paying from a wallet (a linked one, or one linked by the OTP read from its SMS): its ids go to the backend, its own page takes over. */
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

    @Test
    public void aNewWalletIsLinkedByTheOtpFromItsSmsAndThenPays() throws Exception {
        String walletPay = BackendApplication.server.url("/wallet/link/pay").toString() + "?orderId=77";
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"recommended\":[],\"others\":[{\"displayName\":\"Paytm\","
                + "\"paymentType\":\"PAYTM_WALLET\",\"isSaved\":0,\"walletId\":5,\"gid\":\"23nj1251m1q\",\"mid\":\"M5\","
                + "\"mcgId\":\"MC5\",\"gatewayMerchantHash\":\"GH5\"}]}");
        BackendApplication.answer("payment/otp/generate", "{\"status\":\"SUCCESS\"}");
        BackendApplication.answer("payment/otp/validate", "{\"status\":\"SUCCESS\",\"actionUrl\":\"" + walletPay + "\"}");
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        BackendApplication.answer("order/77/payment/initiate", PayByMethodTest.VALIDATED);
        BackendApplication.answer("wallet/link/pay", "{\"redirectUrl\":\"https://wallet.example/pay/77\"}");
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        WalletOtpDialog otp = Screens.waitFor(() -> page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletOtpDialog && f.getView() != null).map(f -> (WalletOtpDialog) f).findFirst().orElse(null));
        ((TextView) otp.getView().findViewById(R.id.user_phone_number_text)).setText("9800000001");
        otp.getView().findViewById(R.id.button_rcv_otp).performClick();
        Screens.waitFor(() -> otp.getView().findViewById(R.id.enter_mobile_number).getVisibility() == View.GONE
                && shadowOf(RuntimeEnvironment.application).getRegisteredReceivers().stream()
                        .anyMatch(r -> r.broadcastReceiver instanceof OtpSmsReceiver) ? true : null);
        // Submit before any code asks for it.
        View submit = otp.getView().findViewById(R.id.submit_button);
        Screens.assertOnScreen(submit);
        submit.performClick();
        assertEquals("Enter the OTP", ShadowToast.getTextOfLatestToast());

        // The wallet's SMS arrives; its code is read and sent without a tap.
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED");
        received.putExtra("pdus", new Object[] {sms("VM-PAYTMB", "638214 is your Paytm OTP")});
        page.sendBroadcast(received, Manifest.permission.RECEIVE_SMS);
        android.telephony.SmsMessage dbg = android.telephony.SmsMessage.createFromPdu(sms("VM-PAYTMB", "638214 is your Paytm OTP"));

        Intent wallet = Screens.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
            return next != null && WalletWebViewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertEquals("https://wallet.example/pay/77", wallet.getStringExtra("url"));
        String validate = PayByMethodTest.body("payment/otp/validate");
        assertTrue(validate, validate.contains("\"otp\":\"638214\"") && validate.contains("\"phone\":\"9800000001\"")
                && validate.contains("\"txnId\":\"T77\"") && validate.contains("\"mcgId\":\"MC5\""));
        assertTrue(PayByMethodTest.body("order/77/payment/initiate").contains("\"mcgId\":\"MC5\""));
        assertTrue(PayByMethodTest.body("payment/otp/generate").contains("\"orderId\":77"));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.contains(
                "GET /wallet/link/pay?orderId=77&mcgId=MC5&gid=23nj1251m1q&mid=M5&gatewayMerchantHash=GH5"));
    }

    @Test
    public void aPayuWalletWhosePaymentCannotBeMadeShowsTheFailureScreen() throws Exception {
        BackendApplication.answer("payment/modes/77", "{\"pricing\":500,\"recommended\":[],\"others\":[{\"displayName\":\"Airtel Money\","
                + "\"paymentType\":\"AIRTEL_MONEY\",\"payuWalletIndentifier\":true,\"isSaved\":0,\"gid\":\"100\",\"mid\":\"M1\","
                + "\"mcgId\":\"MC1\",\"bankCode\":\"AMON\",\"pgIdentifier\":\"CASH\"}]}");
        BackendApplication.answer("order/77/payment_mode", "{\"orderId\":77}");
        // The order comes back without its customer, so the gateway's form cannot be made.
        BackendApplication.answer("order/77/payment/initiate", PayByMethodTest.VALIDATED);
        PayUBaseActivity page = PayByMethodTest.openPaymentPage();

        PayByMethodTest.row(page, R.id.others_list, 0).performClick();
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.payment_failed_label) != null).findFirst().orElse(null));
        assertTrue(PayByMethodTest.body("order/77/payment_mode").contains("\"paymentType\":\"AIRTEL_MONEY\""));
    }

    /** GSM 7-bit packing of plain ASCII letters, digits and spaces. */
    private static byte[] pack(String text) {
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0, bit = 0; i < text.length(); i++) {
            for (int b = 0; b < 7; b++, bit++) {
                if ((text.charAt(i) >> b & 1) != 0) {
                    out[bit / 8] |= 1 << (bit % 8);
                }
            }
        }
        return out;
    }

    /** An SMS-DELIVER PDU from an alphanumeric sender, as the phone hands it to SMS receivers. */
    public static byte[] sms(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        pdu.write(pack(sender), 0, pack(sender).length);
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[] {0x62, 0x21, 0x31, 0x00, 0x00, 0x00, 0x00}, 0, 7);
        pdu.write(body.length());
        pdu.write(pack(body), 0, pack(body).length);
        return pdu.toByteArray();
    }
}
