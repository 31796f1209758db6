/*
 * Handles Google Play services geofence events delivered as intents and turns a dwell event into
 * at most one local notification. An error event is logged with a message from GeofenceErrors; an
 * enter event only sends an analytics click when AppUtils.isMobileEndsWith4Check() is true; any
 * other transition is logged as invalid. For dwell, it checks the first triggering geofence
 * against the hour of day, its stored active flag and expiry, and a one-day gap since the last
 * notification. It then notifies, deactivates the geofence in GeofenceDatabase and records the
 * send time.
 */
package com.valvaro.deals.geofence;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.TimeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent.ClickEventBuilder;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.deals.res.R;

public class GeofenceTransitionService extends IntentService {
	
	private static final String TAG = GeofenceTransitionService.class.getSimpleName();
	
	/**
	 * Preference key for the time of the last notification sent; one key serves all geofences, so
	 * the one-day gap is global.
	 */
	private static final String LAST_SENT_KEY = "geofence_last_notifcation_sent";
	
	private GeofenceDatabase database;

	/**
	 * This constructor is required, and calls the super IntentService(String) constructor
	 * with the name for a worker thread.
	 */
	public GeofenceTransitionService() {
		super(TAG);
	}

	@Override
	@SuppressLint("StringFormatInvalid")
	protected void onHandleIntent(Intent intent) {
		Log.d(TAG, "Geofence triggered");
		// A fresh GeofenceDatabase per intent; held in a field so buildMessage can reach it too.
		database = new GeofenceDatabase();
		GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
		
		// Only log the error if the event carries one.
		if (geofencingEvent.hasError()) {
			String errorMessage = GeofenceErrors.getErrorMessage(this, geofencingEvent.getErrorCode());
			Log.e(TAG, "Geofence error" + errorMessage);
			return;
		}
		
		// Get the transition type.
		int geofenceTransition = geofencingEvent.getGeofenceTransition();
		int geofenceTransitionEnter = Geofence.GEOFENCE_TRANSITION_ENTER;
		if (geofenceTransition == geofenceTransitionEnter) {
			Log.d(TAG, "Geofence transition enter : " + geofenceTransition);
			if (AppUtils.isMobileEndsWith4Check()) {
				EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
				eventBuilder.setEventCategory("deal")
						.setEventDescFromResource(R.string.tz_deal_geofence_enter)
						.setScreen("background");
				ClickEvents.sendBasicClick(eventBuilder);
			}
		} else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
			Log.d(TAG, "Geofence transition : dwell : " + geofenceTransition);
			PreferenceStore prefs = PreferenceStore.getInstance();
			// Defaults to 0, so on a first run the one-day check always passes.
			long lastSent = prefs.getLong(LAST_SENT_KEY, 0);
			
			EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
			eventBuilder.setEventCategory("deal")
					.setEventDescFromResource(R.string.tz_deal_geofence_dwell)
					.setScreen("background");
			ClickEvents.sendBasicClick(eventBuilder);
			
			// Each failed check ends the loop with break instead of moving on, so no later
			// triggering geofence is tried.
			for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
				// Returns null when the id is not in the table (for example just after a reset),
				// which the active check below treats as not active.
				GeofenceNotification notificationData = database.getById(geofence.getRequestId());
				
				// now check various conditions here.
				int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				Log.d(TAG, "Hour of the day: " + hour);
				// Hours 6 through 22 pass: at 22:59 the hour is 22 and processing continues, at
				// 23:00 or 05:59 it stops.
				if (hour < 6 || hour > 22) {
					Log.d(TAG,  "Hour check failed");
					break;
				}
				
				Log.d(TAG, "Checking geofence active or expired");
				if (notificationData == null || !notificationData.active || notificationData.expiry < System.currentTimeMillis()) {
					Log.d(TAG, "Geofence not active or expired");
					break;
				}
				
				Log.d(TAG, "Checking geofence already sent");
				long timeSinceLast = System.currentTimeMillis() - lastSent;
				// 1000 * 60 * 60 * 24 = 86,400,000 ms. Example: a notification sent at 09:00
				// yesterday and a dwell at 08:00 today gives 23 hours, so the dwell is blocked.
				if (timeSinceLast < 1000 * 60 * 60 * 24) {
					Log.d(TAG, "Geofence sent within 1 day already");
					break;
				}
				
				Log.d(TAG, "All checkes passed. Geofence sending notification");
				sendNotification(notificationData);
				
				Log.d(TAG, "Marking geofence shown");
				// Clearing the flag makes the active check fail for this geofence on later dwells
				// until a reset in GeofenceDatabase deletes and reinserts its rows.
				database.deactivate(notificationData.id);
				
				// Stored only after a notification is shown, so blocked dwells do not extend the
				// one-day gap.
				prefs.putLong(LAST_SENT_KEY, System.currentTimeMillis());
				
				ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
				clickEventBuilder.setEventCategory("background");
				clickEventBuilder.setDesc2(notificationData.getCampaignId());
				clickEventBuilder.setDesc3("client");
				clickEventBuilder.setDesc4("geofence_notification");
				clickEventBuilder.setDesc5(notificationData.content);
				clickEventBuilder.setDesc6(notificationData.deeplink);
				clickEventBuilder.setDesc7(String.valueOf(notificationData.pic));
				clickEventBuilder.setDesc8(notificationData.title);
				clickEventBuilder.setEventDesc(ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_notification_sent));
				ZalretoApplication.getInstance().appComponent.analyticsManager().sendClickEvent(clickEventBuilder);
				
				// Only the first triggering geofence is handled.
				break;
			}
		} else {
			// Reached for exit and any other transition code; the raw code fills the format
			// string.
			String text = getString(R.string.tz_geofence_transition_invalid_type, geofenceTransition);
			Log.e(TAG, text);
		}
	}
	
	/**
	 * Gets a string representation of the transition type passed
	 * @param transitionType : int transition type whose string representation is needed
	 * 
	 * 
	 * @return String representation of transition type
	 */
	private String getTransitionName(int transitionType) {
        // Exit and enter get their own names; dwell and any other value fall to the unknown name.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getResources().getString(R.string.tz_geofence_enter);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getResources().getString(R.string.tz_geofence_exit);
            default:
                return getResources().getString(R.string.tz_geofence_default_unknown);
        }
    }
	 
	private void sendNotification(GeofenceNotification notificationData) {
		NotificationData data = NotificationDataMapper.toNotificationData(notificationData);
		NotificationDispatcher.getInstance().show(data);
	}
	
    /**
     * Formats the descriptions of the first active triggering geofence into a single string.
     */
    private String buildMessage(Context context, int transitionType, List<Geofence> triggeringGeofences) {
    	String transitionDescription = getTransitionName(transitionType);
    	
    	List<String> geofenceIds = new ArrayList<String>();
    	// The break keeps at most the first active id, so finalText holds one description or none;
    	// with none the result is the transition name followed by a colon and a space.
    	for (Geofence geofence : triggeringGeofences) {
    		if (database.isActive(geofence.getRequestId())) {
    			geofenceIds.add(geofence.getRequestId());
    			break;
    		}
    	}
    	String ids = TextUtils.join(", ", geofenceIds);
    	
    	String finalText = "";
    	
    	for (int i = 0; i < geofenceIds.size(); i++) {
    		
    		finalText += database.getDescription(geofenceIds.get(i).toString());
    	}
    	
    	return transitionDescription + ": " + finalText;
    }
}
