/*
 * Maps a model's notification type to a new builder for that type. A null model gives null.
 */
package com.zalreto.utilities.notifications;

import com.zalreto.utilities.notifications.builders.DeeplinkNotificationBuilder;
import com.zalreto.utilities.notifications.builders.LandingNotificationBuilder;
import com.zalreto.utilities.notifications.builders.NotificationBuilder;
import com.zalreto.utilities.notifications.builders.OnboardingNotificationBuilder;
import com.zalreto.utilities.notifications.builders.OrderNotificationBuilder;

public class NotificationFactory {


	public static NotificationBuilder createBuilder(NotificationModel data) {

		NotificationBuilder builder = null;
		if (data != null) {
			NotificationModel.NotificationType type = data.getType();
			// The model's type must be set, because switching on a null enum throws a
			// NullPointerException.
			switch (type) {
				case SIMPLE_NOTIFICATION:
					builder = new LandingNotificationBuilder();
					break;
				case SIGNUP_REMINDER:
					builder = new OnboardingNotificationBuilder();
					break;
				case ORDER_STATUS:
					builder = new OrderNotificationBuilder();
					break;
				case DEEPLINK_NOTIFICATION:
					builder = new DeeplinkNotificationBuilder();
					break;
				case SIGNUP_NOTIFICATIONS:
					builder = new ImageNotificationBuilder();
					break;
				case GEOFENCE_NOTIFICATION:
					builder = new GeofenceNotificationBuilder();
					break;
				// CHAT and PNR_STATUS get no builder, and NotificationHelper then shows nothing
				// for them.
				default:
					builder = null;
					break;
			}
		}
		return builder;
	}


}
