/*
 * Handles taps on notification actions. onReceive reads a bit mask from the ACTION_TYPE extra and,
 * for each set bit, cancels the notification, starts a call flow for PHONE_NUMBER, or routes the
 * DEEP_LINK string through DeepLinkRouter. The deep-link path may also open the accessibility
 * tutorial. It then closes system dialogs, starts GarmeFenAccessibilityService and, for
 * notification 501, sends a data-card click event. After the flags are handled, any notification
 * whose id is not 48 is cancelled once more. The private helpers reach system services through
 * ZalretoApplication.getInstanceContext() rather than the receiver's context.
 */
package com.zalreto.controller;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.StringRes;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.service.GarmeFenAccessibilityService;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;

public class ActionBroadcastReceiver extends BroadcastReceiver
{

    /**
     * Bit values OR-ed into the ACTION_TYPE extra; each is a distinct bit, so 5 (1 | 4) both
     * cancels the notification and follows the deep link.
     */
    public static final int ACTION_CANCEL_NOTIFICATION = 1;
    public static final int ACTION_CALL_NUMBER = 2;
    public static final int ACTION_DEEP_LINK = 4;
    public static final String PHONE_NUMBER = "phone_number";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_CATEGORY = "notification_category";
    public static final String DEEP_LINK = "deep_link";
    public static final String GARMEFEN_HOME_URL = "garmefen://garmefen/tab/home/23";
    private static final String TAG = "ActionBroadcastReceiver";
    /**
     * Keys for the data-card strings that go into the click event when the notification id is 501.
     */
    public static final String DATA_CARD_TEXT_EXTRA = "data_card_data_text";
    public static final String DATA_CARD_TITLE_EXTRA = "data_card_data_title";

    public static final String DATA_CARD_CTA_EXTRA = "data_card_data_cta";
    /**
     * Extra key for the int flag mask; an intent without it is ignored entirely.
     */
    public static final String ACTION_TYPE = "action_type";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A null intent and an intent without extras both do nothing.
        if ( intent != null && intent.getExtras() != null )
        {
            Bundle b = intent.getExtras();
            if ( !b.containsKey(ACTION_TYPE) )
            { return; }
            // getInt yields 0 when the key is absent, which the call branch treats as no category.
            int notificatonCategory = b.getInt(NOTIFICATION_CATEGORY);
            int actionFlags = b.getInt(ACTION_TYPE);
            // Flags are tested one after another in the order cancel, call, deep link, so one tap
            // can run several of them.
            if ( (actionFlags & ACTION_CANCEL_NOTIFICATION) != 0 )
            {
                cancelNotification(b.getInt(NOTIFICATION_ID));
            }
            if ( (actionFlags & ACTION_CALL_NUMBER) != 0 )
            {
                // Only category 8 sends an analytics event; 0 and any other category go straight
                // to the call.
                if (notificatonCategory != 0)
                {
                    // Sending click events.
                    switch (notificatonCategory)
                    {
                        case 8:
                            sendCallDriverEvent();
                            break;
                    }
                }
                openCabsCall(b.getString(PHONE_NUMBER));

            }
            if ( (actionFlags & ACTION_DEEP_LINK) != 0 )
            {
                String intentString = b.getString(DEEP_LINK);
                // The link is resolved first, and the flags let the target activity start from
                // this non-activity context in a new task, clearing activities above it.
                IntentAction action = DeepLinkRouter.resolveIntent(Uri.parse(intentString));
                action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                // A link containing "accessibility_permission" also opens the tutorial screen,
                // before the resolved action runs.
                if(intentString.contains("accessibility_permission")){
                    Intent intent1 = new Intent(ZalretoApplication.getInstanceContext(), AccessibilityTutorialActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ZalretoApplication.getInstanceContext().startActivity(intent1);
                }
                // Closing system dialogs collapses the notification shade so the opened screen is
                // visible.
                Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                ZalretoApplication.getInstanceContext().sendBroadcast(closeDialogs);

                action.performAction();

                // The accessibility service is started after every deep-link action, whatever the
                // link.
                Intent startAccessibilityService = new Intent(ZalretoApplication.getInstanceContext(),GarmeFenAccessibilityService.class);
                ZalretoApplication.getInstanceContext().startService(startAccessibilityService);

                // Notification 48 is left showing; any other id is cancelled here and again after
                // the flag checks.
                if(b.getInt(NOTIFICATION_ID) != 48)
                    cancelNotification(b.getInt(NOTIFICATION_ID));
                try
                {
                    // Data-card analytics fire only for id 501 with the data-card segment on and a
                    // nonempty title; errors are logged so the final cancel below still runs.
                    if ( b.getInt(NOTIFICATION_ID) == 501  && DataCardPrefs.getInstance().isDataCardSegmentTurnedOn())
                    {
                        if (!TextUtils.isEmpty(b.getString(DATA_CARD_TITLE_EXTRA)))
                            sendDataCardClickEvent(b.getString(DATA_CARD_TITLE_EXTRA), b.getString(DATA_CARD_TEXT_EXTRA), b.getString(DATA_CARD_CTA_EXTRA));
                    }
                } catch ( Exception e )
                {
                   Logger.log(TAG,e.getLocalizedMessage());
                }
            }

            // Runs whatever the flags are, so a handled intent with any id other than 48 is
            // cancelled even without the cancel bit; a missing NOTIFICATION_ID reads as 0.
            if ( b.getInt(NOTIFICATION_ID) != 48 )
            {
                try
                {
                    cancelNotification(b.getInt(NOTIFICATION_ID));
                } catch ( Exception e )
                {
                    Logger.log(TAG,e.getLocalizedMessage());
                }
            }
        }

    }

    /**
     * Cancels by id through NotificationManager.
     */
    private static void cancelNotification(int nofificationId)
    {
        NotificationManager mNotifyMgr = (NotificationManager)ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(nofificationId);
    }

    /**
     * Builds a call URI from the number, runs the action DeepLinkRouter resolves for it, then
     * closes system dialogs as the deep-link path does.
     */
    private static void openCabsCall(String number)
    {
        DeepLinkRouter.resolveIntent(AppUtils.buildCabsCallUri(number)).performAction();
        Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        ZalretoApplication.getInstanceContext().sendBroadcast(closeDialogs);
    }

    private void sendCallDriverEvent()
    {
        // Analytics event with category "cabs" and desc1 "call_driver", sent only for notification
        // category 8.
        ClickEvents.EventBuilder eb =
            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs").setEventDescFromResource(StringRes.tz_cabs_notification_ctas_clicked).setDesc1("call_driver");

        ClickEvents.sendBasicClick(eb);
    }

    /**
     * Sends the title, body and CTA text as desc1 to desc3 under a fixed event description,
     * through the app component's click handler.
     */
    private void sendDataCardClickEvent(String title, String body, String desc)
    {
        ClickHandler.ClickEventBuilder eb = new ClickHandler.ClickEventBuilder();
        eb.setDesc1(title);
        eb.setDesc2(body);
        eb.setDesc3(desc);
        eb.setEventDesc("Datausage_Notification_Clicked");
        ZalretoApplication.getInstance().appComponent.clickHandler().sendClickEvent(eb);

    }

}
