/*
 * Action1 that binds a CabsActivity and a DriverDetailsFragment, so each emitted value reaches
 * activity.onDriverDetailsProvided together with that fragment.
 */
package com.valvaro.cabs;

final class DriverDetailsAction implements rx.functions.Action1 {

    private final DriverDetailsFragment fragment;
    private final CabsActivity activity;

    private DriverDetailsAction(CabsActivity activity, DriverDetailsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Each call returns a new action, and the action keeps the fragment and activity reachable for
     * as long as the action itself is referenced.
     */
    public static rx.functions.Action1 create(CabsActivity activity, DriverDetailsFragment fragment) {
        return new DriverDetailsAction(activity,fragment);
    }

    @Override
    public void call(Object o) {
        activity.onDriverDetailsProvided(fragment, o);
    }
}
