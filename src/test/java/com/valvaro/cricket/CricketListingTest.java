package com.valvaro.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvaro.cricket.activities.CricketDetailActivity;
import com.valvaro.cricket.activities.CricketListingActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Live cricket: the match cards from the backend, and a card opening the match. */
@RunWith(RobolectricTestRunner.class)
public class CricketListingTest {

    @Test
    public void cricketListingShowsTheMatchesAndAMatchOpensItsScorecard() {
        BackendApplication.answer("/feed/mobileapp/v5/cricket/v2/matches", "[{\"vt\":1,\"data\":[{\"id\":901,"
                + "\"deeplink\":\"garmefen://garmefen/sports/cricket/901\",\"ta\":{\"name\":\"India\"},"
                + "\"tb\":{\"name\":\"Australia\"},\"status\":{\"txt\":\"India won by 5 wickets\",\"id\":3,\"clr_code\":0}}]}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/sports/cricketlisting").getIntent();
        assertEquals(CricketListingActivity.class.getName(), intent.getComponent().getClassName());
        CricketListingActivity screen = Robolectric.buildActivity(CricketListingActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("India won by 5 wickets") ? true : null);
        assertTrue(Screens.visibleTexts(screen).contains("Cricket"));
        screen.findViewById(R.id.cricket_header_item).performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(CricketDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("901", opened.getStringExtra("cricket_matchid"));
    }
}
