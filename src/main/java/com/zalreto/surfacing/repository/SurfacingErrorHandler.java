package com.zalreto.surfacing.repository;

import com.zalreto.surfacing.model.SurfacingDataResponse;
import com.zalreto.utilities.Logger;

import rx.functions.Func1;

/**
 * A failed lookup, or one without a match, answers null, which the views treat as nothing to show.
 */
final class SurfacingErrorHandler implements Func1<Throwable, SurfacingDataResponse> {

    private SurfacingErrorHandler() {
    }

    static Func1<Throwable, SurfacingDataResponse> create() {
        return new SurfacingErrorHandler();
    }

    @Override
    public SurfacingDataResponse call(Throwable throwable) {
        Logger.log((Object) throwable.getMessage());
        return null;
    }
}
