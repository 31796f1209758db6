package com.valvaro.cabs;

import android.view.View;

/**
 * Click listener that holds a subscriber from creation and passes it, with the clicked view, to
 * CabsActivity$6.onOptionClicked.
 */
final class CabsPaymentOptionClickListener implements View.OnClickListener {
    private final CabsActivity$6 anonymousClass6;
    private final rx.Subscriber subscriber;

    private CabsPaymentOptionClickListener(CabsActivity$6 anonymousClass6, rx.Subscriber subscriber) {
        this.anonymousClass6 = anonymousClass6;
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(CabsActivity$6 anonymousClass6, rx.Subscriber subscriber) {
        return new CabsPaymentOptionClickListener(anonymousClass6, subscriber);
    }

    @Override
    public void onClick(View view) {
        CabsActivity$6.onOptionClicked(this.anonymousClass6, this.subscriber, view);
    }
}
