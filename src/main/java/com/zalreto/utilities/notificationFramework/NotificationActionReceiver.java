/*
 * Handles taps on and removals of posted notifications. The broadcast carries an integer action
 * code, the parceled notification data and, optionally, the target action, and the code selects
 * which launch, cancel and dispatcher callbacks run. Codes 2, 3, 4 and 6 track a launch and start
 * the target, and codes 3, 4 and 6 then cancel non-sticky notifications. Code 1 only reports
 * deletion and code 5 only cancels. Any exception inside is caught and logged, so the receiver
 * does not throw.
 */
package com.zalreto.utilities.notificationFramework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationFramework.data.NotificationData;

import org.parceler.Parcels;

public class NotificationActionReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationActionReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationDispatcher dispatcher = NotificationDispatcher.getInstance();
            // Intents without extras carry nothing to act on and are ignored. Intents that lack
            // the action key also fall through without effect.
            if (intent == null || intent.getExtras() == null) return;
            if (intent.getExtras().containsKey("notification_action")) {
                int action = intent.getExtras().getInt("notification_action");
                NotificationData data = Parcels.unwrap(intent.getExtras().getParcelable("notification_data"));
                IntentAction intentAction = null;
                if (intent.getExtras().containsKey("notification_action_data")) {
                    // The target action is optional in the extras and stays null when absent.
                    intentAction = Parcels.unwrap(intent.getExtras().getParcelable("notification_action_data"));
                }
                Logger.log(TAG, "action performed on notification: " + action);
                Intent closeDialog;
                // Codes with no matching case only produce the log line above.
                switch (action) {
                    case 1:
                        dispatcher.notifyDeleted(data);
                        break;
                    case 2:
                        trackLaunch();
                        launchAction(context, intentAction);
                        dispatcher.notifyDismissed(data);
                        break;
                    // Launches the target, removes the notification unless it is sticky, and
                    // reports the action. It then closes the system dialogs, which collapses the
                    // notification shade over the opened screen.
                    case 3:
                        trackLaunch();
                        launchAction(context, intentAction);
                        if (!data.isSticky) {
                            NotificationDispatcher.getInstance().cancel(data.notificationId);
                        }
                        dispatcher.notifyActionTaken(data);
                        closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                        ZalretoApplication.getInstanceContext().sendBroadcast(closeDialog);
                        break;
                    case 4:
                        trackLaunch();
                        launchAction(context, intentAction);
                        if (!data.isSticky) {
                            NotificationDispatcher.getInstance().cancel(data.notificationId);
                        }
                        dispatcher.notifyRead(data);
                        closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                        ZalretoApplication.getInstanceContext().sendBroadcast(closeDialog);
                        break;
                    // Cancels unconditionally, even sticky notifications, without tracking,
                    // launching or a dispatcher callback.
                    case 5:
                        NotificationDispatcher.getInstance().cancel(data.notificationId);
                        break;
                    case 6:
                        trackLaunch();
                        launchAction(context, intentAction);
                        // Unlike codes 3 and 4, the shade is closed only when the notification is
                        // not sticky and has been cancelled.
                        if (!data.isSticky) {
                            NotificationDispatcher.getInstance().cancel(data.notificationId);
                            closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            ZalretoApplication.getInstanceContext().sendBroadcast(closeDialog);
                        }
                        dispatcher.notifyUpdated(data);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends an application-launch analytics event whose first description is "notification".
     */
    private void trackLaunch() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("application")
                .setEventDescFromResource(R.string.tz_application_launch)
                .setDesc1("notification");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void launchAction(Context context, IntentAction intentAction) {
        // The new-task flag lets an activity start from this receiver's non-activity context.
        // Single-top and clear-top reuse an existing instance of the target and drop the
        // activities above it.
        intentAction.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentAction.performAction(context);
    }
}
