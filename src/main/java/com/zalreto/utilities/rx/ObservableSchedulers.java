/*
 * Helpers that set the subscribe and observe schedulers on an observable and then apply
 * NetworkModule's error transformer. Two variants run the work on io and deliver results on the
 * Android main thread, one keeps both on io, and applySchedulers takes both schedulers from a
 * SchedulerProvider.
 */
package com.zalreto.utilities.rx;

import com.zalreto.network.NetworkModule;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableSchedulers {
    public static <T> Observable<T> applyMainThreadSchedulers(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(NetworkModule.errorTransformer());
    }

    public static <T> Observable<T> applyIoSchedulers(Observable<T> observable) {
        return observable.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(NetworkModule.errorTransformer());
    }

    public static <T> Observable<T> applySchedulers(Observable<T> observable, SchedulerProvider schedulerProvider) {
        return observable.observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .compose(NetworkModule.errorTransformer());
    }

    /**
     * Builds the same chain as applyMainThreadSchedulers.
     */
    public static <T> Observable<T> applyIoSubscribeMainObserve(Observable<T> observable) {
        return  observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(NetworkModule.errorTransformer());
    }
}
