/*
 * Action1 bound to an activity and an OlaCabDetailsFragment; each emitted value triggers
 * activity.scheduleNumberChooser with that fragment and the value, leaving all handling to the
 * activity.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaCabDetailsFragment;

final class OlaCabDetailsCallAction implements rx.functions.Action1 {
    private final OlaCabDetailsFragment fragment;
    private final CabsActivity activity;

    private OlaCabDetailsCallAction(CabsActivity activity, OlaCabDetailsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CabsActivity activity, OlaCabDetailsFragment fragment) {
        return new OlaCabDetailsCallAction(activity, fragment);
    }

    @Override
    public void call(Object o) {
        // The value is forwarded untyped.
        activity.scheduleNumberChooser(fragment, o);
    }
}
