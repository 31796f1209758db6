/*
 * Fetches the current messaging token on the IntentService worker thread and stores it in
 * PreferenceStore with the app version code. It then registers the token with the server when user
 * info exists. onHandleIntent resets the fcm_token_update flag to false before calling
 * sendTokenToServer, so the flag becomes true only after a registration response arrives.
 * sendTokenToServer makes the worker thread wait until the registration call ends.
 */
package com.zalreto.controller;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.DeviceUtils;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;

public class FcmTokenUpdateService extends IntentService {
    public static final String TOKEN_UPDATE_KEY = "fcm_token_update";
    static final String TAG = FcmTokenUpdateService.class.getSimpleName();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public FcmTokenUpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = ZalretoApplication.getInstance().getProviderComponent().tokenProvider().getToken(0);

            int appVersion = DeviceUtils.getVersionCode(ZalretoApplication.getInstanceContext());

            PreferenceStore.getInstance().putString("registration_id", token);
            PreferenceStore.getInstance().putInt("appVersion", appVersion);

            Logger.d(TAG, "FCM Token received");
            // Cleared before registering, so a failed or skipped registration leaves the flag
            // false.
            PreferenceStore.getInstance().putBoolean(TOKEN_UPDATE_KEY, false);

            sendTokenToServer();

        } catch (Exception e) {
            // Any failure while fetching or storing the token is only logged, and the intent is
            // dropped without a retry.
            Logger.d(TAG, (Object) e);
        }
    }

    /**
     * Reads the token back from preferences instead of taking a parameter, so it sends whatever
     * onHandleIntent just stored. With no user info or an empty token it does nothing, and the
     * flag stays false.
     */
    private synchronized void sendTokenToServer() {
        if(UserManager.getInstance().hasUserInfo()) {
            String token = PreferenceStore.getInstance().getString("registration_id", "");
            if(!TextUtils.isEmpty(token)) {
                // toBlocking makes the worker thread wait for the result. The same token is passed
                // as both arguments, and each result goes through NetworkLogFunction, which logs
                // it.
                ZalretoApplication.getInstance().component().registrationApi().registerToken(token, token)
                        .map(NetworkLogFunction.getInstance()).subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).toBlocking().subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed registration keeps the flag false.
                        PreferenceStore.getInstance().putBoolean(TOKEN_UPDATE_KEY, false);
                        Logger.d(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(String s) {

                        // Set only when the server answers, which marks the stored token as
                        // registered.
                        PreferenceStore.getInstance().putBoolean(TOKEN_UPDATE_KEY, true);
                        Logger.d(TAG, "FCM Token updated");
                    }
                });

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        NetworkModule.disposeSubscription(subscriptions);
    }
}
