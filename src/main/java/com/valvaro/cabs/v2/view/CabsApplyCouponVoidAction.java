/*
 * Adapts a CabsApplyCouponView into an RxJava Action1 that forwards each emitted value, cast to
 * Void, to CabsApplyCouponView.access$2400.
 */
package com.valvaro.cabs.v2.view;

import rx.functions.Action1;

final class CabsApplyCouponVoidAction implements Action1 {
    private final CabsApplyCouponView view;

    private CabsApplyCouponVoidAction(CabsApplyCouponView view) {
        this.view = view;
    }

    public static Action1 create(CabsApplyCouponView view) {
        return new CabsApplyCouponVoidAction(view);
    }

    @Override public void call(Object p1) {
        // Void has no instances, so only a null value passes the cast.
        CabsApplyCouponView.access$2400(view, (Void) p1);
    }
}
