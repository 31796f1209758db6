package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

/**
 * Forwards each item to onPairEvent; an item of any type other than android.support.v4.util.Pair fails
 * the cast.
 */
final class MergeReviewFragmentPairAction implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentPairAction(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentPairAction(fragment);
    }

    @Override
    public void call(Object aObject) {
        fragment.onPairEvent((android.support.v4.util.Pair) aObject);
    }
}
