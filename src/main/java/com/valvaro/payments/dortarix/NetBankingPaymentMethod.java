/*
 * Net banking dortarix payment. After the base process stores the extras, it builds an SDK
 * NetBankingPayment for the order with the init data's bank code and starts it; the result arrives
 * through the base callbacks, so process returns null.
 */
package com.valvaro.payments.dortarix;

import android.content.Context;

import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.init.PaymentInitData;

import in.dortarix.ec.sdk.api.core.NetBankingPayment;

import java.util.HashMap;

public class NetBankingPaymentMethod extends DortarixPaymentMethod {

    public NetBankingPaymentMethod(Context context, PaymentProcessor paymentProcessor) {
        super(context, paymentProcessor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> extras) {
        // Must run first, because it sets the orderData and paymentData read below.
        super.process(extras);

        NetBankingPayment netBankingPayment = new NetBankingPayment();
        netBankingPayment.setOrderId(orderData.order.orderId + "");
        // paymentData must be NetBankingInitData or the cast throws ClassCastException.
        netBankingPayment.setBank(((NetBankingInitData)paymentData).bankcode);
        startPayment(netBankingPayment);

        return null;
    }
}
