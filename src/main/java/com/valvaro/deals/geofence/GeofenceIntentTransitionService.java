/*
 * Handles one geofencing event per intent: a Play services error is logged and dropped, dwell
 * transitions may raise a notification, and any other transition type is only logged. For a dwell,
 * each triggering geofence's request id is looked up in GeofenceDatabase. The first entry that is
 * active and not past its expiry is shown through NotificationHelper and then deactivated, so one
 * event yields at most one notification. buildMessage only produces a log line from the transition
 * label and the first active geofence's description.
 */
package com.valvaro.deals.geofence;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.utilities.notifications.NotificationHelper;
import com.zalreto.utilities.notifications.NotificationModel;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import com.valvaro.deals.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GeofenceIntentTransitionService extends IntentService {

    private static final String TAG = GeofenceIntentTransitionService.class.getSimpleName();
    private GeofenceDatabase database;

    public GeofenceIntentTransitionService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A new database handle for each intent; buildMessage reads this field too, so it must be
        // set before buildMessage is called.
        database = new GeofenceDatabase();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {

            String errorMessage = GeofenceErrors.getErrorMessage(this, geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {

            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            // Built before the loop below, so the active check in buildMessage sees the entries
            // before any are deactivated.
            String geofenceTransitionDetails = buildMessage(this, geofenceTransition, triggeringGeofences);

            GeofenceNotification notification;
            for (Geofence entry : triggeringGeofences) {

                notification = database.getById(entry.getRequestId());
                // expiry is compared with System.currentTimeMillis, so it holds milliseconds since
                // the epoch. An unknown id (null), an inactive entry or a past expiry is skipped.
                if (notification != null && notification.active && notification.expiry > System.currentTimeMillis()) {
                    sendNotification(notification);
                    // Deactivating after sending keeps a later dwell on the same entry from
                    // notifying again; the break ends the search at the first match.
                    database.deactivate(notification.id);
                    break;
                }
            }

            Log.i(TAG, geofenceTransitionDetails);
        } else {
            // Log the error.
            Log.e(TAG, getString(R.string.tz_geofence_transition_invalid_type, geofenceTransition));
        }
    }

    private String buildMessage(Context context, int transitionType, List<Geofence> triggeringGeofences) {

        String transitionLabel = getTransitionName(transitionType);

        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();
        // The break means at most one id is collected, so the description part of the message
        // comes from a single geofence or is empty.
        for (Geofence entry : triggeringGeofences) {
            if (database.isActive(entry.getRequestId())) {
                triggeringGeofencesIdsList.add(entry.getRequestId());
                break;
            }
        }

        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);
        String triggeringGeofencesDescriptionString = "";
        for (int i = 0; i < triggeringGeofencesIdsList.size(); i++) {
            triggeringGeofencesDescriptionString = triggeringGeofencesDescriptionString + database.getDescription(triggeringGeofencesIdsList.get(i).toString());
        }
        return transitionLabel + ": " + triggeringGeofencesDescriptionString;
    }

    private String getTransitionName(int transitionType) {

        String transitionLabel;
        // Only ENTER and EXIT have their own labels; DWELL, the only type passed in from
        // onHandleIntent, gets the unknown label.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                transitionLabel = getResources().getString(R.string.tz_geofence_enter);
                break;

            case Geofence.GEOFENCE_TRANSITION_EXIT:
                transitionLabel = getResources().getString(R.string.tz_geofence_exit);
                break;

            default:
                transitionLabel = getResources().getString(R.string.tz_geofence_default_unknown);
                break;
        }
        return transitionLabel;
    }

    private void sendNotification(GeofenceNotification geofenceNotification) {

        // Maps the stored entry onto the notification: content to subtitle, title to headline,
        // subDescription to body, plus deeplink and picture URL, typed as a geofence notification.
        NotificationModel notification = new NotificationModel();
        notification.setSubtitle(geofenceNotification.content);
        notification.setHeadline(geofenceNotification.title);
        notification.body = geofenceNotification.subDescription;
        notification.setDeepLink(geofenceNotification.deeplink);
        notification.setImageUrl(geofenceNotification.pic);
        notification.setType(NotificationModel.NotificationType.GEOFENCE_NOTIFICATION);
        NotificationHelper.show(notification);
    }
}
