/*
 * Action1 bound to one BusTravellerDetailsFragment that forwards each emission to the static
 * BusTravellerDetailsFragment.onProceedClicked.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusTravellerDetailsShowHandler implements Action1 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsShowHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsShowHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // Void cannot be instantiated, so the emitted value must be null; anything else throws
        // ClassCastException.
        BusTravellerDetailsFragment.onProceedClicked(this.fragment, (Void) o);
    }
}
