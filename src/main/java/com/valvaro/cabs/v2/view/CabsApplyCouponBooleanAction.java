/*
 * Adapts a CabsApplyCouponView into an RxJava Action1 whose call casts each emitted value to
 * Boolean and passes it, with the view, to CabsApplyCouponView.access$3200.
 */
package com.valvaro.cabs.v2.view;

import rx.functions.Action1;

final class CabsApplyCouponBooleanAction implements Action1 {
    private final CabsApplyCouponView view;

    private CabsApplyCouponBooleanAction(CabsApplyCouponView view) {
        this.view = view;
    }

    public static Action1 create(CabsApplyCouponView view) {
        return new CabsApplyCouponBooleanAction(view);
    }

    @Override public void call(Object p1) {
        // A value that is not a Boolean throws ClassCastException here.
        CabsApplyCouponView.access$3200(view, (Boolean) p1);
    }
}
