package com.valvaro.core_payments.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.linearlistview.LinearListView;
import com.valvaro.core_payments.PayByMethodTest;
import com.valvaro.core_payments.PayByWalletTest;
import com.valvaro.core_payments.wallets.activities.WalletActivity;
import com.valvaro.core_payments.wallets.activities.WalletOtpActivity;
import com.valvaro.core_payments.wallets.fragments.WalletEnterOtpFragment;
import com.valvaro.core_payments.wallets.fragments.WalletRequestOtpFragment;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.utilities.ValvaroCashManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;

/** The wallet center: the cash balance, the referral card and the usage section from the wallet's batch call; add money and the statement from there. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheCashBalanceAndOpensAddMoneyAndTheStatement() {
        Screens.signIn();
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{\"pointsAvailable\":250,"
                + "\"showLowBalanceAlert\":true,\"showValvaroCashAddition\":true,\"subHeaderText\":\"Use it on any order\"}},"
                + "{\"code\":200,\"body\":[]},{\"code\":200,\"body\":{\"referral\":{\"title\":\"Invite friends\",\"cta_name\":\"Invite\"},"
                + "\"wallet_balance_usages\":{\"title\":\"Use your balance on\",\"data\":[{\"name\":\"Cabs\"},{\"name\":\"Food\"}]}}}]");

        // The cash config that an earlier visit stored lets the wallet show its add-money button at once.
        GarmeFenCash earlier = new GarmeFenCash();
        earlier.showValvaroCashAddition = true;
        ValvaroCashManager.setConfig(earlier);

        // As the app's wallet link opens it.
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center").getIntent();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(wallet).contains("\u20b9250") ? true : null);
        assertTrue(Screens.visibleTexts(wallet).contains("Use it on any order"));
        assertTrue(Collections.disjoint(Screens.visibleTexts(wallet), Arrays.asList("Negative", "Positive")));
        // The referral card and, after it, the usage section fill from the wallet's info.
        Screens.waitFor(() -> Screens.visibleTexts(wallet).containsAll(Arrays.asList("Invite friends", "Invite", "Use your balance on")) ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /notification/batch"));

        Screens.assertOnScreen(wallet.findViewById(R.id.add_money));
        wallet.findViewById(R.id.add_money).performClick();
        Intent addMoney = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AddValvaroCashActivity.class.getName(), addMoney.getComponent().getClassName());
        View statement = wallet.findViewById(R.id.view_statement); // below the balance and the referral card, scrolled to
        statement.requestRectangleOnScreen(new Rect(0, 0, statement.getWidth(), statement.getHeight()), true);
        Screens.assertOnScreen(statement);
        statement.performClick();
        assertEquals(AuditActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWalletFromTheListIsLinkedByItsNumberAndOtp() throws Exception {
        Screens.signIn();
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{\"pointsAvailable\":250}},"
                + "{\"code\":200,\"body\":[{\"displayName\":\"Ola Money\",\"paymentType\":\"OLA_MONEY\",\"isSaved\":0,\"walletId\":1,"
                + "\"mcgId\":\"MC1\"},{\"displayName\":\"Mobikwik\",\"paymentType\":\"MOBIKWIK\",\"isSaved\":0,\"walletId\":4,"
                + "\"mcgId\":\"MC4\"}]},{\"code\":200,\"body\":{}}]");
        BackendApplication.answer("payment/otp/generate", "{\"status\":\"SUCCESS\"}");
        BackendApplication.answer("payment/otp/validate", "{\"status\":\"SUCCESS\"}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center").getIntent();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();

        // The second wallet that isn't linked yet opens the linking screen.
        View row = Screens.waitFor(() -> ((LinearListView) wallet.findViewById(R.id.wallet_items)).getChildCount() == 2
                ? ((LinearListView) wallet.findViewById(R.id.wallet_items)).getChildAt(1) : null);
        assertNull(row.findViewById(R.id.balance_progress_bar));
        // The row's body, which takes the tap, holds its name and its Connect word.
        View body = row.findViewById(R.id.main_content);
        body.requestRectangleOnScreen(new Rect(0, 0, body.getWidth(), body.getHeight()), true);
        Screens.assertOnScreen(body);
        assertEquals("Mobikwik", ((TextView) body.findViewById(R.id.wallet_title)).getText().toString());
        assertEquals("Connect", ((TextView) body.findViewById(R.id.wallet_connect)).getText().toString());
        body.performClick();
        Intent link = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletOtpActivity.class.getName(), link.getComponent().getClassName());
        WalletOtpActivity otp = Robolectric.buildActivity(WalletOtpActivity.class, link).setup().get();

        // The number, then Next: the OTP step asks for the code; "change number" goes back to the number step.
        ((TextView) otp.findViewById(R.id.mobile_no)).setText("9800000004");
        otp.findViewById(R.id.next_button).performClick();
        Screens.waitFor(() -> shown(otp) instanceof WalletEnterOtpFragment ? true : null);
        // Resend and change number are taps a user can see and reach, each with its word.
        assertTrue(Screens.visibleTexts(otp).toString(), Screens.visibleTexts(otp).containsAll(Arrays.asList("Resend OTP", "Change number")));
        Screens.assertOnScreen(otp.findViewById(R.id.resend_layout));
        Screens.assertOnScreen(otp.findViewById(R.id.change_number_layout));
        otp.findViewById(R.id.change_number_layout).performClick();
        Screens.waitFor(() -> shown(otp) instanceof WalletRequestOtpFragment ? true : null);
        ((TextView) otp.findViewById(R.id.mobile_no)).setText("9800000005");
        otp.findViewById(R.id.next_button).performClick();
        Screens.waitFor(() -> shown(otp) instanceof WalletEnterOtpFragment
                && Screens.visibleTexts(otp).contains("+91 9800000005") ? true : null);

        // The code typed and sent from the keyboard links the wallet and closes the screen.
        TextView code = (TextView) otp.findViewById(R.id.enter_otp);
        code.setText("4821");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitFor(() -> otp.isFinishing() ? true : null);
        String generate = PayByMethodTest.body("payment/otp/generate");
        assertTrue(generate, generate.contains("\"phone\":\"9800000005\"") && generate.contains("\"walletId\":4")
                && generate.contains("\"mcgid\":\"MC4\""));
        String validate = PayByMethodTest.body("payment/otp/validate");
        assertTrue(validate, validate.contains("\"otp\":\"4821\"") && validate.contains("\"phone\":\"9800000005\"")
                && validate.contains("\"walletId\":4"));
    }

    @Test
    public void anOtpSmsAfterARetryIsSentOnce() throws Exception {
        Screens.signIn();
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{}},{\"code\":200,\"body\":[{\"displayName\":"
                + "\"Mobikwik\",\"paymentType\":\"MOBIKWIK\",\"isSaved\":0,\"walletId\":4,\"mcgId\":\"MC4\"}]},{\"code\":200,\"body\":{}}]");
        BackendApplication.answer("payment/otp/generate", new MockResponse().setResponseCode(500));
        BackendApplication.answer("payment/otp/validate", "{\"status\":\"SUCCESS\"}");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center").getIntent()).setup().get();
        Screens.waitFor(() -> ((LinearListView) wallet.findViewById(R.id.wallet_items)).getChildAt(0)).findViewById(R.id.main_content).performClick();
        WalletOtpActivity otp = Robolectric.buildActivity(WalletOtpActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ((TextView) otp.findViewById(R.id.mobile_no)).setText("9800000004");
        otp.findViewById(R.id.next_button).performClick();

        // The OTP request fails; Retry asks again and the screen starts over.
        View retry = Screens.waitFor(() -> otp.findViewById(R.id.on_error_reload_text) != null
                && otp.findViewById(R.id.on_error_reload_text).isShown() ? otp.findViewById(R.id.on_error_reload_text) : null);
        BackendApplication.answer("payment/otp/generate", "{\"status\":\"SUCCESS\"}");
        retry.performClick();
        Screens.waitFor(() -> otp.findViewById(R.id.enter_otp).isShown() ? true : null);

        // The wallet's SMS is read and its code sent once.
        otp.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {PayByWalletTest.sms("VM-MOBIKW", "4821 is your OTP")}), Manifest.permission.RECEIVE_SMS);
        Screens.waitFor(() -> otp.isFinishing() ? true : null);
        assertTrue(PayByMethodTest.body("payment/otp/validate").contains("\"otp\":\"4821\""));
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.contains("payment/otp/validate")).count());
    }

    private static Fragment shown(WalletOtpActivity otp) {
        Fragment shown = otp.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return shown != null && shown.getView() != null && shown.getView().isShown() ? shown : null;
    }
}
