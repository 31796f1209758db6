/*
 * Routes payment deep links by their first path segment: "wallet_center" opens WalletActivity, and
 * any other link, including one with no path, opens LandingActivity.
 */
package com.valvaro.payments;

import android.net.Uri;

import com.zalreto.activity.deeplink.DeepLinkHandler;
import com.zalreto.activity.deeplink.DeepLinkIntents;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.landing.LandingActivity;
import com.valvaro.core_payments.wallets.activities.WalletActivity;

import java.util.List;
import java.util.Map;

public class PaymentDeeplinkHandler implements DeepLinkHandler {

    @Override
    public IntentAction getIntentAction(Uri deeplinkUri, List<String> pathSegments, Map<String, String> queryParameters) {
        // The empty check comes first because get(0) on an empty list would throw
        // IndexOutOfBoundsException.
        if (pathSegments.size() == 0) {
            return DeepLinkIntents.newActionForClass(deeplinkUri, LandingActivity.class);
        } else if (pathSegments.get(0).equals("wallet_center")) {
            return buildWalletAction(deeplinkUri);
        }
        return DeepLinkIntents.newActionForClass(deeplinkUri, LandingActivity.class);
    }

    private static IntentAction buildWalletAction(Uri deeplinkUri) {
        return DeepLinkIntents.newActionForClass(deeplinkUri, WalletActivity.class);
    }
}
