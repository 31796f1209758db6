/*
 * Adapts a CabsApplyCouponView into an RxJava Action1 whose call casts each emitted value to a
 * support-library Pair and hands it to CabsApplyCouponView.access$3300.
 */
package com.valvaro.cabs.v2.view;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class CabsApplyCouponPairAction implements Action1 {
    private final CabsApplyCouponView view;

    private CabsApplyCouponPairAction(CabsApplyCouponView view) {
        this.view = view;
    }

    public static Action1 create(CabsApplyCouponView view) {
        return new CabsApplyCouponPairAction(view);
    }

    @Override public void call(Object p1) {
        // The Pair is raw, so its element types are not checked here.
        CabsApplyCouponView.access$3300(view, (Pair) p1);
    }
}
