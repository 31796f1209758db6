package com.zalreto.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app's background work: heartbeat job, periodic tasks alarm, and push-token registration. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    @Test
    public void startSchedulesTheHeartbeatAndThePeriodicTasks() {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo heartbeat = jobs.getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(HeartBeatService.class.getName())).findFirst().get();
        assertTrue(heartbeat.isPeriodic());

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent periodic = shadowOf(alarms).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .filter(intent -> intent.getComponent() != null && intent.getComponent().getClassName()
                        .equals(PeriodicAlarmTaskSchedulerService.class.getName())).findFirst().get();
        PeriodicAlarmTaskSchedulerService tasks = Robolectric.buildService(PeriodicAlarmTaskSchedulerService.class, periodic)
                .create().startCommand(0, 1).get();
        assertTrue(shadowOf(tasks).isStoppedBySelf());

        // The daily alarm: each time it rings, its receiver runs the periodic tasks again.
        ShadowAlarmManager.ScheduledAlarm daily = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> PeriodicAlarmTaskReceiver.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())).findFirst().get();
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        new PeriodicAlarmTaskReceiver().onReceive(context, shadowOf(daily.operation).getSavedIntent());
        assertEquals(PeriodicAlarmTaskSchedulerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refreshedPushTokenIsRegisteredWithTheServer() throws Exception {
        Screens.signIn();
        PreferenceStore.getInstance().putString("registration_id", "push-token-1");
        BackendApplication.answer("update_device_token", "\"registered\"");
        FirebaseTokenRefreshService refresh = Robolectric.buildService(FirebaseTokenRefreshService.class).create().get();
        refresh.onTokenRefresh();
        Intent started = shadowOf(refresh).getNextStartedService();
        while (started != null && (started.getComponent() == null
                || !FcmTokenUpdateService.class.getName().equals(started.getComponent().getClassName()))) {
            started = shadowOf(refresh).getNextStartedService(); // the app's own delayed starts of other services
        }
        final Intent update = started;
        assertNotNull(update);
        assertEquals(FcmTokenUpdateService.class.getName(), update.getComponent().getClassName());

        FcmTokenUpdateService service = Robolectric.buildService(FcmTokenUpdateService.class, update).create().get();
        // An IntentService works on its own thread; the main looper keeps running meanwhile.
        Thread worker = new Thread(() -> service.onHandleIntent(update));
        worker.start();
        Screens.waitFor(() -> PreferenceStore.getInstance().getBoolean(FcmTokenUpdateService.TOKEN_UPDATE_KEY, false) ? true : null);
        worker.join();
        assertTrue(BackendApplication.requests.contains("POST /mobileapp/v4/update_device_token"));
    }

    @Test
    public void updateReferralThatFailedIsSentAgainOnTheNextRun() {
        Context context = RuntimeEnvironment.getApplication();
        // Updated from an earlier version, with the ad id already known to the server.
        PreferenceStore.getInstance().putInt("appVersion", 1);
        PreferenceStore.getInstance().putString("ad_id", com.zalreto.utilities.AppUtils.getAdvertisingId(context));
        BackendApplication.answer("referral/update", new okhttp3.mockwebserver.MockResponse().setResponseCode(503));
        Robolectric.buildService(FcmReferralService.class).create().get().onHandleIntent(new Intent());
        BackendApplication.answer("referral/update", "\"ok\"");
        Robolectric.buildService(FcmReferralService.class).create().get().onHandleIntent(new Intent());
        assertEquals(2, BackendApplication.requests.stream().filter("POST /mobileapp/v4/referral/update"::equals).count());
    }
}
