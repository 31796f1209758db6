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

    /**
     * The page's order changed; an observer that reads the order from the page when it needs it
     * has nothing to do.
     */
    default void onPageOrderDataSet(PaymentPage page)
    {
    }

    /**
     * The user left the page with back.
     */
    default void onPageBackPressed(PaymentPage page)
    {
    }
}
