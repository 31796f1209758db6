package com.zalreto.datacard.service;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.utilities.Logger;

/**
 * Runs the data card's scheduled work: data alerts ("dataCardSchedule"), a USSD balance check a
 * minute after a recharge ("dataCardBalanceScheduler"), and, after a reboot, the missed midnight
 * reset of the day's usage ("dataCardDailyReset") and the usage sync ("dataCardDailySync").
 */
public class DataCardScheduler extends GcmTaskService {

    private static final String TAG = DataCardScheduler.class.getSimpleName();
    static final String TAG_ALERTS = "dataCardSchedule";
    static final String TAG_BALANCE = "dataCardBalanceScheduler";
    static final String TAG_DAILY_RESET = "dataCardDailyReset";
    static final String TAG_DAILY_SYNC = "dataCardDailySync";

    public static void scheduleDailyReset(Context context, long secondsFromNow) {
        schedule(context, TAG_DAILY_RESET, secondsFromNow);
    }

    public static void scheduleDailySync(Context context, long secondsFromNow) {
        schedule(context, TAG_DAILY_SYNC, secondsFromNow);
    }

    private static void schedule(Context context, String tag, long secondsFromNow) {
        OneoffTask task = new OneoffTask.Builder()
                .setService(DataCardScheduler.class)
                .setTag(tag)
                .setUpdateCurrent(true)
                .setRequiredNetwork(Task.NETWORK_STATE_ANY)
                .setExecutionWindow(secondsFromNow, secondsFromNow + 60L)
                .build();
        GcmNetworkManager.getInstance(context).schedule(task);
    }

    @Override
    public int onRunTask(TaskParams params) {
        String tag = params.getTag();
        Logger.log(TAG, "running " + tag);
        if (TAG_ALERTS.equals(tag)) {
            if (DataCardAlerts.canShowDataAlert()) {
                DataCardAlerts.showDataCardAlert(this);
            }
        } else if (TAG_BALANCE.equals(tag)) {
            startService(new Intent(this, DataCardUSSDService.class));
        } else if (TAG_DAILY_RESET.equals(tag)) {
            sendBroadcast(new Intent(this, DataCardAlarmReceiver.class));
        } else if (TAG_DAILY_SYNC.equals(tag)) {
            DataCardUtilities.initDailyUsage();
            DataCardUtilities.scheduleDailyAlarm(this);
        }
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
