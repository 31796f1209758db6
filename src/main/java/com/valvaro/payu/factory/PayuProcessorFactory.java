/*
 * Adapts the PaymentMethodProvider contract to PayuModeFactory, so the PayU branch of the provider
 * gets a method chosen by payment mode.
 */
package com.valvaro.payu.factory;

import android.content.Context;

import com.valvaro.core.PaymentMethodProvider;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.payu.mode.PayuModeFactory;

public class PayuProcessorFactory implements PaymentMethodProvider {

    @Override
    public BasePaymentMethod getPaymentMethod(Context context, PaymentInitData initData, PaymentProcessor paymentProcessor) {
        // A new factory is built on each call, and its result is returned unchanged, including
        // null for an unknown mode.
        return new PayuModeFactory().createMethod(context, initData, paymentProcessor);
    }
}
