/*
 * Callbacks a swap animation reports: start, end, cancel, repeat.
 */
package com.valvaro.flightsv2.helper;

public interface SwapAnimatorListener {

    void onSwapStart();

    void onEnd();

    void onCancel();

    void onRepeat();
}
