/*
 * Rx success callback that casts the emitted value to AffiliateModel and passes it to
 * onAffiliateModelLoaded; a null value passes through and is treated there as a failure.
 */
package com.valvaro.affiliate.affiliate.activity;

import com.valvaro.affiliate.affiliate.model.AffiliateModel;

import rx.functions.Action1;

final class AffiliateSuccessAction implements Action1 {
    private final AffiliateActivity activity;

    private AffiliateSuccessAction(AffiliateActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AffiliateActivity activity) {
        return new AffiliateSuccessAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onAffiliateModelLoaded((AffiliateModel) value);
    }
}
