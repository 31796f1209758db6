package com.zalreto.notification.foregroundapps;

import android.content.Context;

import com.zalreto.controller.ScoreServiceLauncher;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantLauncher;

/**
 * Battery callback: foreground app watching stops when the battery runs low and resumes when it is
 * okay again.
 */
public class BatteryStateReceiver implements ScoreServiceLauncher {

    @Override
    public void start(Context context) {
        ShoppingAssistantLauncher.start(context);
    }

    @Override
    public void stop(Context context) {
        ShoppingAssistantLauncher.stop(context);
    }
}
