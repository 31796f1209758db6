/*
 * Action1 for a stream of Void items that calls onFareCalcViewClicked on the captured
 * OlaCabDetailsFragment once per emission; unlike the other actions, it calls the fragment's
 * method directly.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class OlaCabDetailsVoidAction implements Action1 {
    private final OlaCabDetailsFragment fragment;

    private OlaCabDetailsVoidAction(OlaCabDetailsFragment olaCabDetailsFragment) {
        this.fragment = olaCabDetailsFragment;
    }

    public static Action1 create(OlaCabDetailsFragment olaCabDetailsFragment) {
        return new OlaCabDetailsVoidAction(olaCabDetailsFragment);
    }

    @Override
    public void call(Object object) {
        fragment.onFareCalcViewClicked((Void) object);
    }
}
