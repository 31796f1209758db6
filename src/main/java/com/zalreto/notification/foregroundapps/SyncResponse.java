package com.zalreto.notification.foregroundapps;

/**
 * Foreground app notification parameters, from /deals-new/v1/background_notification/ or the
 * bundled foregroundapp_notification_parameters.json; date is when they were saved.
 */
public class SyncResponse {

    public long date;
}
