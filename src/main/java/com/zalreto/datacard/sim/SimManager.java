package com.zalreto.datacard.sim;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What the device's telephony reports about its SIM slots.
 */
public final class SimManager {

    private static SimManager instance;
    private final Context context;

    private SimManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SimManager getInstance(Context context) {
        if (instance == null) {
            instance = new SimManager(context);
        }
        return instance;
    }

    /** Whether the device has more than one SIM slot. */
    public boolean isMultiSim() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && telephonyManager.getPhoneCount() > 1;
    }
}
