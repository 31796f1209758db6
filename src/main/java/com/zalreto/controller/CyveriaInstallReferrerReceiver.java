/*
 * Receives the install-referrer broadcast, logs its "referrer" extra and passes it to
 * CyveriaAPI.handleReferrer, but only when the Cyveria SDK is initialized; otherwise the referrer
 * is dropped.
 */
package com.zalreto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.cyveria.android.CyveriaAPI;

public class CyveriaInstallReferrerReceiver extends BroadcastReceiver
{

	@Override
    public void onReceive(Context context, Intent intent)
	{
		String referrer = intent.getStringExtra("referrer");
        Logger.log("CyveriaInstallReferrerReceiver", referrer);
        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {
            CyveriaAPI.handleReferrer(context, referrer);
        }
	}
}
