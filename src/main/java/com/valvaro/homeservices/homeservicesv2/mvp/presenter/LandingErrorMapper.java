/*
 * Acts as the error fallback for the landing ad request. It logs the failure message, reports an
 * ad server response of -1 for the presenter's service version, and returns null, so the stream
 * emits null in place of the error.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.utilities.Logger;

import rx.functions.Func1;

final class LandingErrorMapper implements Func1 {
    private final LandingPresenter presenter;

    private LandingErrorMapper(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(LandingPresenter presenter) {
        return new LandingErrorMapper(presenter);
    }

    @Override
    public Object call(Object failure) {
        Logger.debug(LandingPresenter.TAG, "load dfp request data failed " + ((Throwable) failure).getMessage());
        DfpAdHelper.trackAdServerResponse(presenter.validator.getServiceVersion(), -1, true);
        return null;
    }
}
