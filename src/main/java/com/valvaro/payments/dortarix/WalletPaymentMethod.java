/*
 * Wallet dortarix payment. After the base process stores the extras, it builds an SDK
 * WalletPayment for the order and starts it; the result arrives through the base callbacks, so
 * process returns null.
 */
package com.valvaro.payments.dortarix;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import in.dortarix.ec.sdk.api.core.WalletPayment;

import java.util.HashMap;

public class WalletPaymentMethod extends DortarixPaymentMethod {


    public WalletPaymentMethod(Context context, PaymentProcessor paymentProcessor) {
        super(context, paymentProcessor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> extras) {
        // Must run first, because it sets orderData and paymentData.
        super.process(extras);

        WalletPayment walletPayment = new WalletPayment();
        walletPayment.setOrderId(orderData.order.orderId + "");
        // The wallet comes from the init data's bankcode field; paymentData must be WalletInitData
        // or the cast throws.
        walletPayment.setWallet(((WalletInitData) paymentData).bankcode);
        startPayment(walletPayment);

        return null;
    }
}
