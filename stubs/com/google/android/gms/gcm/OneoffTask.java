// Stand-in for play-services-gcm (not on Maven Central): a task for GcmNetworkManager.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task
{
    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder)
    {
        super(builder);
        windowStart = builder.windowStart;
        windowEnd = builder.windowEnd;
    }

    public long getWindowStart()
    {
        return windowStart;
    }

    public long getWindowEnd()
    {
        return windowEnd;
    }

    public static class Builder extends Task.Builder
    {
        private long windowStart;
        private long windowEnd;

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds)
        {
            windowStart = windowStartSeconds;
            windowEnd = windowEndSeconds;
            return this;
        }

        @Override
        public OneoffTask build()
        {
            return new OneoffTask(this);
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
