/*
 * Error handler created per browse plans fragment; call casts the received value to Throwable and
 * hands it to the static RechargeBrowsePlansBaseFragment.logError.
 */
package com.valvaro.recharge.fragments;

final class BrowsePlansErrorAction2 implements rx.functions.Action1 {

    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansErrorAction2(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansErrorAction2(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeBrowsePlansBaseFragment.logError((Throwable) value);
    }
}
