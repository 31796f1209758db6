package com.valvaro.cabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valvaro.cabs.activity.UpcomingRidesActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Upcoming rides: the link opens the rides booked for later, as the cab API lists them; a ride is cancelled after a yes. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingRidesTest {

    @Test
    public void linkListsTheRidesBookedForLater() {
        UpcomingRidesActivity rides = openRides();
        assertTrue(Screens.visibleTexts(rides).containsAll(java.util.Arrays.asList("Tomorrow, 9:30 AM", "MG Road", "Cancel ride")));
        // Rows are as tall as their content: the second ride is on screen too.
        assertTrue(Screens.visibleTexts(rides).toString(), Screens.visibleTexts(rides).containsAll(java.util.Arrays.asList("Uber Go", "Friday, 6:00 PM", "Airport")));
        assertTrue(BackendApplication.requests.contains("GET /nodeapi/v1/cabs/scanner/upcoming/rides"));
    }

    @Test
    public void cancellingARideAsksFirstThenCancelsItAndReloads() {
        UpcomingRidesActivity rides = openRides();
        BackendApplication.answer("/nodeapi/v1/cabs/scanner/7", "{\"message\":\"Your ride is cancelled\"}");
        ArrayList<View> cancel = new ArrayList<>();
        rides.getWindow().getDecorView().findViewsWithText(cancel, "Cancel ride", View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();

        Fragment list = rides.getSupportFragmentManager().getFragments().get(0);
        DialogFragment confirm = Screens.waitFor(() -> (DialogFragment) list.getChildFragmentManager().findFragmentByTag("confirmation_dialog"));
        View dialog = Screens.waitFor(() -> confirm.getView());
        assertEquals("Cancel this ride?", ((TextView) dialog.findViewById(R.id.description)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        Screens.waitFor(() -> BackendApplication.requests.contains("DELETE /nodeapi/v1/cabs/scanner/7") ? true : null);
        Screens.waitFor(() -> "Your ride is cancelled".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        Screens.waitFor(() -> BackendApplication.requests.stream().filter(r -> r.endsWith("/upcoming/rides")).count() == 2 ? true : null);
    }

    private static UpcomingRidesActivity openRides() {
        Screens.signIn();
        BackendApplication.answer("/nodeapi/v1/cabs/scanner/upcoming/rides", "{\"count\":2,\"upcoming_rides\":[{\"id\":7,"
                + "\"type\":\"ola\",\"display_name\":\"Ola Mini\",\"booking_time\":\"Tomorrow, 9:30 AM\",\"pickup_address\":\"MG Road\","
                + "\"cancellation_popup_text\":\"Cancel this ride?\",\"cta\":{\"text\":\"Cancel ride\"}},{\"id\":8,\"type\":\"uber\","
                + "\"display_name\":\"Uber Go\",\"booking_time\":\"Friday, 6:00 PM\",\"pickup_address\":\"Airport\","
                + "\"cancellation_popup_text\":\"Cancel this ride?\",\"cta\":{\"text\":\"Cancel ride\"}}]}");
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/upcoming_rides").getIntent();
        assertEquals(UpcomingRidesActivity.class.getName(), intent.getComponent().getClassName());
        UpcomingRidesActivity rides = Robolectric.buildActivity(UpcomingRidesActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(rides).contains("Ola Mini") ? true : null);
        return rides;
    }
}
