// Stand-in for play-services-gcm (not on Maven Central): a task for GcmNetworkManager.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class PeriodicTask extends Task
{
    private final long period;
    private final long flex;

    private PeriodicTask(Builder builder)
    {
        super(builder);
        period = builder.period;
        flex = builder.flex;
    }

    public long getPeriod()
    {
        return period;
    }

    public long getFlex()
    {
        return flex;
    }

    public static class Builder extends Task.Builder
    {
        private long period;
        private long flex;

        public Builder setPeriod(long periodSeconds)
        {
            period = periodSeconds;
            return this;
        }

        public Builder setFlex(long flexSeconds)
        {
            flex = flexSeconds;
            return this;
        }

        @Override
        public PeriodicTask build()
        {
            return new PeriodicTask(this);
        }

        @Override
        public Builder setService(Class<? extends GcmTaskService> service)
        {
            serviceName = service.getName();
            return this;
        }

        @Override
        public Builder setTag(String tag)
        {
            this.tag = tag;
            return this;
        }

        @Override
        public Builder setRequiredNetwork(int requiredNetwork)
        {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        @Override
        public Builder setPersisted(boolean persisted)
        {
            this.persisted = persisted;
            return this;
        }

        @Override
        public Builder setUpdateCurrent(boolean updateCurrent)
        {
            this.updateCurrent = updateCurrent;
            return this;
        }

        @Override
        public Builder setExtras(Bundle extras)
        {
            this.extras = extras;
            return this;
        }
    }
}
