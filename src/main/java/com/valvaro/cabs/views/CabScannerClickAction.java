/*
 * Turns each click it is subscribed to into a CabsEventData on the subject it holds, carrying the
 * scanner most recently bound to the holder.
 */
package com.valvaro.cabs.views;

import com.valvaro.cabs.events.model.CabsEventData;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class CabScannerClickAction implements Action1 {
    private final CabScannerViewHolder holder;
    private final PublishSubject callback;

    private CabScannerClickAction(CabScannerViewHolder holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    /**
     * The action keeps the holder rather than its scanner, so call reads holder.cabScanner when
     * the click arrives, not when the action is created.
     */
    public static Action1 create(CabScannerViewHolder holder, PublishSubject callback) {
        return new CabScannerClickAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // event type 2 is sent when the scanner CTA is clicked
        callback.onNext(new CabsEventData(2, holder.cabScanner));
    }
}
