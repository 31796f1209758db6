package com.zalreto.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Referral: invite friends from the referral popup, through the campaign's share targets. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @Test
    public void referListsTheShareTargetsAndSharesTheInviteWithTheOneTapped() throws Exception {
        // An installed app that shares text, of the campaign's channels.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND);
        sendText.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, sendText);
        Dialog popup = ReferralPopupTest.openReferralPopup();

        popup.findViewById(com.cyveria.R.id.refer_button).performClick();

        Dialog targets = Screens.waitFor(() -> ShadowDialog.getLatestDialog() != popup ? ShadowDialog.getLatestDialog() : null);
        ListView list = (ListView) ((ViewGroup) targets.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        TextView label = list.getAdapter().getView(0, null, list).findViewById(com.cyveria.R.id.cyveria_text);
        assertEquals("com.whatsapp.ContactPicker", label.getText().toString());
        list.performItemClick(null, 0, 0);

        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(whatsApp, share.getComponent());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Join me on the app ") && text.contains("abc/11"));
        Screens.waitFor(() -> BackendApplication.requests.contains("POST /v1.11/recordsocialactions") ? true : null);
    }
}
