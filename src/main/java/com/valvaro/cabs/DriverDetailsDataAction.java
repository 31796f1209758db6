package com.valvaro.cabs;

import com.valvaro.cabs.data.CancelReasonResult;

/**
 * Callback bound to one fragment; it casts each emitted value to CancelReasonResult and submits it
 * through that fragment.
 */
final class DriverDetailsDataAction implements rx.functions.Action1 {

    private final DriverDetailsFragment fragment;

    private DriverDetailsDataAction(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(DriverDetailsFragment fragment) {
        return new DriverDetailsDataAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.submitCancellation((CancelReasonResult) o);
    }
}
