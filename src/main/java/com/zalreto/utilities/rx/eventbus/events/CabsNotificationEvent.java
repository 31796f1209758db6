package com.zalreto.utilities.rx.eventbus.events;

/**
 * A notice for the offline cab screens: its type (OfflineCabsActivity.NotificationType) and data.
 */
public class CabsNotificationEvent<T> {
    public Object type;
    public T data;
}
