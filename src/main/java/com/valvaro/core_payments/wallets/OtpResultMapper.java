/*
 * Hands out one shared rx Func1 that casts each value to OrderSummary and returns whatever
 * WalletOtpDialog.parseErrorResponse gives back for it.
 */
package com.valvaro.core_payments.wallets;

import com.zalreto.data.payment.OrderSummary;

import rx.functions.Func1;

final class OtpResultMapper implements Func1 {

    private static final OtpResultMapper INSTANCE = new OtpResultMapper();

    private OtpResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object orderSummary) {
        return WalletOtpDialog.parseErrorResponse((OrderSummary) orderSummary);
    }
}
