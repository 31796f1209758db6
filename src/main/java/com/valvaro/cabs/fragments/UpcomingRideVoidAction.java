/*
 * Calls UpcomingRideFragment.onReloadClicked each time the source emits. The Void cast lets only
 * null pass, so the emission acts purely as a reload trigger.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UpcomingRideVoidAction implements Action1 {
    private final UpcomingRideFragment fragment;

    private UpcomingRideVoidAction(UpcomingRideFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(UpcomingRideFragment fragment) {
        return new UpcomingRideVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onReloadClicked((Void) o);
    }
}
