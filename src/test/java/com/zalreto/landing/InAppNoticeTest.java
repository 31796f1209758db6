package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.ui.inappnotification.InAppNotificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * In-app notices for the home screen, fetched at start: one pops up (once), its button opens its link, and the next
 * campaign pops up on a later start.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppNoticeTest {

    @Test
    public void aNoticePopsUpOnceItsButtonOpensItsLinkAndTheNextShowsOnALaterStart() throws Exception {
        BackendApplication.answer("/notification/in_app", "{\"throttleLimit\":2,\"frequencyType\":5,\"frequencyValue\":7,"
                + "\"notification_data\":[{\"screen\":\"landing\","
                + "\"campaignId\":41,\"isFtue\":1,\"mainContent\":\"Your stars for today\",\"ctatext\":\"Read them\","
                + "\"deeplink\":\"garmefen://garmefen/horoscope\"},{\"screen\":\"landing\",\"campaignId\":42,\"isFtue\":1,"
                + "\"mainContent\":\"Cabs at half price\",\"ctatext\":\"Book\",\"deeplink\":\"garmefen://garmefen/cabs\"}]}");
        Screens.signIn();
        LandingActivity home = start();

        InAppNotificationDialog notice = Screens.waitFor(() -> shownNotice(home));
        assertEquals("Your stars for today", ((TextView) notice.getView().findViewById(R.id.main_content)).getText().toString());
        // Once the notices are saved the home screen checks them again: the notice shown stays the only one.
        Screens.waitFor(() -> PreferenceStore.getInstance().getLong("in_app_notification_date", 0) > 0 ? true : null);
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof InAppNotificationDialog).count());
        TextView button = (TextView) notice.getView().findViewById(R.id.cta_text);
        assertEquals("Read them", button.getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        button.performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(HoroscopeCaroselActivity.class.getName(), opened.getComponent().getClassName());

        LandingActivity later = start();
        InAppNotificationDialog next = Screens.waitFor(() -> shownNotice(later));
        assertEquals("Cabs at half price", ((TextView) next.getView().findViewById(R.id.main_content)).getText().toString());
    }

    @Test
    public void aNoticeWithAColourWithoutItsHashStillPopsUp() {
        BackendApplication.answer("/notification/in_app", "{\"throttleLimit\":2,\"frequencyType\":5,\"frequencyValue\":7,"
                + "\"notification_data\":[{\"screen\":\"landing\",\"campaignId\":43,\"isFtue\":1,"
                + "\"mainContent\":\"Bills due today\",\"ctatext\":\"Pay\",\"ctaColor\":\"ff6600\"}]}");
        Screens.signIn();
        LandingActivity home = start();

        InAppNotificationDialog notice = Screens.waitFor(() -> shownNotice(home));
        assertEquals("Pay", ((TextView) notice.getView().findViewById(R.id.cta_text)).getText().toString());
    }

    private static LandingActivity start() {
        return Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();
    }

    private static InAppNotificationDialog shownNotice(LandingActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InAppNotificationDialog && fragment.getView() != null) {
                return (InAppNotificationDialog) fragment;
            }
        }
        return null;
    }
}
