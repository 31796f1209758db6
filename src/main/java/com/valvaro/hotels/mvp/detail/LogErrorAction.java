/*
 * Shared stateless error callback that casts the error to Throwable and logs it through the
 * popular-destinations presenter. One instance serves every caller.
 */
package com.valvaro.hotels.mvp.detail;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
    private static final LogErrorAction INSTANCE = new LogErrorAction();

    private LogErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        HotelPopularDestinationPresenter.logError((Throwable) error);
    }

}
