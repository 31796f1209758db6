/*
 * An Rx Action1 that, on each emission, asks a CabsFareDetailsWrapperView to show its fare breakup
 * dialog and ignores the emitted value. The response captured here is only a fallback, because
 * showFareBreakupDialog prefers the wrapper's most recently stored response.
 */
package com.valvaro.cabs.v2.view;

import com.valvaro.cabs.data.CabOptionsResponse;
import rx.functions.Action1;

final class FareDetailsVoidAction implements Action1 {
    private final CabsFareDetailsWrapperView wrapperView;
    private final CabOptionsResponse response;

    private FareDetailsVoidAction(
        CabsFareDetailsWrapperView wrapperView, CabOptionsResponse response) {
        this.wrapperView = wrapperView;
        this.response = response;
    }

    public static Action1 create(
        CabsFareDetailsWrapperView wrapperView, CabOptionsResponse response) {
        return new FareDetailsVoidAction(wrapperView, response);
    }

    @Override public void call(Object p1) {
        wrapperView.showFareBreakupDialog(response);
    }
}
