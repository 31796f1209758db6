package com.zalreto.payments;

/**
 * Hands out the payment constructs of the payments module.
 */
public interface PaymentsProvider
{
    PaymentInterface providePaymentInterface();

    PaymentPageLifeCycleObserver paymentPageLifeCycleObserver();
}
