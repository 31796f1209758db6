/*
 * Supplies PaymentApi and WalletApi by asking the Retrofit instance named baseRetrofit to create
 * an implementation of each interface; the module keeps no state of its own.
 */
package com.valvaro.core;

import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.api.WalletApi;

import retrofit2.Retrofit;

@dagger.Module
public class PaymentCoreModule {

    @dagger.Provides
    public PaymentApi providePaymentService(@javax.inject.Named("baseRetrofit") Retrofit baseRetrofit) {
        return baseRetrofit.create(PaymentApi.class);
    }

    @dagger.Provides
    public WalletApi provideWalletService(@javax.inject.Named("baseRetrofit") Retrofit baseRetrofit) {
        return baseRetrofit.create(WalletApi.class);
    }
}
