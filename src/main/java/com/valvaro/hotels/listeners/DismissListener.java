/*
 * Callback signalling a dismissal, carrying no data.
 */
package com.valvaro.hotels.listeners;

public interface DismissListener {

    void onDismiss();
}
