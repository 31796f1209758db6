/*
 * Abstract factory that turns a payment's init data into the BasePaymentMethod to run, wiring in
 * the context and the processor that will receive its statuses; subclasses decide the mapping.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.factory;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

public abstract class PaymentMethodFactory {
    public abstract BasePaymentMethod createMethod(final Context context,
                                                   final PaymentInitData paymentInitData,
                                                   final PaymentProcessor resultListener);
}
