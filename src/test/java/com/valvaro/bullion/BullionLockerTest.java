package com.valvaro.bullion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.valvaro.bullion.activity.BullionLockerActivity;
import com.valvaro.bullion.deeplink.BullionDeeplinkHandler;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Digital gold: the locker, opened from the app's bullion link, shows the gold the user holds and its features. */
@RunWith(RobolectricTestRunner.class)
public class BullionLockerTest {

    @Test
    public void lockerShowsTheGoldBalance() {
        Screens.signIn();
        BackendApplication.answer("bullion/v1/locker", "{\"page_title\":\"My locker\",\"features\":[{\"label\":\"Sell gold\",\"desc\":\"At the live price\"},"
                + "{\"label\":\"Get it delivered\",\"desc\":\"As coins\",\"super_text\":\"New\"}],"
                + "\"vendor_data\":[{\"account_exists\":true,\"company_id\":1,"
                + "\"partnership_info\":{\"vendor\":{\"label\":\"Gold partner\",\"desc\":\"Holds your gold\"}},"
                + "\"locker_info\":{\"balance_title\":\"Gold balance\",\"quantity\":\"1.5 gm\",\"amount\":\"Rs 4500\"}}]}");

        Uri link = Uri.parse("garmefen://garmefen/bullion/locker?source=home");
        Intent intent = new BullionDeeplinkHandler().getIntentAction(link, Arrays.asList("bullion", "locker"),
                Collections.singletonMap("source", "home")).getIntent();
        assertEquals(BullionLockerActivity.class.getName(), intent.getComponent().getClassName());
        BullionLockerActivity locker = Robolectric.buildActivity(BullionLockerActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(locker).contains("1.5 gm") ? true : null);
        assertTrue(Screens.visibleTexts(locker).contains("Rs 4500"));
        // Each feature row shows its label and description.
        RecyclerView features = locker.findViewById(R.id.tz_rv_bullion_locker_features);
        features.measure(0, 0);
        features.layout(0, 0, 1000, 2000);
        assertTrue(Screens.visibleTexts(locker).containsAll(Arrays.asList("Sell gold", "At the live price", "New", "Get it delivered", "As coins")));
        assertTrue(BackendApplication.requests.contains("GET /bullion/v1/locker"));
    }
}
