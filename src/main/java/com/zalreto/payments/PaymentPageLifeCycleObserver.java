package com.zalreto.payments;

/**
 * Follows the lifecycle of a payment page.
 */
public interface PaymentPageLifeCycleObserver
{
    void onPageCreated(PaymentPage page);

    void onPageStarted(PaymentPage page);

    void onPageResumed(PaymentPage page);

    void onPagePaused(PaymentPage page);

    void onPageStopped(PaymentPage page);

    void onPageDestroyed(PaymentPage page);

    void onPageSaveInstanceState(PaymentPage page);

    void onPageNewIntent(PaymentPage page);
}
