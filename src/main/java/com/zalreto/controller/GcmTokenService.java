package com.zalreto.controller;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Fetches a token and sends it to the device-token API once per intent.
 */
@Deprecated
public class GcmTokenService extends IntentService {

    private static final String TAG = GcmTokenService.class.getSimpleName();

    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public GcmTokenService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        registerToken(fetchGcmToken(0));
    }

    /**
     * Six attempts at most. An empty string is returned when all fail and is still passed to
     * registerToken.
     */
    private String fetchGcmToken(int retries) {
        String token = "";
        try {
            // Retry up to six times while the token comes back empty
            if (retries < 6) {
                InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
                token = instanceID.getToken(getString(AppResources.StringRes.google_sender_id),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                if (TextUtils.isEmpty(token))
                    token = fetchGcmToken(++retries);
            }

        } catch (IOException e) {
            Logger.debug(TAG, (Object) e);
            e.printStackTrace();
            token = "";
        }
        return token;
    }

    private void registerToken(String regId) {
        ApiService authService = ZalretoApplication.getInstance().component().apiService();
        // The token fills both arguments. The request runs on this worker thread and ends before
        // returning; its result is ignored, and errors are only logged.
        subscriptions.add(authService.updateDeviceToken(regId, regId).subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(String response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, (Object) e);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription when the service stops; the request has already ended in
        // onHandleIntent.
        NetworkModule.unsubscribe(subscriptions);
    }
}
