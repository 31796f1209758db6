// Stand-in for play-services-gcm (not on Maven Central): a task for GcmNetworkManager.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task
{
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final int requiredNetwork;
    private final boolean persisted;
    private final boolean updateCurrent;
    private final Bundle extras;

    protected Task(Builder builder)
    {
        serviceName = builder.serviceName;
        tag = builder.tag;
        requiredNetwork = builder.requiredNetwork;
        persisted = builder.persisted;
        updateCurrent = builder.updateCurrent;
        extras = builder.extras;
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public String getTag()
    {
        return tag;
    }

    public int getRequiredNetwork()
    {
        return requiredNetwork;
    }

    public boolean isPersisted()
    {
        return persisted;
    }

    public boolean isUpdateCurrent()
    {
        return updateCurrent;
    }

    public Bundle getExtras()
    {
        return extras;
    }

    public abstract static class Builder
    {
        protected String serviceName;
        protected String tag;
        protected int requiredNetwork = NETWORK_STATE_CONNECTED;
        protected boolean persisted;
        protected boolean updateCurrent;
        protected Bundle extras;

        public abstract Task build();

        public abstract Builder setService(Class<? extends GcmTaskService> service);

        public abstract Builder setTag(String tag);

        public abstract Builder setRequiredNetwork(int requiredNetwork);

        public abstract Builder setPersisted(boolean persisted);

        public abstract Builder setUpdateCurrent(boolean updateCurrent);

        public abstract Builder setExtras(Bundle extras);
    }
}
