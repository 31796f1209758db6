package com.valvaro.crashlytics;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

/**
 * Used to initialize crash monitoring service. In this case, we are using
 * Crashlytics - Our crash reporting service.
 */
public class CrashReportingSetup {

    /**
     * Registers Crashlytics with Fabric; the core is built with disabled(false), so reporting is
     * on for every build that calls this.
     */
    public static void initialize(Context context) {
        Fabric.with(context, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());
    }
}
