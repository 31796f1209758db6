/*
 * Callback that reports a selected count as an int.
 */
package com.valvaro.hotels.listeners;

public interface CountListener {

    void onCountSelected(int amenityCount);
}
