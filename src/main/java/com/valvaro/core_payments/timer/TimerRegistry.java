/*
 * A process-wide static map from payment key to CountdownState drives the countdowns.
 * getOrCreateTimer creates a state or shares an existing one, and startCountDown runs an Android
 * CountDownTimer against it. Each tick, and the finish, is pushed to the state's listener
 * subjects.
 */
package com.valvaro.core_payments.timer;

import android.os.CountDownTimer;

import rx.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of countdown timers for payments, keyed by payment.
 */
public class TimerRegistry {

    /**
     * Created lazily by getOrCreateTimer; getTimer and removeTimer treat a null map as empty.
     */
    private static Map<String, CountdownState> timers;

    public static CountdownState getTimer(String paymentKey) {
        return timers == null ? null : timers.get(paymentKey);
    }

    public static CountdownState getOrCreateTimer(String paymentKey) {

        CountdownState state;

        if (timers == null) {
            timers = new HashMap<>();
        }

        if (timers.get(paymentKey) == null) {
            state = new CountdownState();
            timers.put(paymentKey, state);
        }

        state = timers.get(paymentKey);
        return state;
    }

    /**
     * Requires getOrCreateTimer for this key first, or a missing map or key ends in a
     * NullPointerException. A state with 0 or less left completes its listeners at once; otherwise
     * any earlier timer is cancelled before a new one starts.
     */
    public static void startCountDown(String paymentKey) {
        final CountdownState state = timers.get(paymentKey);
        long remainingMillis = state.getRemainingMillis();

        if (remainingMillis <= 0) {
            notifyFinished(state);
        } else {
            if (state.getTimer() != null) {
                state.getTimer().cancel();
            }
            state.setCount(1);
            scheduleTick(state);
        }
    }

    private static void scheduleTick(final CountdownState state) {
        CountDownTimer timer = new CountDownTimer(state.getRemainingMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Subtracts a fixed 1000 per tick instead of using millisUntilFinished, and emits
                // the new value: for example, 5000 left gives 4000 on the first tick.
                state.setRemainingMillis(state.getRemainingMillis() - 1000);
                for (PublishSubject<Long> subject : state.getListeners()) {
                    subject.onNext(state.getRemainingMillis());
                }
            }

            @Override
            public void onFinish() {
                notifyFinished(state);
            }
        };
        timer.start();
        state.setTimer(timer);
    }

    /**
     * After onCompleted a PublishSubject ignores further items, so later ticks reach no subscriber
     * through these subjects.
     */
    private static void notifyFinished(CountdownState state) {
        for (PublishSubject<Long> subject : state.getListeners()) {
            subject.onCompleted();
        }
    }

    public static void removeTimer(String paymentKey) {
        if (timers != null && timers.containsKey(paymentKey)) {
            timers.remove(paymentKey);
        }
    }
}
