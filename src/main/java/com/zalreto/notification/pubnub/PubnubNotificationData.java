package com.zalreto.notification.pubnub;

import com.zalreto.notification.ScheduledTask;
import com.google.android.gms.gcm.GcmTaskService;

import org.parceler.Parcel;

/**
 * One window of the validate response's "pubnub_schedule": at hourOfDay PubnubNotificationService
 * loads the PubNub messages; durationInMin is the window's length.
 */
@Parcel
public class PubnubNotificationData extends ScheduledTask {

    public static final String TASK_TAG = "pubnub_notification";

    public int durationInMin;

    @Override
    public String getTag() {
        return TASK_TAG;
    }

    @Override
    public Class<? extends GcmTaskService> getServiceName() {
        return PubnubNotificationService.class;
    }
}
