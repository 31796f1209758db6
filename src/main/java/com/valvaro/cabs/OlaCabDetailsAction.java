/*
 * Action1 that captures a CabsActivity and an OlaCabDetailsFragment and, on each emission, calls
 * activity.scheduleOlaCabsDetailsFetch with that fragment and the emitted value.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaCabDetailsFragment;

final class OlaCabDetailsAction implements rx.functions.Action1 {

    private final OlaCabDetailsFragment fragment;
    private final CabsActivity activity;

    private OlaCabDetailsAction(CabsActivity activity, OlaCabDetailsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Every call builds a separate action, so each fragment gets its own binding.
     */
    public static rx.functions.Action1 create(CabsActivity activity, OlaCabDetailsFragment fragment) {
        return new OlaCabDetailsAction( activity, fragment );
    }

    @Override
    public void call(Object o) {
        activity.scheduleOlaCabsDetailsFetch(fragment, o);
    }
}
