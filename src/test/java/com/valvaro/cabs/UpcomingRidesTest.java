package com.valvaro.cabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvaro.cabs.activity.UpcomingRidesActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upcoming rides: the link opens the rides booked for later, as the cab API lists them. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingRidesTest {

    @Test
    public void linkListsTheRidesBookedForLater() {
        Screens.signIn();
        BackendApplication.answer("/nodeapi/v1/cabs/scanner/upcoming/rides", "{\"count\":1,\"upcoming_rides\":[{\"id\":7,"
                + "\"type\":\"ola\",\"display_name\":\"Ola Mini\",\"booking_time\":\"Tomorrow, 9:30 AM\",\"pickup_address\":\"MG Road\",\"cta\":{\"text\":\"Cancel ride\"}}]}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/upcoming_rides").getIntent();
        assertEquals(UpcomingRidesActivity.class.getName(), intent.getComponent().getClassName());
        UpcomingRidesActivity rides = Robolectric.buildActivity(UpcomingRidesActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(rides).contains("Ola Mini") ? true : null);
        assertTrue(Screens.visibleTexts(rides).containsAll(java.util.Arrays.asList("Tomorrow, 9:30 AM", "MG Road", "Cancel ride")));
        assertTrue(BackendApplication.requests.contains("GET /nodeapi/v1/cabs/scanner/upcoming/rides"));
    }
}
