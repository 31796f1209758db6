package com.valvaro.core;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

/**
 * An interface providing an instance of the payment method.
 */
public interface PaymentMethodProvider {
    /**
     * Creates and returns an instance of {@link BasePaymentMethod}
     */
    BasePaymentMethod getPaymentMethod(Context context,
                                       PaymentInitData paymentData,
                                       PaymentProcessor paymentProcessor);
}
