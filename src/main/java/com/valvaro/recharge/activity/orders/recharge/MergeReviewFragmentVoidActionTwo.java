/*
 * Action1 bound to a RechargeMergeReviewFragment: call casts each item to Void and delivers it to
 * onVoidEventTwo, and create is the only way to obtain one.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class MergeReviewFragmentVoidActionTwo implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentVoidActionTwo(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentVoidActionTwo(fragment);
    }

    @Override
    public void call(Object aObject) {
        // Any non-null item of another type throws ClassCastException.
        fragment.onVoidEventTwo((Void) aObject);
    }
}
