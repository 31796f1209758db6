/*
 * Source for an Observable<Void>. Each subscription hands its Subscriber to the fragment's
 * onActionResult, which alone decides whether and when to emit, fail or complete, since nothing is
 * emitted here.
 */
package com.valvaro.deals_v2.fragments;

import rx.Observable;
import rx.Subscriber;

final class DealDetailResultAction implements Observable.OnSubscribe<Void>{

    private final DealDetailFragment fragment;

    private DealDetailResultAction(final DealDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Observable.OnSubscribe<Void> create(final DealDetailFragment fragment) {
        return new DealDetailResultAction(fragment);
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        fragment.onActionResult(subscriber);
    }

}
