/*
 * Turns each throttled edit-button click into an event on the select subject: a Pair of the
 * holder's traveller details and the traveller key. The details are read when the click arrives,
 * so they come from the holder's latest bind.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.util.Pair;

final class TravellerSelectAction implements rx.functions.Action1 {
    private final TravellerViewHolder holder;
    private final rx.subjects.PublishSubject subject;
    private final String key;

    private TravellerSelectAction(final TravellerViewHolder holder, final rx.subjects.PublishSubject subject, final String key) {
        this.holder = holder;
        this.subject = subject;
        this.key = key;
    }

    public static rx.functions.Action1 create(final TravellerViewHolder holder, final rx.subjects.PublishSubject subject, final String key) {
        return new TravellerSelectAction(holder, subject, key);
    }

    @Override
    public void call(final Object object) {
        subject.onNext(new Pair(holder.details, key));
    }
}
