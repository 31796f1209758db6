package com.valvaro.newfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valvaro.feed.R;
import com.valvaro.news.activities.TopicListActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed: the cards that the backend sends, and a card opening its link. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeFeedShowsTheBackendsCardsAndACardOpensItsLink() {
        BackendApplication.answer("/feed/mobileapp/v4/feed", "[{\"category\":18,\"data\":{\"id\":7,"
                + "\"card_title\":\"Monsoon stories\",\"deeplink\":\"garmefen://garmefen/news/topics\",\"cta\":[]}}]");
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();
        LandingActivity home = Screens.home();

        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Monsoon stories") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /feed/mobileapp/v4/feed"));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        RecyclerView cards = (RecyclerView) home.findViewById(R.id.feed_view);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_banner).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), opened.getComponent().getClassName());
    }
}
