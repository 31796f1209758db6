/*
 * Carries one stored geofence as notification content for the app's notification framework, built
 * by GeofenceDatabase from table rows.
 */
package com.valvaro.deals.geofence;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.notificationFramework.DefaultNotificationInfo;

public class GeofenceNotification extends DefaultNotificationInfo {
	
	public long expiry;
	
	public String id;
	
	public Double lat;
	
	public Double lon;
	
	public float radius;
	
	public Boolean active;
	
	public String extraInfo;
	
	public String pic;
	
	public String title;
	
	public String content;
	
	public String subDescription;
	
	public String deeplink;

	/**
	 * Returns the same fixed value for every geofence, as does getCategoryId.
	 */
	@Override
	public int getNotificationId() {
		return 1004;
	}

	@Override
	public int getCategoryId() {
		return 1004;
	}

	@Nullable
	@Override
	public String getCampaignId() {
		// Example: id 42 gives geofence_42; GeofenceTransitionService sends this value with its
		// analytics event.
		return "geofence_" + id;
	}
	
	
	@Override
	@NonNull
	public String getTitle() {
		return title;
	}

	@Override
	@NonNull
	public String getContent() {
		return content;
	}

	@Override
	@NonNull
	public IntentAction getIntentAction() {
		// Resolved from deeplink, which only getById fills in; objects built through fromCursor
		// leave it null.
		return DeepLinkRouter.resolveUrlIntent(deeplink);
	}

	@Override
	public long getExpiryTime() {
		return this.expiry;
	}
}
