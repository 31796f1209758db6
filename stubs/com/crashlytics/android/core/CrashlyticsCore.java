// Stand-in for Crashlytics (Fabric; not on Maven Central): the core kit and its disabled flag.
package com.crashlytics.android.core;

public class CrashlyticsCore
{
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled)
    {
        this.disabled = disabled;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public static class Builder
    {
        private boolean disabled;

        public Builder disabled(boolean disabled)
        {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build()
        {
            return new CrashlyticsCore(disabled);
        }
    }
}
