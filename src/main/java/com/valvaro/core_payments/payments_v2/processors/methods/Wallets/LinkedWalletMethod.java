package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.content.Context;

import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

/**
 * Class responsible for handling LinkedWallet
 */
public class LinkedWalletMethod extends WalletPaymentMethodBase
{
    /**
     * Initializing constructor
     *
     * @param context   context of call
     * @param processor payment processor
     */
    public LinkedWalletMethod(Context context, PaymentProcessor processor) {
        super(context, processor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> inputData) {
        return super.process(inputData);
    }
}
