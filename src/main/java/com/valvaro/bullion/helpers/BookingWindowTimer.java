/*
 * Counts down a booking window and reports progress to an OrderIdCallback. start2 computes the
 * remaining time and picks up a countdown whose start second was saved in PreferenceStore. resume
 * saves the start and begins ticking, and pause cancels the countdown. state is 1 while a
 * CountDownTimer runs and 0 otherwise. Expiry clears the saved start and calls
 * subscribeToNetworkEvents.
 */
package com.valvaro.bullion.helpers;

import android.os.CountDownTimer;

import com.zalreto.PreferenceStore;
import com.valvaro.bullion.callback.OrderIdCallback;

import java.util.Calendar;

public class BookingWindowTimer {
    private CountDownTimer countDownTimer;
    public long bookingWindowMillis;
    private long remainingMillis;
    private final OrderIdCallback listener;
    private int state = 0;

    public BookingWindowTimer(OrderIdCallback listener) {
        this.listener = listener;
    }

    public void start2() {
        // The saved start time is in seconds, the window length in milliseconds.
        long startTime = PreferenceStore.getInstance().getLong("bullion_booking_window_timer", 0L);
        if (startTime > 0) {
            // For example, a 120000 ms window saved 100 s ago leaves 120000 - 1000 * 100 = 20000
            // ms.
            remainingMillis = bookingWindowMillis - 1000 * (currentTimeSeconds() - startTime);
            // An elapsed time at or beyond the window resets to a full window and fires expiry at
            // once.
            if (remainingMillis <= 0) {
                remainingMillis = bookingWindowMillis;
                state = 0;
                onWindowExpired();
            } else {
                startCountDown();
                state = 1;
            }
        } else {
            remainingMillis = bookingWindowMillis;
            state = 0;
        }
        listener.onIdSelected(remainingMillis);
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(remainingMillis, 1000L) {
            @Override
            public void onTick(long millisUntilCompletion) {
                // Steps remainingMillis down by 1000 on each tick, for example 20000, 19000,
                // 18000, and reports each value to the listener.
                remainingMillis -= 1000;
                listener.onIdSelected(remainingMillis);
            }

            @Override
            public void onFinish() {
                state = 0;
                onWindowExpired();
            }
        }.start();
    }

    public long currentTimeSeconds() {
        // Integer division drops the milliseconds, so 98765 ms gives 98 s.
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    private void onWindowExpired() {
        // Clearing the start first means a later start2 begins a fresh window instead of the
        // expired one.
        clearSavedStart();
        remainingMillis = bookingWindowMillis;
        listener.subscribeToNetworkEvents();
    }

    public void resume() {
        // onResume calls this before start2 has set the window; a 0 ms countdown would expire at once.
        if (state == 0 && remainingMillis > 0) {
            PreferenceStore.getInstance().putLong("bullion_booking_window_timer", currentTimeSeconds());
            startCountDown();
            state = 1;
        }
    }

    public void pause() {
        if (state == 1) {
            // Cancels ticks and marks the countdown stopped, so a later resume restarts it.
            countDownTimer.cancel();
            state = 0;
        }
    }

    public void clearSavedStart() {
        // A stored 0 tells start2 that there is no countdown to resume.
        PreferenceStore.getInstance().putLong("bullion_booking_window_timer", 0L);
    }

    public void saveRemaining() {
        PreferenceStore.getInstance().putLong("bullion_timer_remaining", remainingMillis);
    }
}
