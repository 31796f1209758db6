package com.zalreto.utilities.rx;

import rx.Observable;

/**
 * Prepares API calls: run on the io scheduler, delivered on the main thread.
 */
public final class ApiUtil {

    private ApiUtil() {
    }

    public static <T> Observable<T> buildObservable(Observable<T> call) {
        return RxUtils.applySchedulers(call);
    }
}
