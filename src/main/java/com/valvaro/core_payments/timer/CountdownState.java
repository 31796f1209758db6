/*
 * Mutable per-payment countdown record kept in TimerRegistry. It holds the tick subjects to
 * notify, the milliseconds still left, a counter and the running CountDownTimer, and TimerRegistry
 * reads and updates these while the countdown runs.
 */
package com.valvaro.core_payments.timer;

import android.os.CountDownTimer;

import rx.subjects.PublishSubject;

import java.util.ArrayList;

public class CountdownState {

    private ArrayList<PublishSubject<Long>> listeners;
    /**
     * Starts at 0, and TimerRegistry.startCountDown treats 0 or less as already finished, so this
     * must be set before the countdown is started.
     */
    private long remainingMillis;
    private int count = 0;
    private CountDownTimer timer;

    public CountdownState() {
        listeners = new ArrayList<>();
    }

    public void addListener(PublishSubject<Long> subject) {
        listeners.add(subject);
    }

    /**
     * Returns the live list, so TimerRegistry's loops reach every subject added up to that point.
     */
    public ArrayList<PublishSubject<Long>> getListeners() {
        return listeners;
    }

    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }


    public int getCount() {
        return count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }

}
