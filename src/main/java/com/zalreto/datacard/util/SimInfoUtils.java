package com.zalreto.datacard.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zalreto.datacard.model.SimInfo;

/**
 * Reads the SIM operator's country and network codes from the telephony service.
 */
public final class SimInfoUtils {

    private SimInfoUtils() {
    }

    /** The SIM operator code ("MCCMNC", 5 or 6 digits) split into its parts; -1 where it is not known. */
    public static SimInfo getSimInfo(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperator();
        if (operator == null || operator.length() < 5 || !android.text.TextUtils.isDigitsOnly(operator)) {
            return new SimInfo(-1, -1);
        }
        return new SimInfo(Integer.parseInt(operator.substring(0, 3)), Integer.parseInt(operator.substring(3)));
    }
}
