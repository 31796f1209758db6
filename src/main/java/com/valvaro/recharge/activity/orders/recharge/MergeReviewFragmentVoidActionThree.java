/*
 * Wraps a RechargeMergeReviewFragment so that each item from the stream is cast to Void and routed
 * to onVoidEventThree; new instances come only from create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class MergeReviewFragmentVoidActionThree implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentVoidActionThree(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentVoidActionThree(fragment);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not null or a Void fails the cast here.
        fragment.onVoidEventThree((Void) aObject);
    }
}
