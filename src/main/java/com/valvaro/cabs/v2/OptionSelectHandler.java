/*
 * RxJava callback that forwards each selected booking option, with the stored presenter, to the
 * presenter's static selection handler.
 */
package com.valvaro.cabs.v2;

import com.valvaro.cabs.data.CabBookingOptionsData;

import rx.functions.Action1;

final class OptionSelectHandler implements Action1 {

    private final CabBookingOptionsPresenter owner;

    private OptionSelectHandler(CabBookingOptionsPresenter owner) {
        this.owner = owner;
    }

    public static Action1 create(CabBookingOptionsPresenter owner) {
        return new OptionSelectHandler(owner);
    }

    @Override
    public void call(Object o) {
        // An emitted value that is not a booking option throws ClassCastException here.
        CabBookingOptionsPresenter.onOptionSelected(owner, (CabBookingOptionsData.CabBookingOption) o);
    }
}
