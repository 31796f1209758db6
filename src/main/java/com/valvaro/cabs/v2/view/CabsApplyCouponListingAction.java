/*
 * Adapts a CabsApplyCouponView into an RxJava Action1 whose call casts each emitted value to
 * CouponsListingData and passes it, with the view, to CabsApplyCouponView.access$3400.
 */
package com.valvaro.cabs.v2.view;

import com.zalreto.coupons.data.CouponsListingData;
import rx.functions.Action1;

final class CabsApplyCouponListingAction implements Action1 {
    private final CabsApplyCouponView view;

    private CabsApplyCouponListingAction(CabsApplyCouponView view) {
        this.view = view;
    }

    public static Action1 create(CabsApplyCouponView view) {
        return new CabsApplyCouponListingAction(view);
    }

    @Override public void call(Object p1) {
        // A value of any other type throws ClassCastException here.
        CabsApplyCouponView.access$3400(view, (CouponsListingData) p1);
    }
}
