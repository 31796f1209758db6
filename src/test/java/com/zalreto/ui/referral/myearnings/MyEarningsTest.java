package com.zalreto.ui.referral.myearnings;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Referral: my earnings, loaded from the referral list and shown with the friends who joined. */
@RunWith(RobolectricTestRunner.class)
public class MyEarningsTest {

    @Test
    public void myEarningsShowsTheAmountEarnedFromReferrals() {
        Screens.signIn();
        BackendApplication.answer("referral/central/list", "{\"headerText\":\"You earned\",\"earningText\":\"From 1 friend\","
                + "\"earning\":\"Rs 50\",\"footerText\":\"Invite more friends\","
                + "\"friendList\":[{\"mobileNo\":\"98xxxxxx10\",\"amount\":\"50\",\"message\":\"Joined\",\"status\":1}]}");

        // As the referral link's screen starts it.
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class)).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("Rs 50") ? true : null);
        assertTrue(Screens.visibleTexts(activity).contains("Invite more friends"));
        assertTrue(BackendApplication.requests.contains("GET /mobileapp/v4/referral/central/list"));
    }
}
