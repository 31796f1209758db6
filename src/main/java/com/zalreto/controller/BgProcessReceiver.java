/*
 * Starts KeepAliveBgService for any broadcast it receives, after logging the start; the intent's
 * action and extras are not read.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.utilities.Logger;

public class BgProcessReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Logger.log("Remote-start", "=============== Remote start ===============");

        Intent serviceIntent = new Intent(context, KeepAliveBgService.class);
        context.startService(serviceIntent);
    }
}
