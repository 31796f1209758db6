/*
 * Single stateless Rx error action. It casts the emitted value to Throwable and passes it to
 * RechargeBrowsePlanTypeFragment.logError.
 */
package com.valvaro.recharge.fragments;

final class PlanTypeErrorAction implements rx.functions.Action1 {
    private static final PlanTypeErrorAction INSTANCE = new PlanTypeErrorAction();

    private PlanTypeErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        RechargeBrowsePlanTypeFragment.logError((Throwable) object);
    }
}
