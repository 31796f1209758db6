/*
 * Binds a RechargeMergeReviewFragment to an Action1 whose call casts each item to Void and passes
 * it to onVoidEvent; instances are built only through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class MergeReviewFragmentVoidAction implements Action1 {
    private final RechargeMergeReviewFragment fragment;

    private MergeReviewFragmentVoidAction(RechargeMergeReviewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMergeReviewFragment fragment) {
        return new MergeReviewFragmentVoidAction(fragment);
    }

    @Override
    public void call(Object aObject) {
        // Any item that is neither null nor a Void fails this cast.
        fragment.onVoidEvent((Void) aObject);
    }
}
