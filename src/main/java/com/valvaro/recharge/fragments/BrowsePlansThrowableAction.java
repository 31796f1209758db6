/*
 * Rx action bound to one RechargeBrowsePlansBaseFragment. It ignores the emitted value and calls
 * the fragment's showError, so any emission shows the error state.
 */
package com.valvaro.recharge.fragments;

final class BrowsePlansThrowableAction implements rx.functions.Action1 {
    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansThrowableAction(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansThrowableAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.showError();
    }
}
