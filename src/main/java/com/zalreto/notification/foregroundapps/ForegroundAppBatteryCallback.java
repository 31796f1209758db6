package com.zalreto.notification.foregroundapps;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.ZalretoApplication;
import com.zalreto.controller.ScoreServiceLauncher;
import com.zalreto.utilities.Logger;
import com.google.gson.Gson;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Screen callback for foreground app notifications: on screen on, parameters saved more than a day
 * ago ("notification_data_v2") are fetched again from the background notification API.
 */
public class ForegroundAppBatteryCallback implements ScoreServiceLauncher {

    private static final String TAG = ForegroundAppBatteryCallback.class.getName();
    private static final String KEY_DATA = "notification_data_v2";
    private static final long REFRESH_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    @Override
    public void start(Context context) {
        String saved = PreferenceStore.getInstance().getString(KEY_DATA, "");
        SyncResponse current = TextUtils.isEmpty(saved) ? null : new Gson().fromJson(saved, SyncResponse.class);
        if (current != null && System.currentTimeMillis() - current.date < REFRESH_INTERVAL_MS) {
            return;
        }
        ZalretoApplication.getInstance().component().apiService().getBackgroundNotifications()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SyncResponse>() {
                    @Override
                    public void call(SyncResponse response) {
                        if (response != null) {
                            response.date = System.currentTimeMillis();
                            PreferenceStore.getInstance().putString(KEY_DATA, new Gson().toJson(response));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(TAG, throwable);
                    }
                });
    }

    @Override
    public void stop(Context context) {
    }
}
