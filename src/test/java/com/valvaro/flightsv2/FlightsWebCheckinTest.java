package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valvaro.flightsv2.activity.FlightsWebCheckinActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flights.config.R;
import modularity.web.WebFeedActivity;

/** Web check-in: the airline list, and an airline opens its check-in page. */
@RunWith(RobolectricTestRunner.class)
public class FlightsWebCheckinTest {

    @Test
    public void webCheckinListsAirlinesAndOpensTheAirlinePage() {
        Screens.signIn();
        BackendApplication.answer("api/v1/webcheckin", "{\"title\":\"Check in online\",\"airlines\":[{\"code\":\"6E\","
                + "\"name\":\"IndiGo\",\"webcheckin_url\":\"garmefen://garmefen/web?url=https://checkin.example.com/6e\"}]}");
        // As the flights home's "web check-in" menu item starts it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FlightsWebCheckinActivity.start(home);
        Intent checkin = shadowOf(home).getNextStartedActivity();
        assertEquals(FlightsWebCheckinActivity.class.getName(), checkin.getComponent().getClassName());

        FlightsWebCheckinActivity activity = Robolectric.buildActivity(FlightsWebCheckinActivity.class, checkin).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(activity).contains("IndiGo") ? true : null);
        assertTrue(Screens.visibleTexts(activity).contains("Check in online"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_airlines_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_airline_container).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebFeedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://checkin.example.com/6e", page.getStringExtra("url"));
    }
}
