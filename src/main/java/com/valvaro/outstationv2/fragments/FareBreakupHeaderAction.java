/*
 * Hands each OutstationV2CollapsibleHeaderCallbackModel emitted by a stream to the held fare
 * breakup fragment's onHeaderCollapsed.
 */
package com.valvaro.outstationv2.fragments;

import com.valvaro.outstationv2.models.OutstationV2CollapsibleHeaderCallbackModel;
import rx.functions.Action1;

final class FareBreakupHeaderAction implements Action1 {

    private final OutstationV2FareBreakupFragment fragment;

    private FareBreakupHeaderAction(OutstationV2FareBreakupFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OutstationV2FareBreakupFragment fragment) {
        return new FareBreakupHeaderAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A null element passes the cast unchanged; any other element type throws
        // ClassCastException from call.
        fragment.onHeaderCollapsed((OutstationV2CollapsibleHeaderCallbackModel) o);
    }
}
