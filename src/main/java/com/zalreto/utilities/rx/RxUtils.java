package com.zalreto.utilities.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scheduler helpers for Rx calls.
 */
public class RxUtils {

    /** A piece of work to run later. */
    public interface Action {
        void run();
    }

    protected RxUtils() {
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> applyMainThreadSchedulers(Observable<T> observable) {
        return applySchedulers(observable);
    }

    public static <T> Observable<T> prepare(Observable<T> observable) {
        return applySchedulers(observable);
    }

    public static <T> Observable<T> observeOnMain(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /** Each item as a bare signal on the main thread. */
    public static <T> Observable<Void> asTrigger(Observable<T> observable) {
        return observable.map(item -> (Void) null).observeOn(AndroidSchedulers.mainThread());
    }
}
