/*
 * Func1 that maps each lifecycle event by calling the static
 * CabsActivity.onOlaCabDetailsLifecycleEvent with the captured fragment and the event.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.trello.rxlifecycle.FragmentEvent;

final class OlaCabDetailsLifecycleFunc implements rx.functions.Func1 {

    private final OlaCabDetailsFragment fragment;

    private OlaCabDetailsLifecycleFunc(OlaCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(OlaCabDetailsFragment fragment) {
        return new OlaCabDetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        // A value that is not a FragmentEvent throws ClassCastException here, before the activity
        // is reached.
        return CabsActivity.onOlaCabDetailsLifecycleEvent(fragment, (FragmentEvent) o);
    }
}
