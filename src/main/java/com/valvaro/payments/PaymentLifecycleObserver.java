package com.valvaro.payments;

import com.valvaro.core.OrderPaymentHandler;
import com.valvaro.core.PaymentsProviderBase;
import com.valvaro.payments.core.ValvaroPaymentsProvider;

/**
 * Supplies the Valvaro payments provider to the shared order payment handling.
 */
public class PaymentLifecycleObserver extends OrderPaymentHandler {

     private ValvaroPaymentsProvider provider;

    public PaymentLifecycleObserver(ValvaroPaymentsProvider provider) {
       this.provider = provider;
    }

    @Override
    protected PaymentsProviderBase getPaymentsProvider() {
        return provider;
    }
}
