/*
 * Static helper that turns a screen name plus up to four strings into a basic click event through
 * ClickEvents. track picks a sendEvent overload by the number of extra strings. Each overload
 * fills the event builder in a fixed order: the screen name as the event description, then desc1,
 * desc2, desc3 and content. Each overload catches any exception from building or sending and logs
 * it under TAG, so tracking errors never reach the caller.
 */
package com.zalreto.utilities.tracking2;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

public class TrackingHelper {

    public static final String TAG = TrackingHelper.class.getSimpleName();

    private static void sendEvent(String screenName, String event) {
        // The application context lookup also sits inside the try, so a failure there is logged
        // too.
        try {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(screenName)
                    .setDesc1(event));
        } catch (Exception e) {
            // getLocalizedMessage may be null; the exception itself is still passed to the logger.
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

    private static void sendEvent(String screenName, String event, String data) {
        try {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(screenName)
                    .setDesc1(event)
                    .setDesc2(data));
        } catch (Exception e) {
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * data.length picks the overload: track("Home", "tap", "banner") has two extras and sends
     * desc1 "tap" and desc2 "banner". With five or more extras no branch matches and nothing is
     * sent.
     */
    public static void track (String screenName, String... data) {
        if(data.length == 0) {
            sendEvent(screenName);
        } else if(data.length == 1) {
            sendEvent(screenName, data[0]);
        } else if (data.length == 2) {
            sendEvent(screenName, data[0], data[1]);
        } else if(data.length == 3) {
            sendEvent(screenName, data[0], data[1], data[2]);
        } else if(data.length == 4) {
            sendEvent(screenName, data[0], data[1], data[2], data[3]);
        }
    }

    /**
     * With no extras only the event description is set.
     */
    private static void sendEvent(String screenName) {
        try {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(screenName));
        } catch (Exception e) {
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * The third extra string becomes desc3.
     */
    private static void sendEvent(String screenName, String event, String data, String uid) {
        try {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(screenName)
                    .setDesc1(event)
                    .setDesc2(data)
                    .setDesc3(uid));
        } catch (Exception e) {
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * The fourth extra string goes into the builder's content field rather than a fourth desc
     * field.
     */
    private static void sendEvent(String screenName, String event, String data, String uid, String endorsement) {
        try {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(screenName)
                    .setDesc1(event)
                    .setDesc2(data)
                    .setDesc3(uid)
                    .setContent(endorsement));
        } catch (Exception e) {
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

}
