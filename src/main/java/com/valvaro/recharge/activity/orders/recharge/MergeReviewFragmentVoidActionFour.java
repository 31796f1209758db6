/*
 * Action1 holding a RechargeMergeReviewFragment that casts each emitted item to Void and forwards
 * it to onVoidEventFour; the private constructor leaves create as the only factory.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class MergeReviewFragmentVoidActionFour implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentVoidActionFour(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentVoidActionFour(fragment);
    }

    @Override
    public void call(Object aObject) {
        // A non-null item of another type throws ClassCastException.
        fragment.onVoidEventFour((Void) aObject);
    }
}
