package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen on/off receiver of KeepAliveBgService: screen on starts every registered callback,
 * screen off stops them.
 */
public class ScreenReceiver extends BroadcastReceiver {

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
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            notifyStart(context);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            notifyStop(context);
        }
    }
}
