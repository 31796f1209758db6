/*
 * Chooses the payment method for an order from the payment mode string in the init data, and
 * builds it with the given context and result listener. Four mode strings are recognised. Any
 * other mode yields null, so callers must handle a null method.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.factory;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.ExtendedWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.LinkedWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.SimpleWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.base.DefaultPaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.cod.CodPaymentMethod;

public class DefaultPaymentMethodFactory extends PaymentMethodFactory {
    @Override
    public BasePaymentMethod createMethod(final Context context,
                                          final PaymentInitData paymentInitData,
                                          final PaymentProcessor resultListener) {
        DefaultPaymentMethod method = null;
        // Switching on a String throws NullPointerException when getPaymentMode() returns null, so
        // the mode must be set before this call. Matching is exact and case-sensitive, so "cod"
        // falls through and the result is null.
        switch (paymentInitData.getPaymentMode()) {
            case "OLA_MONEY":
                method = new LinkedWalletMethod(context, resultListener);
                break;
            case "FREECHARGE":
                method = new SimpleWalletMethod(context, resultListener);
                break;
            case "MOBIKWIK":
                method = new ExtendedWalletMethod(context, resultListener);
                break;
            case "COD":
                method = new CodPaymentMethod(context, resultListener);
                break;
        }
        // Null here means the mode matched no case.
        return method;
    }
}
