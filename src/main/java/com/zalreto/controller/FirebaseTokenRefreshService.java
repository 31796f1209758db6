/*
 * When the messaging token is refreshed, starts FcmTokenUpdateService, which fetches, stores and
 * registers the new token.
 */
package com.zalreto.controller;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseTokenRefreshService extends FirebaseInstanceIdService {

    private final String tag = FirebaseTokenRefreshService.class.getName();

    @Override
    public void onTokenRefresh() {
         Intent intent  = new Intent(this, FcmTokenUpdateService.class);
         startService(intent);

    }
}
