package com.zalreto.notification.foregroundapps;

import android.content.Context;

import com.zalreto.controller.ScoreServiceLauncher;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantLauncher;

/**
 * Screen callback: the shopping assistant watches foreground apps only while the screen is on.
 */
public class ShoppingAssistantAppScreenCallback implements ScoreServiceLauncher {

    @Override
    public void start(Context context) {
        ShoppingAssistantLauncher.start(context);
    }

    @Override
    public void stop(Context context) {
        ShoppingAssistantLauncher.stop(context);
    }
}
