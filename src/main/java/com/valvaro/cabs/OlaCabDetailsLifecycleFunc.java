package com.valvaro.cabs;

import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.trello.rxlifecycle.b_2;

/**
 * Binds the fragment so the lifecycle event is evaluated for it.
 */
final class OlaCabDetailsLifecycleFunc implements i.d.o {

    private final OlaCabDetailsFragment fragment;

    private OlaCabDetailsLifecycleFunc(OlaCabDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(OlaCabDetailsFragment fragment) {
        return new OlaCabDetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return CabsActivity.onOlaCabDetailsLifecycleEvent(fragment, (b_2) o);
    }
}
