/*
 * Side effect in the poll chain that stores each delayed response as trackingResponse, writing the
 * package-visible field directly before PollResponseAction reads isAbortAllowed from it.
 */
package com.valvaro.cabs.v2.presenter;

import com.valvaro.cabs.data.TrackingCabResponse;

import rx.functions.Action1;

final class ResponseStoreAction implements Action1 {
    private final CabTrackingPresenter presenter;

    private ResponseStoreAction(CabTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CabTrackingPresenter presenter) {
        return new ResponseStoreAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.trackingResponse = (TrackingCabResponse) o;
    }
}
