/*
 * Action1 for a stream of Void items: each emission calls OlaAutoFragment.access$2400 with the
 * captured fragment, so only the arrival of an item matters, not its value.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class OlaAutoVoidAction implements Action1 {
    private final OlaAutoFragment fragment;

    private OlaAutoVoidAction(OlaAutoFragment olaAutoFragment) {
        this.fragment = olaAutoFragment;
    }

    public static Action1 create(OlaAutoFragment olaAutoFragment) {
        return new OlaAutoVoidAction(olaAutoFragment);
    }

    @Override
    public void call(Object object) {
        OlaAutoFragment.access$2400(fragment, (Void) object);
    }
}
