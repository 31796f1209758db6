/*
 * Adds nothing to the base class; the factory builds its methods as this type, and concrete
 * methods extend it.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.base;

import android.content.Context;

import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

public abstract class DefaultPaymentMethod extends BasePaymentMethod {

    public DefaultPaymentMethod(final Context context, final PaymentProcessor resultListener) {
        super(context, resultListener);
    }

}
