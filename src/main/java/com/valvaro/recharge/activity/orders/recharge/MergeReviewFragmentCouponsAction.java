/*
 * Adapts an RxJava callback to RechargeMergeReviewFragment: each emitted item is cast to
 * CouponsListingData and handed to the fragment's onCouponsEvent.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.coupons.data.CouponsListingData;
import rx.functions.Action1;

final class MergeReviewFragmentCouponsAction implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentCouponsAction(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentCouponsAction(fragment);
    }

    @Override
    public void call(Object aObject) {
        // An item of any other type throws ClassCastException here, before the fragment is
        // reached.
        fragment.onCouponsEvent((CouponsListingData) aObject);
    }
}
