/*
 * Completes a payment with no external step: process at once dispatches success for the init
 * data's order id and returns that same data.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.cod;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.DefaultPaymentMethod;

import java.util.HashMap;

public class CodPaymentMethod extends DefaultPaymentMethod {
    public CodPaymentMethod(final Context context, final PaymentProcessor resultListener) {
        super(context, resultListener);
    }

    @Override
    public PaymentInitData process(final HashMap<String, Object> params) {
        // The "payment_init_data" entry must be present. A missing entry casts to null, and
        // reading orderId then throws NullPointerException before any status is sent.
        final PaymentInitData data = (PaymentInitData) params.get("payment_init_data");
        dispatchResult(new PaymentSuccess(data.orderId));
        return data;
    }
}
