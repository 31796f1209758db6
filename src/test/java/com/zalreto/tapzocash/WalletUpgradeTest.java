package com.zalreto.tapzocash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.utilities.ValvaroCashManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The cash wallet's KYC upgrade: Aadhaar number, OTP, upgraded. */
@RunWith(RobolectricTestRunner.class)
public class WalletUpgradeTest {

    @Test
    public void aadhaarAndOtpUpgradeTheWallet() {
        Screens.signIn();
        GarmeFenCash config = new GarmeFenCash();
        config.showUpgradeAlert = true;
        ValvaroCashManager.setConfig(config);
        BackendApplication.answer("ekyc/getotp", "{\"success\":true,\"reqRefNo\":\"R1\"}");
        BackendApplication.answer("ekyc/getaadhaar", "{\"success\":true,\"msg\":\"Your wallet is upgraded\"}");

        // As the wallet's upgrade row starts it.
        ValvaroCashUpgradeActivity activity = Robolectric.buildActivity(ValvaroCashUpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvaroCashUpgradeActivity.class)).setup().visible().get();
        assertTrue(Collections.disjoint(Screens.visibleTexts(activity), Arrays.asList("Negative", "Positive")));
        ((EditText) activity.findViewById(R.id.wallet_upgrade_aadhar_num)).setText("123412341234");
        assertTrue(Screens.visibleTexts(activity).contains("Verify"));
        Screens.assertOnScreen(activity.findViewById(R.id.verify_aadhar_num));
        activity.findViewById(R.id.verify_aadhar_num).performClick();

        DialogFragment otp = Screens.waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("valvaro_cash_upgrade_verify_otp_dialog"));
        Screens.waitFor(otp::getView);
        ((EditText) otp.getView().findViewById(R.id.otp_text)).setText("4321");
        otp.getView().findViewById(R.id.submit_button).performClick();

        DialogFragment done = Screens.waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("VALVARO_CASH_UPGRADE_ALERT_DIALOG"));
        assertNotNull(done);
        assertTrue(ValvaroCashManager.getConfig().isUpgraded);
        assertTrue(BackendApplication.requests.contains("POST /notification/ekyc/getaadhaar"));
        assertEquals(1, BackendApplication.requests.stream().filter(r -> r.contains("ekyc/getotp")).count());
    }

    @Test
    public void theOtpDialogOpensAfterTheUserLeftTheScreenWhileItWasRequested() {
        Screens.signIn();
        BackendApplication.answer("ekyc/getotp", new MockResponse()
                .setBody("{\"success\":true,\"reqRefNo\":\"R1\"}").setBodyDelay(1, TimeUnit.SECONDS));
        ActivityController<ValvaroCashUpgradeActivity> screen = Robolectric.buildActivity(ValvaroCashUpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvaroCashUpgradeActivity.class)).setup().visible();
        ValvaroCashUpgradeActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.wallet_upgrade_aadhar_num)).setText("123412341234");
        activity.findViewById(R.id.verify_aadhar_num).performClick();
        // The user goes to the home screen before the answer comes.
        screen.pause().stop().saveInstanceState(new Bundle());

        assertNotNull(Screens.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("valvaro_cash_upgrade_verify_otp_dialog")));
    }
}
