/*
 * When the instance ID token is refreshed, starts GcmTokenUpdateService to fetch the new token and
 * register it.
 */
package com.zalreto.controller;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class ZalretoInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, GcmTokenUpdateService.class);
        startService(intent);
    }
}
