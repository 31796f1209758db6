/*
 * Picks the PayU payment processor for a payment by its mode string: cards, a set of wallets, or
 * net banking, each built with the given context and processor.
 */
package com.valvaro.payu.mode;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.factory.PaymentMethodFactory;
import com.valvaro.payu.payment.CardPaymentProcessor;
import com.valvaro.payu.payment.NetBankingPaymentProcessor;
import com.valvaro.payu.payment.WalletPaymentProcessor;

public class PayuModeFactory extends PaymentMethodFactory {
    @Override
    public BasePaymentMethod createMethod(Context context, PaymentInitData initData, PaymentProcessor paymentProcessor) {
        BasePaymentMethod paymentMethod = null;
        String mode = initData.getPaymentMode();
        // Matching is exact and case-sensitive: "PAYZAPP" gives a WalletPaymentProcessor, while
        // "payzapp" or any unknown mode returns null, and a null mode throws NullPointerException.
        switch (mode) {
            case "CC_DC":
                paymentMethod = new CardPaymentProcessor(context, paymentProcessor);
                break;
            // Six wallet mode strings fall through to the same processor.
            case "payu_wallet":
            case "PAYZAPP":
            case "YPAY_CASH":
            case "PAYCASH":
            case "OXIGEN_WALLET":
            case "AIRTEL_MONEY":
                paymentMethod = new WalletPaymentProcessor(context, paymentProcessor);
                break;
            case "NET_BANKING":
                paymentMethod = new NetBankingPaymentProcessor(context, paymentProcessor);
        }
        return paymentMethod;
    }
}
