/*
 * Turns a failure from the traveller-profile fetch into a CentralTravellerProfileModelWrapper sent
 * through onNext, so the subject's subscribers see errors as ordinary items carrying an errorType.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.utilities.Logger;

import java.io.IOException;

import rx.functions.Action1;

final class ErrorResultAction implements Action1 {

    private final rx.subjects.PublishSubject callback;

    private ErrorResultAction(rx.subjects.PublishSubject callback) {
        this.callback = callback;
    }

    public static Action1 of(rx.subjects.PublishSubject callback) {
        return new ErrorResultAction(callback);
    }

    @Override
    public void call(Object o) {
        CentralTravellerProfileModelWrapper response = new CentralTravellerProfileModelWrapper();
        Throwable throwable = (Throwable) o;
        Logger.log(BusTravellerDetailsPresenter.TAG, (Object) throwable);
        // IOException and its subclasses give errorType 1; every other Throwable gives 0. The cast
        // above relies on this action being used only as an error handler.
        if (throwable instanceof IOException) {
            response.errorType = 1; //No network
        } else {
            response.errorType = 0; //SYSTEM error
        }
        callback.onNext(response);
    }

}
