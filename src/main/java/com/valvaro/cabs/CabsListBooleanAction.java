/*
 * RxJava action that casts each emitted value to Boolean and hands it to onFareEstimateDelay for
 * the stored fragment. It keeps no other state.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CabsListBooleanAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListBooleanAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListBooleanAction(fragment);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onFareEstimateDelay(fragment,
                (Boolean) o);
    }
}
