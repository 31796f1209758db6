package com.valvaro.core;

import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.api.WalletApi;

import h.m;

@a.e_2
public class PaymentCoreModule {

    /**
     * Both services come from the same qualified "baseRetrofit" instance, so they share its base
     * URL and client.
     */
    @a.f_2
    public PaymentApi providePaymentService(@javax.a.b_2(a = "baseRetrofit") m baseRetrofit) {
        return baseRetrofit.a(PaymentApi.class);
    }

    @a.f_2
    public WalletApi provideWalletService(@javax.a.b_2(a = "baseRetrofit") m baseRetrofit) {
        return baseRetrofit.a(WalletApi.class);
    }
}
