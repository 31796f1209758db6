/*
 * Deprecated listener that reacts to an instance ID token refresh only by starting
 * GcmTokenService.
 */
package com.zalreto.controller;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

@Deprecated
public class LegacyTokenRefreshService extends InstanceIDListenerService {


    @Override
    public void onTokenRefresh() {
        Intent intent  = new Intent(this, GcmTokenService.class);
        startService(intent);
    }
}
