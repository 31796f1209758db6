package com.zalreto.utilities.notificationCenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.controller.FcmIntentService;
import com.zalreto.controller.UserManager;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.volley.userprofile.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

/**
 * Push messages shown as notifications, and the notification inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void pushMessageIsShownAsANotification() {
        UserInfo user = Screens.signIn();
        user.setChannelId("ch-1");
        UserManager.getInstance().saveUserInfo(user);
        Context context = RuntimeEnvironment.getApplication();

        // A push as Firebase hands it to the app's messaging service: a deep-link notification.
        Intent push = new Intent(context, FcmIntentService.class);
        push.putExtra("summary", "{\"messageType\":101,\"mobileId\":\"m-1\",\"channelId\":\"ch-1\","
                + "\"data\":{\"content_type\":\"DEEPLINK_NOTIFICATION\",\"order_type\":\"CAB\",\"title\":\"Your cab is here\","
                + "\"message\":\"Driver waiting at gate 2\",\"action_link\":\"zalreto://cabs\"}}");
        Robolectric.buildService(FcmIntentService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Screens.waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty()
                ? null : shadowOf(manager).getAllNotifications().get(0));
        assertEquals("Your cab is here", shadowOf(shown).getContentTitle().toString());
        assertEquals("Driver waiting at gate 2", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void pushWithoutAnOrderTypeAndAFoodOrderPushAreShown() {
        UserInfo user = Screens.signIn();
        user.setChannelId("ch-1");
        UserManager.getInstance().saveUserInfo(user);
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A deep-link push without an order type, then an order push for a food order.
        String[][] pushes = {{"m-3", "\"content_type\":\"DEEPLINK_NOTIFICATION\"", "New offers"},
                {"m-4", "\"content_type\":\"ORDER\",\"order_type\":\"FOOD\",\"order_id\":7", "Order placed"}};
        for (String[] push : pushes) {
            Intent intent = new Intent(context, FcmIntentService.class).putExtra("summary", "{\"messageType\":101,\"mobileId\":\"" + push[0]
                    + "\",\"channelId\":\"ch-1\",\"data\":{" + push[1] + ",\"title\":\"" + push[2] + "\",\"message\":\"Tap to see\",\"action_link\":\"zalreto://cabs\"}}");
            Robolectric.buildService(FcmIntentService.class, intent).create().startCommand(0, 1);
            Screens.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                    .anyMatch(n -> push[2].equals(shadowOf(n).getContentTitle().toString())) ? true : null);
        }
    }

    @Test
    public void orderStatusPushIsShownAsANotification() {
        Screens.signIn();
        Context context = RuntimeEnvironment.getApplication();

        // An order status push, as the server sends it when a recharge order completes.
        Intent push = new Intent(context, FcmIntentService.class).putExtra("notification_type", "order")
                .putExtra("data", "{\"order_id\":12,\"message\":\"Your recharge of 100 is done\",\"order_status\":\"SUCCESS\"}");
        Robolectric.buildService(FcmIntentService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Screens.waitFor(() -> shadowOf(manager).getNotification(0));
        assertEquals("Your recharge of 100 is done", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void inboxListsTheStoredNotifications() {
        Screens.signIn();
        long inADay = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        new NotificationCenterStore().insertNotificationAsync(new NotificationCenterData("50% off on flights",
                "Book by Sunday", inADay, "zalreto://flights", "c-1", null, "FLY50"),
                "u-1", System.currentTimeMillis(), 1, 0, 7).toBlocking().first();

        NotificationCenterActivity inbox = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(inbox).contains("50% off on flights") ? true : null);
    }

    @Test
    public void feedPushIsShownAsANotification() {
        UserInfo user = Screens.signIn();
        user.setChannelId("ch-1");
        UserManager.getInstance().saveUserInfo(user);
        Context context = RuntimeEnvironment.getApplication();

        // A feed push (type 102) of the cab category, for the user's channel.
        Intent push = new Intent(context, FcmIntentService.class);
        push.putExtra("summary", "{\"messageType\":102,\"category\":8,\"mobileId\":\"m-2\",\"channelId\":\"ch-1\","
                + "\"data\":{\"title\":\"Your cab is arriving\",\"message\":\"Driver is 2 min away\",\"notification_id\":5,"
                + "\"deeplink\":\"garmefen://garmefen/tab/home\"}}");
        Robolectric.buildService(FcmIntentService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Screens.waitFor(() -> shadowOf(manager).getNotification(5));
        assertEquals("Your cab is arriving", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void inboxListsTheHistoryFromTheServer() {
        Screens.signIn();
        long inADay = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        BackendApplication.answer("notification/history", "[" + history("h-1", System.currentTimeMillis(), "Your ride receipt", inADay)
                + "," + history("h-2", System.currentTimeMillis() - 24 * 60 * 60 * 1000L, "Your bill receipt", inADay) + "]");

        NotificationCenterActivity inbox = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(inbox).contains("Your bill receipt") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /notification/history"));
        // Each row shows the day that it was sent, as rows from a push do.
        List<String> texts = Screens.visibleTexts(inbox);
        assertTrue(texts.toString(), texts.contains("Today") && texts.contains("Yesterday"));
        assertEquals(2, new NotificationCenterStore().getNotificationsObservable().toBlocking().first().getListItems().size());
    }

    @Test
    public void historyIsFetchedAgainAfterTwelveHoursAndAfterAFailedFetch() {
        Screens.signIn();
        long inADay = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        long thirteenHoursAgo = System.currentTimeMillis() - 13 * 60 * 60 * 1000L;
        PreferenceStore.getInstance().putLong("pubnub_history_fetched_time_v2", thirteenHoursAgo);
        // The history was last fetched thirteen hours ago; this visit's fetch fails.
        BackendApplication.answer("notification/history", new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(NotificationCenterActivity.class).setup();
        Screens.waitFor(() -> BackendApplication.requests.contains("GET /notification/history") ? true : null);
        Screens.waitFor(() -> PreferenceStore.getInstance().getLong("pubnub_history_fetched_time_v2", 0) == thirteenHoursAgo ? true : null);

        // The next visit fetches the history again.
        BackendApplication.answer("notification/history", "[" + history("h-3", System.currentTimeMillis(), "Your cab invoice", inADay) + "]");
        NotificationCenterActivity inbox = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(inbox).contains("Your cab invoice") ? true : null);
    }

    private static String history(String id, long sentAt, String title, long expiry) {
        return "{\"data\":{\"summary\":{\"category\":8,\"mobileId\":\"" + id + "\",\"createdAtUnixTimeStamp\":" + sentAt
                + ",\"data\":{\"title\":\"Ride done\",\"message\":\"Paid 120\",\"notification_id\":9,\"expiry_time\":" + expiry
                + ",\"deeplink\":\"garmefen://garmefen/tab/home\",\"notif_center_data\":{\"title\":\"" + title
                + "\",\"subtitle\":\"Paid 120 by cash\",\"expiry\":" + expiry + "}}}}}";
    }
}
