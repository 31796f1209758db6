/*
 * WalletJsBridge whose success and failure callbacks first run the inherited handling, then post
 * success or failure on the application event bus under PAYMENT_RESULT. The status argument goes
 * only to the superclass, so both overloads of each callback post the same string.
 */
package com.valvaro.payments2;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core_payments.WalletJsBridge;

public class PaymentEventTracker extends WalletJsBridge {
    public PaymentEventTracker(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(String status) {
        super.onSuccess(status);
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.PAYMENT_RESULT, "success");

    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.PAYMENT_RESULT, "success");
    }

    @Override
    public void onFailure() {
        super.onFailure();
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.PAYMENT_RESULT, "failure");
    }

    @Override
    public void onFailure(String status) {
        super.onFailure(status);
        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.PAYMENT_RESULT, "failure");
    }
}
