/*
 * Rx Action0 that holds one DriverDetailsFragment and calls its hideLoading each time it is
 * invoked, taking no value from the stream.
 */
package com.valvaro.cabs;

final class DriverDetailsRefreshAction implements rx.functions.Action0 {

    private final DriverDetailsFragment fragment;

    private DriverDetailsRefreshAction(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(DriverDetailsFragment fragment) {
        return new DriverDetailsRefreshAction(fragment);
    }

    @Override
    public void call() {
        fragment.hideLoading();
    }
}
