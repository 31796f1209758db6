package com.zalreto.datacard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.PreferenceStore;
import com.zalreto.database2.DailyUsageTable;
import com.zalreto.datacard.model.DailyUsageRecord;
import com.zalreto.datacard.model.UsageSnapshot;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.utilities.Logger;

import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The daily (midnight) data card alarm, set by DataCardUtilities.scheduleDailyAlarm: stores the
 * mobile data used today in the daily usage table and starts a new day's usage snapshot.
 */
public class DataCardAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = DataCardAlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final PendingResult pendingResult = goAsync();
        Observable.create(CalendarAlarmAction.create(this, Calendar.getInstance()))
                .subscribeOn(Schedulers.io())
                .doOnTerminate(pendingResult::finish)
                .subscribe(BooleanAlarmAction.getInstance(), throwable -> Logger.log(TAG, (Throwable) throwable));
    }

    /** Saves the day's usage and resets the daily snapshot; emits whether a row was stored. */
    static void handleSubscription(DataCardAlarmReceiver receiver, Calendar calendar, Subscriber subscriber) {
        DailyUsageRecord today = DataCardUtilities.getTodayDataSummary();
        today.setTimestamp(calendar.getTimeInMillis());
        boolean stored = DailyUsageTable.insertUsage(today) != -1;

        long mobileBytes = DataCardUtilities.getMobileBytesFromProc();
        UsageSnapshot snapshot = new UsageSnapshot();
        snapshot.setStartTimeStamp(calendar.getTimeInMillis());
        snapshot.setCurrentTimeStamp(calendar.getTimeInMillis());
        snapshot.setStartUsage(mobileBytes);
        snapshot.setCurrentUsage(mobileBytes);
        snapshot.setReferenceUsage(mobileBytes);
        PreferenceStore.getInstance().putObject("dailyUsage", snapshot);

        subscriber.onNext(stored);
        subscriber.onCompleted();
    }

    static void handleBoolean(Boolean stored) {
        Logger.log(TAG, "daily usage stored: " + stored);
    }
}
