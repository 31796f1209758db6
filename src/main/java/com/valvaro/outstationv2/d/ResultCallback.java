/*
 * Callback contract with one no-argument success notification and one no-argument failure
 * notification.
 */
package com.valvaro.outstationv2.d;

public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
