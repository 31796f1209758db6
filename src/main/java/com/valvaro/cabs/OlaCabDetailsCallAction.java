package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaCabDetailsFragment;

/**
 * Schedules the number chooser for the captured fragment on every emission.
 */
final class OlaCabDetailsCallAction implements i.d.c_2 {
    private final OlaCabDetailsFragment fragment;
    private final CabsActivity activity;

    private OlaCabDetailsCallAction(CabsActivity activity, OlaCabDetailsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static i.d.c_2 create(CabsActivity activity, OlaCabDetailsFragment fragment) {
        return new OlaCabDetailsCallAction(activity, fragment);
    }

    @Override
    public void call(Object o) {
        activity.scheduleNumberChooser(fragment, o);
    }
}
