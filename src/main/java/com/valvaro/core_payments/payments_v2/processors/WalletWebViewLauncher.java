/*
 * Starts WalletWebViewActivity as a new task. The action payload goes in the "url" extra, along
 * with the order type and a true "wallet_identifier" flag.
 */
package com.valvaro.core_payments.payments_v2.processors;

import android.content.Context;
import android.content.Intent;

import com.valvaro.core_payments.WalletWebViewActivity;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.WalletPaymentMethodBase;
import com.valvaro.core_payments.payments_v2.processors.action.ActionRequest;

public class WalletWebViewLauncher {

    public static void launch(Context context, ActionRequest actionRequest, WalletPaymentMethodBase.ResultDispatcher paymentCallback, String orderType) {
        Intent intent = new Intent(context, WalletWebViewActivity.class);
        intent.putExtra("wallet_identifier", true);
        intent.putExtra("url", actionRequest.payload);
        intent.putExtra("orderType",orderType);
        // The callback travels through a static field rather than the Intent, so a later launch
        // replaces the dispatcher set by an earlier one.
        WalletWebViewActivity.paymentCallback = paymentCallback;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
