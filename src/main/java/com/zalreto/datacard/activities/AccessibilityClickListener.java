/*
 * Click handler for the accessibility tutorial screen. It records in preferences that the enable
 * button was clicked, opens the system accessibility settings, and then asks the activity to start
 * the overlay service after a short delay.
 */
package com.zalreto.datacard.activities;

import android.content.Intent;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.utilities.analytics.ClickEvents;

final class AccessibilityClickListener implements android.view.View.OnClickListener {

    private final AccessibilityTutorialActivity activity;

    private AccessibilityClickListener(AccessibilityTutorialActivity activity) {
        this.activity = activity;
    }

    public static android.view.View.OnClickListener create(AccessibilityTutorialActivity activity) {
        return new AccessibilityClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Written before the settings screen opens, so the flag is stored whether or not the user
        // comes back.
        PreferenceStore.getInstance().putBoolean("accessibility_enable_clicked",true);
        if (DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("datacard").setEventDescFromResource
                    (R.string.tz_datacard_accessibility_okgotit_clicked).setScreen("accessibility_tutorial").setTestEvent("false");
        }
        activity.startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
        // Runs after startActivity, so the overlay service is started about 500 ms after the
        // settings screen is requested.
        activity.startOverlayServiceDelayed();

    }
}
