/*
 * Wallet payment method whose process step defers wholly to WalletPaymentMethodBase, so it fetches
 * the action URL and opens the wallet web view exactly as the base does.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

public class ExtendedWalletMethod extends WalletPaymentMethodBase {

    public ExtendedWalletMethod(Context context, PaymentProcessor processor) {
        super(context, processor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> inputData) {
        return super.process(inputData);
    }
}
