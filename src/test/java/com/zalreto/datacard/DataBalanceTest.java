package com.zalreto.datacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalreto.Screens;
import com.zalreto.datacard.activities.UssdSettingsActivity;
import com.zalreto.datacard.service.DataCardUSSDService;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
