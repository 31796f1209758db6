/*
 * RxJava action that holds a fragment and a CancelCabResponse. When a
 * TextInputDialog.TextInputResult arrives, it passes all three to
 * DriverDetailsFragment.onCancelResult.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CancelCabResponse;

import rx.functions.Action1;

final class DriverDetailsCancelAction implements Action1 {

    private final DriverDetailsFragment fragment;
    private final CancelCabResponse response;

    private DriverDetailsCancelAction(final DriverDetailsFragment fragment,
                                      final CancelCabResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    /**
     * The response is captured at creation, so each text result is reported with the response
     * given to this factory.
     */
    public static Action1 create(final DriverDetailsFragment fragment,
                                 final CancelCabResponse response) {
        return new DriverDetailsCancelAction(fragment, response);
    }

    @Override
    public void call(final Object o) {
        DriverDetailsFragment.onCancelResult(fragment,
                response,
                (TextInputDialog.TextInputResult) o);
    }
}
