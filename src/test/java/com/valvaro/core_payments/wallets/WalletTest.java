package com.valvaro.core_payments.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvaro.core_payments.wallets.activities.WalletActivity;
import com.zalreto.BackendApplication;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.transactions.recharge.AuditActivity;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        // As the app's wallet link opens it.
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/wallet_center").getIntent();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(wallet).contains("\u20b9250") ? true : null);
        assertTrue(Screens.visibleTexts(wallet).contains("Use it on any order"));
        // The referral card and, after it, the usage section fill from the wallet's info.
        Screens.waitFor(() -> Screens.visibleTexts(wallet).containsAll(Arrays.asList("Invite friends", "Invite", "Use your balance on")) ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /notification/batch"));

        wallet.findViewById(R.id.add_money).performClick();
        Intent addMoney = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AddValvaroCashActivity.class.getName(), addMoney.getComponent().getClassName());
        wallet.findViewById(R.id.view_statement).performClick();
        assertEquals(AuditActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
