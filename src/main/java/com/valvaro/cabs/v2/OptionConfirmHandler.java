/*
 * RxJava callback that remembers the chosen booking option. When the payment-option stream emits,
 * the presenter's static handler receives the stored presenter, that option and the emitted value.
 */
package com.valvaro.cabs.v2;

import com.valvaro.cabs.data.CabBookingOptionsData;

import rx.functions.Action1;

final class OptionConfirmHandler implements Action1 {

    private final CabBookingOptionsPresenter owner;
    private final CabBookingOptionsData.CabBookingOption option;

    private OptionConfirmHandler(CabBookingOptionsPresenter owner, CabBookingOptionsData.CabBookingOption option) {
        this.owner = owner;
        this.option = option;
    }

    public static Action1 create(CabBookingOptionsPresenter owner, CabBookingOptionsData.CabBookingOption option) {
        return new OptionConfirmHandler(owner, option);
    }

    @Override
    public void call(Object o) {
        // Void has no instances, so only null gets past this cast and any other value throws
        // ClassCastException.
        CabBookingOptionsPresenter.onPaymentOptionApplied(owner, option, (Void) o);
    }
}
