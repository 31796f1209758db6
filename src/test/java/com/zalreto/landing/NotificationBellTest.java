package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.notificationCenter.ui.NotificationCenterActivity;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;
import com.zalreto.utilities.notificationFramework.data.NotificationData;
import com.zalreto.utilities.notificationFramework.listener.ServerReportingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bell on the home toolbar: a notice that arrives is counted on it, and tapping it opens the notification center. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBellTest {

    @Test
    public void aNoticeIsCountedOnTheBellWhichOpensTheNotificationCenter() {
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        // A push notice with notification-center data is shown (as the notification framework reports it).
        NotificationData notice = new NotificationData();
        notice.uniqueId = "n-1";
        notice.notificationId = 7;
        notice.setNotificationCenterData(new NotificationCenterData("Your cab is here", "The driver is waiting",
                System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS, "garmefen://garmefen/cabs", "c-1", null, null));
        new ServerReportingListener().onNotificationView(notice);

        TextView count = (TextView) home.findViewById(R.id.landing_notification_count);
        Screens.waitFor(() -> "1".contentEquals(count.getText()) ? true : null);
        home.findViewById(R.id.landing_notification_bell).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("notification_center_count"));
        NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class, next).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(center).contains("Your cab is here") ? true : null);
    }
}
