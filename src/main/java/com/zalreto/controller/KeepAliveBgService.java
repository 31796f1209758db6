/*
 * Sticky background service that routes screen on/off broadcasts to a set of screen callbacks and
 * battery low/okay broadcasts to a battery callback while it is alive. onCreate builds both
 * receivers, gives every registered module the screen receiver through an InitResult, and only
 * then registers them. onDestroy calls notifyStart on both receivers, unregisters them and sets an
 * alarm that fires BgProcessReceiver about twenty seconds later. onLowMemory only records an
 * analytics event when AppUtils.isMobileEndsWith4AndDigit4 holds.
 */
package com.zalreto.controller;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.datacard.receiver.ScreenStateHandler;
import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.zalreto.init.ModuleRegistry;
import com.zalreto.notification.foregroundapps.BatteryStateReceiver;
import com.zalreto.notification.foregroundapps.ForegroundAppBatteryCallback;
import com.zalreto.notification.foregroundapps.ShoppingAssistantAppScreenCallback;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickHandler;

public class KeepAliveBgService extends Service {

    public static final String ACTION_START = "start";
    private ScreenReceiver screenReceiver;
    private BatteryReceiver batteryReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service; clients can only start it.
        return null;
    }

    @Override
    public void onCreate() {

        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);

        screenReceiver = new ScreenReceiver();
        batteryReceiver = new BatteryReceiver();

        screenReceiver.addCallback(new ScoreUpdateServiceController());
        screenReceiver.addCallback(new ScreenStateHandler());
        screenReceiver.addCallback(new ForegroundAppBatteryCallback());
        screenReceiver.addCallback(new ShoppingAssistantAppScreenCallback());

        for (ModuleInitListener module : ModuleRegistry.getInstance().getModules()) {
            // Modules get the screen receiver before it is registered, so anything they attach is
            // in place for the first screen broadcast.
            module.onInit(new InitResult(screenReceiver, 4));
        }

        batteryReceiver.addCallback(new BatteryStateReceiver());

        registerReceiver(screenReceiver, screenFilter);
        registerReceiver(batteryReceiver, batteryFilter);
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        // notifyStart runs on both receivers before they are unregistered, while their callbacks
        // are still attached.
        screenReceiver.notifyStart(this);
        batteryReceiver.notifyStart(this);
        unregisterReceiver(screenReceiver);
        unregisterReceiver(batteryReceiver);

        AlarmManager alarmManager = (AlarmManager) getSystemService(
                ALARM_SERVICE);
        Intent intent = new Intent(this, BgProcessReceiver.class);

        // With the same intent, request code and flags, repeated calls return the same
        // PendingIntent, so a new alarm replaces a pending one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,  0,  intent, 0);
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device. 20 × SECOND_IN_MILLIS is
        // 20000 ms, so the broadcast fires about 20 s after this service is destroyed.
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime()
                        + DateUtils.SECOND_IN_MILLIS*20, pendingIntent);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the incoming
        // intent is not read.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
            builder.setEventDesc("bgservice_low_memory");
            ZalretoApplication.getInstance().appComponent.eventTracker().track(builder);
        }
    }
}
