/*
 * Callback pair a controller receives when a service starts and when it stops.
 */
package com.zalreto.controller;

import android.content.Context;

public interface ControllerCallbacks {
    void onServiceStart(Context context);

    void onServiceStop(Context context);

}
