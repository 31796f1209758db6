// Stand-in for Crashlytics (Fabric; not on Maven Central): a kit that reports nothing anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit
{
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core)
    {
        this.core = core;
    }

    public CrashlyticsCore getCore()
    {
        return core;
    }

    public static class Builder
    {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core)
        {
            this.core = core;
            return this;
        }

        public Crashlytics build()
        {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
