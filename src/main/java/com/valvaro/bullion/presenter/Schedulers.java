package com.valvaro.bullion.presenter;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The two schedulers the bullion presenters switch between: work on io, results on the main
 * thread.
 */
final class Schedulers {

    private Schedulers() {
    }

    static Scheduler io() {
        return rx.schedulers.Schedulers.io();
    }

    static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
