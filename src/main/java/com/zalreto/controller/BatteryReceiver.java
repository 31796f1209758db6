package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery receiver of KeepAliveBgService: battery okay starts every registered callback, battery
 * low stops them.
 */
public class BatteryReceiver extends BroadcastReceiver {

    private final List<ScoreServiceLauncher> callbacks = new ArrayList<>();

    public void addCallback(ScoreServiceLauncher callback) {
        callbacks.add(callback);
    }

    public void notifyStart(Context context) {
        for (ScoreServiceLauncher callback : callbacks) {
            callback.start(context);
        }
    }

    public void notifyStop(Context context) {
        for (ScoreServiceLauncher callback : callbacks) {
            callback.stop(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            notifyStart(context);
        } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            notifyStop(context);
        }
    }
}
