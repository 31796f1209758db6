package com.zalreto.ui.referral.myearnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreto.directtalk.R;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void theCheckerTakesANumberAndShowsItsStatus() throws InterruptedException {
        Screens.signIn();
        BackendApplication.answer("referral/central/status/9876543210", "{\"pri_text\":\"Ravi has joined\",\"sec_text\":\"Rs 50 on its way\",\"status\":1}");
        // As the referral link with ?checker= starts it.
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyEarningsActivity.class).putExtra("checker", true)).setup().get();
        Dialog checker = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        EditText phone = checker.findViewById(R.id.phone_number_auto_complete_text_view);
        View check = checker.findViewById(R.id.check_button);
        check.performClick();
        assertEquals(false, BackendApplication.requests.stream().anyMatch(r -> r.contains("central/status")));

        phone.setText("9876543210");
        Thread.sleep(1100); // past the button's double-tap guard
        check.performClick();
        Screens.waitFor(() -> checker.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("Ravi has joined", ((TextView) checker.findViewById(R.id.primary_text)).getText().toString());
        assertTrue(BackendApplication.requests.contains("GET /mobileapp/v4/referral/central/status/9876543210"));
    }
}
