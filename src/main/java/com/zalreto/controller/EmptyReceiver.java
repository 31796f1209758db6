/*
 * Broadcast receiver whose onReceive ignores every intent, so any broadcast delivered to it has no
 * effect.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EmptyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intentionally does nothing.
    }
}
