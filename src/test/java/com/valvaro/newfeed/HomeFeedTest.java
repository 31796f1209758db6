package com.valvaro.newfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.valvaro.feed.R;
import com.valvaro.news.activities.TopicListActivity;
import com.valvaro.newfeed.preference.FeedPreferenceActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.FeedBackActivity;
import com.zalreto.activity.deeplink.DeeplinkHandlerActivity;
import com.zalreto.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home feed: the cards that the backend sends (banner, cricket, football, weather, grid), and a card opening its link. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeFeedShowsTheBackendsCardsAndACardOpensItsLink() {
        String match = "\"data\":{\"id\":%d,\"team_a\":{\"name\":\"%s\",\"score\":[\"%s\"]},"
                + "\"team_b\":{\"name\":\"%s\"},\"match_details\":{\"state\":2,\"venue\":\"%s\"}}";
        String day = "{\"title\":\"%s\",\"temperature\":{\"min\":21,\"max\":30}}";
        BackendApplication.answer("/feed/mobileapp/v4/feed", "[{\"category\":18,\"data\":{\"id\":7,"
                + "\"card_title\":\"Monsoon stories\",\"deeplink\":\"garmefen://garmefen/news/topics\",\"cta\":[]}},"
                + "{\"category\":12," + String.format(match, 8, "Mumbai", "182/4", "Chennai", "Wankhede") + "},"
                + "{\"category\":13," + String.format(match, 9, "Arsenal", "2", "Chelsea", "Emirates") + "},"
                + "{\"category\":9,\"data\":{\"id\":10,\"today_weather\":{\"description\":\"Light rain\","
                + "\"temperature\":{\"current\":27}},\"future_weather\":[" + String.format(day, "Tuesday") + ","
                + String.format(day, "Wednesday") + "]}},"
                + "{\"category\":21,\"data\":{\"id\":11,\"grid_items\":[{\"text\":\"Cabs\"},{\"text\":\"Food\"}]}}]");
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

        Set<String> seen = new HashSet<>();
        for (int i = 1; i <= 4; i++) {
            cards.scrollToPosition(i);
            int card = i;
            Screens.waitFor(() -> cards.findViewHolderForAdapterPosition(card));
            seen.addAll(Screens.visibleTexts(home));
        }
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Mumbai", "182/4", "Chennai", "Wankhede", "Arsenal",
                "Chelsea", "Light rain", "Tuesday", "Wednesday", "Cabs", "Food")));

        // the weather card holds its own views, not the data-balance card's gauge and buttons
        cards.scrollToPosition(3);
        View weather = Screens.waitFor(() -> cards.findViewHolderForAdapterPosition(3)).itemView;
        assertNull(weather.findViewById(R.id.gauge_view));
        assertNull(weather.findViewById(R.id.single_button));
    }

    @Test
    public void aTopicWithNoStoriesStopsItsSpinner() {
        BackendApplication.answer("/feed/mobileapp/v5/news/topics", "[]");
        Screens.signIn();
        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("garmefen://garmefen/news/topics?id=4"))).setup().get();
        TopicListActivity topic = Robolectric.buildActivity(TopicListActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();

        View spinner = topic.findViewById(R.id.progress);
        Screens.waitFor(() -> spinner.getVisibility() == View.GONE ? true : null);
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.toString().contains("/feed/mobileapp/v5/news/topics"));
        assertEquals(View.GONE, topic.findViewById(R.id.error_message).getVisibility());
    }

    @Test
    public void aNewsCardWithNoStoriesOpensItsMenusRowsAndIsSwipedAway() {
        BackendApplication.answer("/feed/mobileapp/v4/feed",
                "[{\"category\":1,\"data\":{\"id\":5,\"card_title\":\"Top stories\",\"content\":[]}}]");
        Screens.signIn();
        LandingActivity home = Screens.home();
        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Top stories") ? true : null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        RecyclerView cards = (RecyclerView) home.findViewById(R.id.feed_view);
        View menu = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_title_menu);
        Screens.assertOnScreen(menu);
        menu.performClick();

        View row = Screens.waitFor(() -> shownText(ShadowDialog.getLatestDialog(), "Update preferences"));
        assertTrue(shownText(ShadowDialog.getLatestDialog(), "Feed suggestion") != null);
        Screens.assertOnScreen(row);
        row.performClick();
        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(FeedPreferenceActivity.class.getName(), opened.getComponent().getClassName());

        menu.performClick();
        Screens.waitFor(() -> shownText(ShadowDialog.getLatestDialog(), "Feed suggestion")).performClick();
        opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());

        // the user swipes the card away
        int before = cards.getAdapter().getItemCount();
        float y = cards.getChildAt(0).getTop() + cards.getChildAt(0).getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 10; x < cards.getWidth(); x += cards.getWidth() / 10) {
            cards.dispatchTouchEvent(MotionEvent.obtain(time, time += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time + 16, MotionEvent.ACTION_UP, cards.getWidth() - 1, y, 0));
        Screens.waitFor(() -> cards.getAdapter().getItemCount() == before - 1 ? true : null);
    }

    /** The menu row of the shown dialog that reads text (the row takes the tap), or null. */
    private static View shownText(Dialog dialog, String text) {
        View row = dialog == null || !dialog.isShowing() ? null : shownText(dialog.getWindow().getDecorView(), text);
        while (row != null && ((View) row.getParent()).getId() != R.id.feed_menu) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View shownText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
