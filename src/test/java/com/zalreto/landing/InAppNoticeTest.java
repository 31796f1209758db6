package com.zalreto.landing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valvaro.horoscope.activity.HoroscopeCaroselActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.ui.inappnotification.InAppNotificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-app notice for the home screen, fetched at start, pops up there; its button opens its link. */
@RunWith(RobolectricTestRunner.class)
public class InAppNoticeTest {

    @Test
    public void aNoticeForTheHomeScreenPopsUpAndItsButtonOpensItsLink() {
        BackendApplication.answer("/notification/in_app", "{\"throttleLimit\":3,\"notification_data\":[{\"screen\":\"landing\","
                + "\"campaignId\":41,\"isFtue\":1,\"mainContent\":\"Your stars for today\",\"ctatext\":\"Read them\","
                + "\"deeplink\":\"garmefen://garmefen/horoscope\"}]}");
        Screens.signIn();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup().get();

        InAppNotificationDialog notice = Screens.waitFor(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof InAppNotificationDialog && fragment.getView() != null) {
                    return (InAppNotificationDialog) fragment;
                }
            }
            return null;
        });
        assertEquals("Your stars for today", ((TextView) notice.getView().findViewById(R.id.main_content)).getText().toString());
        TextView button = (TextView) notice.getView().findViewById(R.id.cta_text);
        assertEquals("Read them", button.getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        button.performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(HoroscopeCaroselActivity.class.getName(), opened.getComponent().getClassName());
    }
}
