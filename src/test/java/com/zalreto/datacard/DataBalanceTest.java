package com.zalreto.datacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.zalreto.Screens;
import com.zalreto.datacard.activities.AccessibilityTutorialActivity;
import com.zalreto.datacard.activities.DataCardPreferenceSettingsActivity;
import com.zalreto.datacard.activities.UssdSettingsActivity;
import com.zalreto.datacard.model.AppUsageDetail;
import com.zalreto.datacard.model.NotificationOption;
import com.zalreto.datacard.usage.DataCardAlerts;
import com.zalreto.datacard.service.DataCardUSSDService;
import com.zalreto.datacard.service.GarmeFenAccessibilityService;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.database2.AppUsageTable;
import com.zalreto.database2.DailyAppUsageTable;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;
import com.zalreto.utilities.anaylser.ussd.UssdBalanceParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Data balance by USSD: the user saves the operator's balance code, and the balance check dials it. */
@RunWith(RobolectricTestRunner.class)
public class DataBalanceTest {

    @Test
    public void savedBalanceCodeIsDialled() {
        Screens.signIn();
        UssdSettingsActivity settings = Robolectric.buildActivity(UssdSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UssdSettingsActivity.class)).setup().get();
        settings.findViewById(R.id.prepaid_button).performClick();
        settings.findViewById(R.id.pack_3g_button).performClick();
        ((EditText) settings.findViewById(R.id.data_balance_ussd_code)).setText("*121#");
        settings.findViewById(R.id.submit_button).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("*121#", DataCardPrefs.getInstance().getDataBalanceUssd());

        Robolectric.buildIntentService(DataCardUSSDService.class, new Intent()).handleIntent();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + android.net.Uri.encode("*121#"), call.getDataString());
        assertTrue(DataCardPrefs.getInstance().isUssdRunning());
    }

    @Test
    public void aUssdReplyWithoutAValidityDateStoresTheBalance() {
        Screens.signIn();
        DataCardPrefs.getInstance().setOperator("1");
        // The operator's rules, as the feed saves them from the server: the validity date is optional.
        new UssdBalanceParser().saveRules(GsonProvider.getInstance().getGson().fromJson("{\"rules\":[{\"senders\":[\"1\"],"
                + "\"patterns\":[{\"regex\":\"Data bal ([0-9.]+) MB valid till ?([0-9]*)\","
                + "\"fields\":[\"data_balance\",\"data_expiry_date\"]}]}]}", RegexConfig.class));
        // The phone app's dialog shows the operator's reply.
        AccessibilityEvent reply = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        reply.setPackageName("com.android.phone");
        reply.getText().add("Data bal 512.5 MB valid till");
        Robolectric.setupService(GarmeFenAccessibilityService.class).onAccessibilityEvent(reply);
        assertEquals(512.5f, DataCardPrefs.getInstance().getDataBalance(), 0.01f);
    }

    @Test
    public void theDataBalanceSettingsOpen() {
        Screens.signIn();
        // As the data balance card's menu starts it.
        DataCardPreferenceSettingsActivity settings = Robolectric.buildActivity(DataCardPreferenceSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataCardPreferenceSettingsActivity.class)).setup().visible().get();
        assertTrue(Screens.visibleTexts(settings).contains(settings.getString(R.string.tz_feed_update_notification_text)));
    }

    @Test
    public void scrollingTheSettingsKeepsEachSwitchAsSaved() {
        Screens.signIn();
        List<NotificationOption> saved = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            saved.add(new NotificationOption(DataCardAlerts.AlertType.DATA_EXPIRES_TODAY, "Alert " + i, i < 20));
        }
        DataCardPrefs.getInstance().setDataCardNotificationPrefs(GsonProvider.getInstance().getGson().toJson(saved));
        ActivityController<DataCardPreferenceSettingsActivity> controller = Robolectric.buildActivity(
                DataCardPreferenceSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataCardPreferenceSettingsActivity.class)).setup().visible();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        // The user scrolls down through the list without touching a switch, then leaves.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 60);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause();
        List<NotificationOption> stored = DataCardPrefs.getDataCardSegments();
        for (int i = 0; i < 40; i++) {
            assertEquals("Alert " + i, i < 20, stored.get(i).selected);
        }
    }

    @Test
    public void aRemovedPackagesUsageRowsAreDeleted() {
        Screens.signIn();
        String[] apps = {"com.example.chat", "com.example.maps"};
        for (int i = 0; i < apps.length; i++) {
            AppUsageDetail usage = new AppUsageDetail();
            usage.setUid(10100 + i);
            usage.setPackageName(apps[i]);
            usage.setAppName(apps[i]);
            usage.setTotalUsage(2048);
            AppUsageTable.insertUsage(usage);
            DailyAppUsageTable.insertUsage(usage);
        }
        assertTrue(AppUsageTable.existsByPackage("com.example.maps"));

        // As the system sends it when an app is uninstalled, to the receiver that the manifest declares for it
        // (Robolectric registers manifest receivers by their actions alone, so the package manager resolves the
        // declared filter with its data scheme, and the broadcast is addressed to what it finds).
        Context app = RuntimeEnvironment.getApplication();
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps"));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0).activityInfo.exported);
        app.sendBroadcast(removed.setClassName(app, receivers.get(0).activityInfo.name));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppUsageTable.existsByPackage("com.example.maps"));
        assertTrue(AppUsageTable.existsByPackage("com.example.chat"));
        assertEquals(Arrays.asList("com.example.chat"), DailyAppUsageTable.getAll().stream()
                .map(AppUsageDetail::getPackageName).collect(Collectors.toList()));
    }

    @Test
    public void theTutorialClosesWhenTheUserComesBackFromSettingsWithTheServiceOn() {
        Screens.signIn();
        // As the feed's data card starts it.
        ActivityController<AccessibilityTutorialActivity> controller = Robolectric.buildActivity(AccessibilityTutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccessibilityTutorialActivity.class).putExtra("from_activity", true)).setup().visible();
        AccessibilityTutorialActivity tutorial = controller.get();
        Screens.assertOnScreen(tutorial.findViewById(R.id.main_layout));
        tutorial.findViewById(R.id.main_layout).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(tutorial).getNextStartedActivity().getAction());
        controller.pause().stop();
        // In Settings the user turns the app's service on, then presses back.
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = tutorial.getPackageName();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(info, "mResolveInfo", service);
        shadowOf((AccessibilityManager) tutorial.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Arrays.asList(info));
        controller.restart().resume();
        assertTrue(tutorial.isFinishing());
    }
}
