package com.zalreto.notification;

import android.os.Bundle;

import com.zalreto.notification.pubnub.PubnubNotificationService;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One schedulable job: a daily hour of day plus the GcmNetworkManager task settings that go with
 * it.
 */
public abstract class ScheduledTask implements Serializable {
    public abstract String getTag();

    public abstract Class<? extends GcmTaskService> getServiceName();

    /**
     * Hour of day (0 to 23) read from the "start_time" JSON field; it is also used for best-fit
     * selection.
     */
    @SerializedName("start_time")
    public int hourOfDay;

    /**
     * @return one of Task.NETWORK_STATE_ANY,Task.NETWORK_STATE_CONNECTED,Task.NETWORK_STATE_UNMETERED
     */
    public int getNetworkType() {
        // 2 is passed to setRequiredNetwork unchanged.
        return 2;
    }

    /**
     * @return additional bundle data to be sent to service
     */
    public Bundle getExtra() {
        return new Bundle();
    }

    public boolean isPersisted() {
        return true;
    }

    /**
     * @return indicating if we can update the current task with new data
     */
    public boolean canUpdateCurrent() {
        return true;
    }

    @Override
    public String toString() {
        return getTag() + " : " + "" + getServiceName() + " : " + hourOfDay;
    }
}
