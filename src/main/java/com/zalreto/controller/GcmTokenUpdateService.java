/*
 * Fetches a fresh GCM token on the IntentService worker thread and registers it with the accounts
 * API, passing the token as both arguments. Token fetching retries up to six times in a row on
 * empty results and returns an empty string on an IOException. The registration call uses
 * immediate schedulers, so it runs on the same worker thread inside onHandleIntent, and errors are
 * only logged.
 */
package com.zalreto.controller;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.Logger;
import com.google.android.gms.iid.InstanceID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;

public class GcmTokenUpdateService extends IntentService {
    private static final String TAG = GcmTokenUpdateService.class.getSimpleName();

    /**
     * Holds the registration subscription so that onDestroy can unsubscribe it.
     */
    private CompositeSubscription compositeSubscription;

    public GcmTokenUpdateService() {
        super(TAG);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // If every attempt fails, the empty token is still sent to the server.
        String token = fetchGcmToken(0);
        sendTokenToServer(token);
    }

    private String fetchGcmToken(int count) {
        String token = "";
        try {
            // Starting from count 0, at most six getToken calls are made.
            if (count >= 6) {
                return token;
            }

            InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
            token = instanceID.getToken(getString(R.string.google_sender_id), "GCM", null);
            if (TextUtils.isEmpty(token)) {
                token = fetchGcmToken(++count);
            }
        } catch (IOException e) {
            Logger.log(TAG, (Object) e);
            e.printStackTrace();
            // An IOException returns the empty string straight away, with no further attempts.
            token = "";
        }
        return token;
    }

    private void sendTokenToServer(String registrationId) {
        AccountsApi accountsApi = ZalretoApplication.getInstance().getApi().getAccountsApi();
        // Both schedulers are immediate, so the subscription and its callbacks run on the calling
        // worker thread.
        compositeSubscription.add(accountsApi.registerGcmToken(registrationId, registrationId)
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(String result) {

                    }
                }));
    }

    /**
     * Unsubscribing here does not cancel the upload, since the call runs on the worker thread
     * and ends before onHandleIntent returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(compositeSubscription);
    }
}
