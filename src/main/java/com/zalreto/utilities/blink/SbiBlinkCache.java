/*
 * Repeats the landing cache's version-merge steps under its own keys, while sharing the
 * PREVIOUS_VERSION preference key with it, so one recorded version serves both.
 */
package com.zalreto.utilities.blink;

import com.zalreto.PreferenceStore;

public class SbiBlinkCache extends LandingBlinkCache {

    @Override
    public void initKeys() {
        blinkKey = "sbi_blink_json";
        rbdKey = "sbi_rbd_json";
        rsdFileName = "sbi_rsd.json";
        launchCounterKey = "sbi_launch_counter";
        appVersion = "5.6.3";
        previousVersion = PreferenceStore.getInstance().getString4(PREVIOUS_VERSION, "");
        blinkData = readData();
        if (blinkData != null && !appVersion.equals(previousVersion)) {
            PreferenceStore.getInstance().putString(PREVIOUS_VERSION, appVersion);
            mergeAssetData();
        }
    }
}
