/*
 * Single stateless Rx error action shared by all callers. It casts the emitted value to Throwable
 * and hands it to RechargeBrowsePlansBaseFragment.logError.
 */
package com.valvaro.recharge.fragments;

final class BrowsePlansErrorAction implements rx.functions.Action1 {
    private static final BrowsePlansErrorAction INSTANCE = new BrowsePlansErrorAction();

    private BrowsePlansErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        RechargeBrowsePlansBaseFragment.logError((Throwable) object);
    }
}
