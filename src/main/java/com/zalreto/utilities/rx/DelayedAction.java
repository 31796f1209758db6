/*
 * Runs an Action once after a delay in seconds, optionally on the Android main thread, and returns
 * the Subscription so the caller can cancel it before it fires. countUntil instead emits an
 * increasing counter, resubscribing its source after a delay in milliseconds each time the source
 * completes, and stops when the until observable emits.
 */
package com.zalreto.utilities.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DelayedAction {

    /**
     * Public and non-final, so any caller can change the delays used by runAfterDefaultDelay and
     * runAfterShortDelayOnMainThread.
     */
    public static long DEFAULT_DELAY = 2;
    public static long SHORT_DELAY = 1;


    public static Subscription runAfterDelay(long delaySeconds, final Action action) {
        // Errors are ignored by the empty onError. Without observeOn, action.run() executes on the
        // thread where delay emits, which by default is RxJava's computation scheduler.
        // Unsubscribing before the delay elapses keeps the action from running.
        return Observable.just(1)
                .delay(delaySeconds, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        action.run();
                    }
                });
    }

    public static Subscription runAfterDefaultDelay(final Action action) {
        return runAfterDelay(DEFAULT_DELAY, action);
    }

    public static Subscription runAfterDelayOnMainThread(long delaySeconds, final Action action) {
        return Observable.just(1)
                .delay(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        action.run();
                    }
                });
    }

    public static Subscription runAfterShortDelayOnMainThread(final Action action) {
        return runAfterDelayOnMainThread(SHORT_DELAY, action);
    }

    public static Observable<Integer> countUntil(long delayMillis, Observable<Boolean> until) {

        // One CountingOnSubscribe is shared by every subscription to the returned observable, so
        // the counter keeps rising across repeats. For example, with delayMillis 100 it emits 0 at
        // once, 1 about 100 ms later, then 2, until until emits.
        return Observable.create(new CountingOnSubscribe())
                .repeatWhen(DelayFunc.forDelay(delayMillis))
                .takeUntil(until);

    }

    private static class CountingOnSubscribe implements Observable.OnSubscribe<Integer> {

        /**
         * Post-incremented on each emission, so the first value is 0; it is never reset.
         */
        int count = 0;

        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            emitCount(subscriber);
        }

        public void emitCount(Subscriber<? super Integer> subscriber) {
            subscriber.onNext(count++);
            subscriber.onCompleted();
        }
    }

    public interface Action {
        void run();
    }
}
