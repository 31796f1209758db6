/*
 * RxJava action that receives CabAuthParams and calls onAuthRetryParams, keeping the two flags
 * chosen when the action was created.
 */
package com.valvaro.cabs;

import modularity.cabs.CabAuthParams;
import rx.functions.Action1;

final class CabsListAuthAction implements Action1 {

    private final CabsListFragment fragment;
    private final boolean includeHidden;

    private final boolean forceRefresh;

    private CabsListAuthAction(final CabsListFragment fragment, final boolean forceRefresh, final boolean includeHidden) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
        this.includeHidden = includeHidden;
    }

    /**
     * The factory takes forceRefresh before includeHidden, as the constructor does. Swapping the
     * two booleans still compiles but passes each flag in the other's place.
     */
    public static Action1 create(final CabsListFragment fragment, final boolean forceRefresh, final boolean includeHidden) {
        return new CabsListAuthAction(fragment, forceRefresh, includeHidden);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onAuthRetryParams(fragment, forceRefresh, includeHidden, (CabAuthParams) o);
    }
}
