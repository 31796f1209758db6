/*
 * RxJava action that treats each emission as a bare signal. It calls onAdapterRefresh for the
 * fragment with the value cast to Void.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class CabsListVoidAction implements Action1 {

    private final CabsListFragment fragment;

    private CabsListVoidAction(final CabsListFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final CabsListFragment fragment) {
        return new CabsListVoidAction(fragment);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onAdapterRefresh(fragment, (Void) o);
    }
}
