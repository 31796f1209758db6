package com.zalreto.ui.offlinecabs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;

import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.Screens;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import modularity.cabs.location.OfflineLocationPickerActivity;

/**
 * Retry after a "no cabs" reply (its own class: the SMS helper is an app-wide singleton that one test JVM keeps):
 * the pickup goes out again and the screen waits for the new reply instead of taking the old one again.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCabRetryTest {

    @Test
    public void aRetriedPickupWaitsForItsOwnReply() throws Exception {
        UserInfo user = Screens.signIn();
        user.setMobileNumber("9876543210");
        user.setChannelId("3f2a-77c1-90de-51b4");
        UserManager.getInstance().saveUserInfo(user);
        PreferenceStore.getInstance().put("sms_operator_number", "5676791");
        PreferenceStore.getInstance().put("sms_prefix", "GRM");
        Context context = RuntimeEnvironment.getApplication();
        OfflineCabsActivity activity = Robolectric.buildActivity(OfflineCabsActivity.class,
                new Intent(context, OfflineCabsActivity.class)).setup().get();
        pickMgRoad(activity);
        ShadowSmsManager.TextSmsParams sms = Screens.waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        OfflineCabBookingTest.reply(context, "AF$no_cabs|No cabs near you");
        Screens.<View>waitFor(() -> activity.findViewById(R.id.btn_offline_retry)).performClick();
        pickMgRoad(activity);

        Screens.waitFor(() -> sms != shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() ? true : null);
        long at = System.currentTimeMillis() + 2000;
        Screens.waitFor(() -> System.currentTimeMillis() >= at ? true : null);
        assertNull(activity.findViewById(R.id.btn_offline_retry));
        assertNotNull(activity.findViewById(R.id.jv_loader_cabs_list));
    }

    private static void pickMgRoad(Activity activity) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(OfflineLocationPickerActivity.EXTRA_RESULT_TYPE, OfflineLocationPickerActivity.RESULT_ADDRESS)
                .putExtra(OfflineLocationPickerActivity.EXTRA_ADDRESS, "MG Road"));
    }
}
