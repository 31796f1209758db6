/*
 * Chooses the concrete payment method for a payment from the gid string in its init data. It
 * builds that method with the given Android context and processor chain, and callers then drive it
 * through process.
 */
package com.valvaro.core_payments.payments_v2.processors.methods;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.cod.CodPaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.AmazonPayPaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.ExtendedWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.LinkedWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.SimpleWalletMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.Wallets.WalletPaymentMethod;

public class PaymentMethodFactory {

    public static BasePaymentMethod createMethod(Context context, PaymentInitData initData, PaymentProcessor processor) {
        BasePaymentMethod paymentMethod = null;
        // The switch compares gid with String.equals, so a null gid throws NullPointerException
        // before any case is tried. Each matched value constructs exactly one method and breaks,
        // so cases never fall through into one another.
        switch (initData.gid) {
            case "": {
                paymentMethod = new CodPaymentMethod(context, processor);
                break;
            }
            case "23nj1251m1q": {
                paymentMethod = new LinkedWalletMethod(context, processor);
                break;
            }
            case "9cb6344w42c": {
                paymentMethod = new ExtendedWalletMethod(context, processor);
                break;
            }
            case "45b6394w22q": {
                paymentMethod = new SimpleWalletMethod(context, processor);
                break;
            }
            case "45b63955w2xq": {
                paymentMethod = new AmazonPayPaymentMethod(context, processor);
                break;
            }
            case "103": {
                paymentMethod = new WalletPaymentMethod(context, processor);
                break;
            }

        }
        // When gid matches no case, paymentMethod keeps its initial null and that null is
        // returned, so callers must check it before calling process.
        return paymentMethod;
    }
}
