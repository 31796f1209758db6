/*
 * Background service that hands each start request to a PollingHandler on its own low-priority
 * thread and can schedule itself to start again by alarm. onCreate creates the thread and handler
 * before onStartCommand passes on the start id and intent extras; the two scheduling methods set
 * alarms that restart this service with message_type 2 and the polled tab type.
 */
package com.library.zomato.ordering.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ZomatoPollingService extends Service {

	private final String tag = "Polling";
	private PollingHandler handler;
	private Looper looper;

	/**
	 * Delay used by scheduleAlarm: 20 seconds gives an alarm 20000 ms after the current time.
	 */
	int pollIntervalSeconds = 20;
	public ArrayList<String> pendingTypes;

	private final int typePoll = 1;
	private final int typeAlarm = 2;
	private final String messageTypeKey = "message_type";

	public ZomatoPollingService() {
		pendingTypes = new ArrayList<String>();
	}

	@Override
	public void onCreate() {
		// Background priority keeps the polling work off the main thread and below foreground
		// work.
		HandlerThread handlerThread = new HandlerThread("PollingThread",
				Process.THREAD_PRIORITY_BACKGROUND);
		handlerThread.start();
		looper = handlerThread.getLooper();
		handler = new PollingHandler(this, looper);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		OrderUtils.logMessage(tag, "Polling Service Started");
		Message msg = handler.obtainMessage();
		// The handler receives the start id in arg1 and the intent extras, such as message_type
		// and type, in the message data.
		msg.arg1 = startId;
		if (intent != null && intent.getExtras() != null) {
			msg.setData(intent.getExtras());
		}
		handler.sendMessage(msg);
		// START_STICKY lets the system restart the service after it is killed, with a null intent,
		// so the extras check above tolerates null.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
	}

	/*
	 * Schedules the next poll pollIntervalSeconds from now.
	 */

	final void scheduleAlarm(String polledTabType) {
		OrderUtils.logMessage(tag, "" + pollIntervalSeconds);
		try {
			// Both scheduling methods build an equal intent with request code 0 and
			// FLAG_UPDATE_CURRENT, so whichever is called last replaces the pending alarm and its
			// type extra.
			Intent alarmIntent = new Intent(this, ZomatoPollingService.class);
			alarmIntent.putExtra(messageTypeKey, typeAlarm);
			alarmIntent.putExtra("type", polledTabType);
			PendingIntent alarmPendingIntent = PendingIntent.getService(this,
					0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Calendar calendar = Calendar.getInstance();
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis()
					+ (pollIntervalSeconds * 1000), alarmPendingIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * Schedules the longer delayed poll.
	 */

	final void scheduleDelayedAlarm(String polledTabType) {
		OrderUtils.logMessage(tag, "Set Long Pending Intent");
		Intent largeIntent = new Intent(this, ZomatoPollingService.class);
		largeIntent.putExtra(messageTypeKey, typeAlarm);
		largeIntent.putExtra("type", polledTabType);

		PendingIntent largePendingIntent = PendingIntent.getService(this, 0,
				largeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar largeAlarmCalendar = Calendar.getInstance();
		// This variant fires two minutes from now instead of after pollIntervalSeconds.
		largeAlarmCalendar.add(Calendar.MINUTE, 2);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, largeAlarmCalendar.getTimeInMillis(),
				largePendingIntent);
	}
}
