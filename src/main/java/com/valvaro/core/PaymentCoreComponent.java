/*
 * Declares the payment component, which depends on MainComponent, uses PaymentCoreModule, and
 * exposes the PaymentApi and WalletApi services.
 */
package com.valvaro.core;

import com.zalreto.di.MainComponent;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.api.WalletApi;

@dagger.Component(
        modules = PaymentCoreModule.class,
        dependencies = MainComponent.class
)
public interface PaymentCoreComponent {


    PaymentApi paymentApi();
    WalletApi  walletApi();
}
