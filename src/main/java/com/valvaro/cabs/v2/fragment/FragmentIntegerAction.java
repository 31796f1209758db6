/*
 * Forwards each seat-dialog emission to the fragment: the value is cast to Integer and passed to
 * onSeatsSelected, which treats null or zero as no selection.
 */
package com.valvaro.cabs.v2.fragment;

import rx.functions.Action1;

final class FragmentIntegerAction implements Action1 {
    private final BaseCabsDetailsPaymentFragment fragment;

    private FragmentIntegerAction(BaseCabsDetailsPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseCabsDetailsPaymentFragment fragment) {
        return new FragmentIntegerAction(fragment);
    }


    @Override
    public void call(Object o) {
        fragment.onSeatsSelected((Integer) o);
    }
}
