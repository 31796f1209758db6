/*
 * Callback with a single no-argument hook for a dismissal event.
 */
package com.valvaro.bus.mvp.contract;

public interface BusDismissListener {

    void onDismiss();
}
