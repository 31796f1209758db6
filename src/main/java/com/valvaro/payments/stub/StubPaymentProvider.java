/*
 * Payment method provider that ignores its arguments and returns null for every call, so callers
 * of getPaymentMethod receive no payment method.
 */
package com.valvaro.payments.stub;

import android.content.Context;

import com.valvaro.core.PaymentMethodProvider;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

public class StubPaymentProvider implements PaymentMethodProvider{
    @Override
    public BasePaymentMethod getPaymentMethod(Context context,
                                              PaymentInitData paymentInitData, PaymentProcessor paymentProcessor) {
        return null;
    }
}
