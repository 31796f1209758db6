package com.zalreto.utilities.appindex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;

/**
 * Intent based receiver which is used to start the app index service
 */
public class AppIndexIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast starts the indexing service again, and onCreate reloads the asset
        // whenever the service is not already running.
        Intent svc = new Intent(context, AppIndexBackgroundService.class);
        ZalretoApplication.getInstanceContext().startService(svc);
    }
}
