/*
 * PaymentMethodProvider for dortarix. Each call builds a new DortarixPaymentMethodFactory and
 * returns its method for the given init data, so callers get null for an unsupported payment mode.
 */
package com.valvaro.payments.provider;

import android.content.Context;

import com.valvaro.core.PaymentMethodProvider;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.factory.PaymentMethodFactory;
import com.valvaro.payments.factory.DortarixPaymentMethodFactory;

public class DortarixPaymentMethodProvider implements PaymentMethodProvider {
    @Override
    public BasePaymentMethod getPaymentMethod(Context context, PaymentInitData paymentData, PaymentProcessor processor) {

        PaymentMethodFactory paymentMethodFactory = new DortarixPaymentMethodFactory();

        return paymentMethodFactory.createMethod(context,paymentData,processor);
    }
}
