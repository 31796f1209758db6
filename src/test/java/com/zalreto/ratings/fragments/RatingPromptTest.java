package com.zalreto.ratings.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.directtalk.R;
import com.zalreto.ratings.data.PlayStoreRatingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The rating prompt, shown after an order as the order screens show it: rate now opens the store listing. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {

    @Test
    public void rateNowOpensTheStoreListingAndReportsTheRating() {
        Screens.signIn();
        PlayStoreRatingData data = new Gson().fromJson("{\"dialog_type\":\"transaction\",\"data\":{\"primary_text\":\"Enjoying the app?\","
                + "\"primary_cta\":\"Rate now\",\"secondary_cta\":\"Later\",\"card_id\":7}}", PlayStoreRatingData.class);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayStoreRatingDialogue dialogue = PlayStoreRatingDialogue.newInstance(data.dialogueType, data);
        dialogue.show(screen.getSupportFragmentManager(), "playStoreDialog");
        ShadowLooper.idleMainLooper();
        assertEquals("Enjoying the app?", ((TextView) dialogue.getView().findViewById(R.id.primary_text)).getText().toString());
        assertNull(dialogue.getView().findViewById(R.id.flip_meter_anim)); // the meter is the cashback prompt's

        dialogue.getView().findViewById(R.id.btn_submit).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /mobileapp/v4/ratings") ? true : null);
        ShadowLooper.idleMainLooper();
        assertTrue(dialogue.isRemoving() || !dialogue.isAdded());
    }
}
