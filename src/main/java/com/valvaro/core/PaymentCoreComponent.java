package com.valvaro.core;

import com.zalreto.di.MainComponent;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.wallets.api.WalletApi;

/**
 * Component built from PaymentCoreModule and depending on MainComponent.
 */
@a.a_2(
        a = PaymentCoreModule.class,
        b = MainComponent.class
)
public interface PaymentCoreComponent {


    PaymentApi paymentService();
    WalletApi  walletService();
}
