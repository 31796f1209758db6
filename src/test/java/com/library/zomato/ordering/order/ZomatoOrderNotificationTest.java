package com.library.zomato.ordering.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.SdkDefaults;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.notifications.DeepLinkRouter;
import com.library.zomato.ordering.notifications.ZomatoPollingService;
import com.library.zomato.ordering.utils.OrderUtils;
import com.valvaro.zomato.ZomatoModule;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** An order's notifications: the notification's link opens the order's status, an update about the order refreshes the open status page, and the status poll, offline, tries again later. */
@RunWith(RobolectricTestRunner.class)
public class ZomatoOrderNotificationTest {

    @Test
    public void theNotificationOpensTheOrderAndAnUpdateRefreshesItsStatus() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        BackendApplication.answer("order/tab.xml/77", "{\"id\":\"77\",\"status\":1,\"delivery_status\":1,"
                + "\"delivery_message\":\"Waiting for the restaurant\"}");
        // The notification's tap, as NotificationBuilder.postNotification links an order's notification.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter.class)
                .putExtra("isSourceInApp", true).putExtra("uri", "zomato://delivery/77").putExtra("zpush", true);
        DeepLinkRouter router = Robolectric.buildActivity(DeepLinkRouter.class, tap).setup().get();
        Intent intent = shadowOf(router).getNextStartedActivity();
        assertEquals(ZFragmentContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.getStringExtra("tabId"));
        assertTrue(router.isFinishing());

        Activity screen = Robolectric.buildActivity(ZFragmentContainerActivity.class, intent).setup().get();
        Screens.waitFor(() -> statusShown(screen, "Waiting for the restaurant"));

        // The restaurant accepts: the order's status poll tells the open screens (OrderUtils.broadcastTabUpdate).
        BackendApplication.answer("order/tab.xml/77", "{\"id\":\"77\",\"status\":2,\"delivery_status\":3,"
                + "\"delivery_message\":\"Your order is on its way\"}");
        ZTab update = new ZTab();
        update.setId("77");
        update.setStatus(2);
        update.setDeliveryStatus(3);
        OrderUtils.broadcastTabUpdate(update, RuntimeEnvironment.getApplication(), false);
        View page = Screens.waitFor(() -> statusShown(screen, "Your order is on its way"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.delivery_status_layout).getVisibility());
    }

    @Test
    public void offlineTheStatusPollTriesAgainTwoMinutesLater() {
        Screens.signIn();
        AppPreferences.getPreferences().edit()
                .putString(SdkDefaults.SERVER_URL_SETTING, BackendApplication.server.url("/v2/").toString()).commit();
        ZomatoModule.getInstance().onEnterScope(new ArrayList<>(), null);
        // An order the poll follows, and no network: the poll gets no answer.
        ZTab tab = new ZTab();
        tab.setId("77");
        tab.setStatus(1);
        new TabPreferences(RuntimeEnvironment.getApplication()).saveTab(tab);
        BackendApplication.answer("order/status.xml", new MockResponse().setResponseCode(503));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        long start = System.currentTimeMillis();
        Robolectric.buildService(ZomatoPollingService.class, new Intent(RuntimeEnvironment.getApplication(), ZomatoPollingService.class)
                .putExtra("type", "ordering_tab_status")).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ComponentName poll = new ComponentName(RuntimeEnvironment.getApplication(), ZomatoPollingService.class);
        long retryAt = Screens.waitFor(() -> shadowOf(alarms).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && poll.equals(shadowOf(alarm.operation).getSavedIntent().getComponent())).findFirst().orElse(null)).getTriggerAtMs();
        assertTrue(retryAt - start + " ms", retryAt >= start + 119000 && retryAt <= System.currentTimeMillis() + 120000);
    }

    /** The status page's view once its status line reads the text (the action bar holds a view of the same id). */
    private static View statusShown(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        View view = screen.getFragmentManager().findFragmentByTag("TabDetails").getView();
        return view != null && text.contentEquals(((TextView) view.findViewById(R.id.tab_status_text)).getText()) ? view : null;
    }
}
