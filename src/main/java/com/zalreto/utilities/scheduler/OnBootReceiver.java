/*
 * Responds to a broadcast by re-creating the app's scheduled work through app-wide singletons. It
 * stores the current time, reschedules history alarms, may start the signup notification service,
 * sets the next geofence sync alarm and resets the PubNub schedule. When
 * AppUtils.isMobileEndsWith4Check holds, it also sends an analytics click.
 */
package com.zalreto.utilities.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.controller.SignupNotificationService;
import com.zalreto.controller.UserManager;
import com.zalreto.notification.history.HistoryAlarmScheduler;
import com.zalreto.notification.pubnub.PubnubScheduleManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

import java.util.Calendar;

public class OnBootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive (Context context, Intent intent) {
    // Stored as a decimal string of epoch milliseconds, since the store is written through
    // putString.
    PreferenceStore.getInstance().putString("BOOT_TIME", System.currentTimeMillis() +
        "");

    Logger.d("GarmefenLocation", "boot receiver is trying to re schedule the events");

    HistoryAlarmScheduler.scheduleHistoryAlarms();
    startSignupService();

    ZalretoApplication.getInstance().setNextAlarmforGeofenceSyncing(ZalretoApplication.getInstance().getRandomTimeOfDay());
    PubnubScheduleManager.getInstance().reset();
    if (AppUtils.isMobileEndsWith4Check()) {
      Calendar cal = Calendar.getInstance();
      ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
      // Desc1 is whether user info exists; desc2 is Calendar.DATE, the day of the month from 1 to
      // 31 in the device's default time zone.
      eventBuilder.setEventCategory("home").setEventDescFromResource(R.string.tz_mobile_boot_completed).setDesc1(String.valueOf(UserManager.getInstance().hasUserInfo())).setDesc2(String.valueOf(cal.get(Calendar.DATE)));
      ClickEvents.sendBasicClick(eventBuilder);
    }
  }
  private void startSignupService() {
    // Starts the service only when the injected helper allows it; otherwise nothing happens.
    if (ZalretoApplication.getInstance().getProviderComponent().signupNotificationHelper().shouldStartService()) {
      Intent intent = new Intent(ZalretoApplication.getInstanceContext(), SignupNotificationService.class);
      ZalretoApplication.getInstanceContext().startService(intent);
    }
  }
}
