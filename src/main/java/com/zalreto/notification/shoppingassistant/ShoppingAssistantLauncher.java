package com.zalreto.notification.shoppingassistant;

import android.content.Context;
import android.content.Intent;

import com.zalreto.controller.UserManager;

/**
 * Starts and stops ShoppingWizardService, which watches for shopping apps coming to the
 * foreground.
 */
public class ShoppingAssistantLauncher {

    private ShoppingAssistantLauncher() {
    }

    /**
     * Only a signed-in user gets the assistant.
     */
    public static void start(Context context) {
        if (UserManager.getInstance().hasUserInfo()) {
            context.startService(new Intent(context, ShoppingWizardService.class));
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ShoppingWizardService.class));
    }
}
