/*
 * Bridges a view click into an Rx subscription for payment option clicks.
 */
package com.valvaro.cabs;

import android.view.View;

/**
 * Click listener that holds a subscriber from creation and passes it, with the clicked view, to
 * CabsPaymentOptionOnSubscribe.onOptionClicked.
 */
final class CabsPaymentOptionClickListener implements View.OnClickListener {
    private final CabsPaymentOptionOnSubscribe paymentOptionClicks;
    /**
     * The subscriber is fixed per listener, so each subscription needs its own listener to receive
     * clicks.
     */
    private final rx.Subscriber subscriber;

    private CabsPaymentOptionClickListener(CabsPaymentOptionOnSubscribe paymentOptionClicks, rx.Subscriber subscriber) {
        this.paymentOptionClicks = paymentOptionClicks;
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(CabsPaymentOptionOnSubscribe paymentOptionClicks, rx.Subscriber subscriber) {
        return new CabsPaymentOptionClickListener(paymentOptionClicks, subscriber);
    }

    @Override
    public void onClick(View view) {
        // Runs on the main thread, where Android delivers clicks. onOptionClicked is static, so
        // the owning object is passed in explicitly.
        CabsPaymentOptionOnSubscribe.onOptionClicked(this.paymentOptionClicks, this.subscriber, view);
    }
}
