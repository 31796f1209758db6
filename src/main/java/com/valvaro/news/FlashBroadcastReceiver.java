package com.valvaro.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the local "FlashBroadcastReceiver" broadcast that a flash news card sends and hands the
 * intent to the registering screen.
 */
public class FlashBroadcastReceiver extends BroadcastReceiver {

    /**
     * Screen told about a flash news broadcast.
     */
    public interface FlashReceiverListener {
        void onFlashReceived(Intent intent);
    }

    private final FlashReceiverListener listener;

    public FlashBroadcastReceiver(FlashReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onFlashReceived(intent);
        }
    }
}
