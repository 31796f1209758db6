package com.valvaro.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.cricket.activities.CricketDetailActivity;
import com.valvaro.cricket.activities.CricketListingActivity;
import com.valvaro.cricket.activities.CricketSeriesActivity;
import com.valvaro.cricket.model.CricketItem;
import com.valvaro.cricket.model.CricketMatchSummary;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Live cricket: the match cards from the backend, and a card opening the match. */
@RunWith(RobolectricTestRunner.class)
public class CricketListingTest {

    @Test
    public void cricketListingShowsTheMatchesAndAMatchOpensItsScorecard() {
        BackendApplication.answer("/feed/mobileapp/v5/cricket/v2/matches", "[{\"vt\":1,\"data\":[{\"id\":901,"
                + "\"deeplink\":\"garmefen://garmefen/sports/cricket/901\",\"ta\":{\"name\":\"India\"},"
                + "\"tb\":{\"name\":\"Australia\"},\"status\":{\"txt\":\"India won by 5 wickets\",\"id\":3,\"clr_code\":0}},"
                + "{\"id\":4412,\"deeplink\":\"garmefen://garmefen/sports/cricket/4412\",\"ta\":{\"name\":\"England\"},"
                + "\"tb\":{\"name\":\"Pakistan\"},\"status\":{\"txt\":\"England won by 20 runs\",\"id\":3,\"clr_code\":0}}]}]");
        BackendApplication.answer("/feed/mobileapp/v5/cricket/4412", "{\"id\":4412,\"title\":\"England v Pakistan\","
                + "\"ta\":{\"name\":\"England\"},\"tb\":{\"name\":\"Pakistan\"},"
                + "\"status\":{\"txt\":\"England won by 20 runs\",\"id\":3,\"clr_code\":0}}");
        BackendApplication.answer("/cricket/summary/4412", "[{\"category\":1,\"comment\":\"Player of the match: Root\"},"
                + "{\"category\":1,\"comment\":\"England won the toss\"}]");
        BackendApplication.answer("/cricket/scorecard/4412", "[{\"name\":\"England\",\"display_name\":\"England\","
                + "\"innings\":\"1\",\"score\":\"310/6\",\"overs\":\"50\",\"batting_team\":{\"name\":\"England\"},"
                + "\"bowling_team\":{\"name\":\"Pakistan\"}}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/sports/cricketlisting").getIntent();
        assertEquals(CricketListingActivity.class.getName(), intent.getComponent().getClassName());
        CricketListingActivity screen = Robolectric.buildActivity(CricketListingActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("England won by 20 runs") ? true : null);
        assertTrue(Screens.visibleTexts(screen).contains("Cricket"));
        List<View> cards = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), R.id.cricket_header_item, cards);
        // The second card lies below the first: the user scrolls the list to it.
        View row = cards.get(1);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        list.scrollToPosition(list.getChildAdapterPosition(row));
        Screens.assertOnScreen(cards.get(1));
        cards.get(1).performClick();

        Intent opened = Screens.waitFor(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(CricketDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4412", opened.getStringExtra("cricket_matchid"));

        // The match's answer shows its tabs and their pages, not the error view.
        CricketDetailActivity detail = Robolectric.buildActivity(CricketDetailActivity.class, opened).setup().get();
        View error = detail.findViewById(R.id.error_state);
        List<String> pages = Arrays.asList("Player of the match: Root", "England won the toss", "310/6(50)");
        List<String> texts = Screens.waitFor(() -> error.isShown() || Screens.visibleTexts(detail).containsAll(pages)
                ? Screens.visibleTexts(detail) : null);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("England won by 20 runs", "Summary", "Scorecard", "Playing XI")));
        assertFalse(texts.contains("Retry"));
        // Each summary row is as high as its comment, so both comments lie on the Summary page.
        List<View> comments = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), R.id.match_text, comments);
        assertEquals(2, comments.size());
        Screens.assertOnScreen(comments.get(0));
        Screens.assertOnScreen(comments.get(1));

        // Under the header the tab strip and the pager lie whole on the screen, and the Scorecard tab brings its page on.
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        Screens.assertOnScreen(tabs);
        View pager = detail.findViewById(R.id.view_pager);
        Screens.assertOnScreen(pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Robolectric lays frames out but does not draw them; drawing the window runs the pager's scroll as a phone's frames do.
        View window = detail.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        Screens.waitFor(() -> {
            window.draw(frame);
            return pager.getScrollX() == pager.getWidth() ? true : null;
        });
        List<View> scores = new ArrayList<>();
        collect(pager, R.id.item_overs, scores);
        assertEquals("310/6(50)", ((TextView) scores.get(0)).getText().toString());
        Screens.assertOnScreen(scores.get(0));
    }

    @Test
    public void seriesLinkWithATrueBannerFlagOpensTheSeries() {
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent(
                "garmefen://garmefen/sports/cricket/series?id=77&dfp_banner_enabled=true").getIntent();
        assertEquals(CricketSeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77", intent.getStringExtra("cricket_series_id"));
    }

    @Test
    public void playingXiShowsEveryPlayerWhenTheTeamsDifferInSize() {
        BackendApplication.answer("/feed/mobileapp/v5/cricket/4412", "{\"id\":4412,\"title\":\"England v Pakistan\","
                + "\"ta\":{\"name\":\"England\"},\"tb\":{\"name\":\"Pakistan\"},"
                + "\"status\":{\"txt\":\"England won by 20 runs\",\"id\":3,\"clr_code\":0}}");
        BackendApplication.answer("/cricket/playingxi/4412", "[{\"name\":\"England\",\"players\":[{\"name\":\"Root\"},"
                + "{\"name\":\"Stokes\"},{\"name\":\"Wood\"}]},{\"name\":\"Pakistan\",\"players\":[{\"name\":\"Babar\"},"
                + "{\"name\":\"Rizwan\"}]}]");
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/sports/cricket/4412/playingxi").getIntent();
        ActivityController<CricketDetailActivity> detail = Robolectric.buildActivity(CricketDetailActivity.class, intent).setup();

        List<String> players = Arrays.asList("Root", "Stokes", "Wood", "Babar", "Rizwan");
        // The third row has no Pakistan player; the list still shows every name of both teams.
        Screens.waitFor(() -> Screens.visibleTexts(detail.get()).containsAll(players) ? true : null);
        // A rotation: the page shows the players again.
        detail.recreate();
        Screens.waitFor(() -> Screens.visibleTexts(detail.get()).containsAll(players) ? true : null);
    }

    @Test
    public void aSummarysBatsmanKeepsHisFiguresThroughTheParcelOfTheSavedSummary() {
        // An innings summary as the match's presenter builds it, parcelled as the summary's saved state is.
        CricketMatchSummary summary = new CricketMatchSummary();
        summary.teamList = new ArrayList<>();
        CricketMatchSummary.BattingTeam root = new CricketMatchSummary.BattingTeam();
        root.teamViewType = 1002;
        root.name = "Root";
        root.runs = 88;
        summary.teamList.add(root);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(new ArrayList<CricketItem>(Collections.singletonList(summary))), 0);
        parcel.setDataPosition(0);
        List<CricketItem> read = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));

        CricketMatchSummary.Team batsman = ((CricketMatchSummary) read.get(0)).teamList.get(0);
        assertTrue(batsman instanceof CricketMatchSummary.BattingTeam);
        assertEquals("Root", ((CricketMatchSummary.BattingTeam) batsman).name);
        assertEquals(88, ((CricketMatchSummary.BattingTeam) batsman).runs);
    }

    @Test
    public void aRefreshedMatchShowsItsNewStatusInItsOneHeader() {
        String match = "{\"id\":4412,\"title\":\"England v Pakistan\",\"ta\":{\"name\":\"England\"},"
                + "\"tb\":{\"name\":\"Pakistan\"},\"status\":{\"txt\":\"%s\",\"id\":3,\"clr_code\":0}}";
        BackendApplication.answer("/feed/mobileapp/v5/cricket/4412", String.format(match, "Innings break"));
        Screens.signIn();
        Intent intent = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/sports/cricket/4412").getIntent();
        CricketDetailActivity detail = Robolectric.buildActivity(CricketDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains("Innings break") ? true : null);

        BackendApplication.answer("/feed/mobileapp/v5/cricket/4412", String.format(match, "England won by 20 runs"));
        shadowOf(detail).clickMenuItem(R.id.action_refresh);
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains("England won by 20 runs") ? true : null);
        List<View> statuses = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), R.id.match_status, statuses);
        assertEquals(1, statuses.size());
        assertEquals("England won by 20 runs", ((TextView) statuses.get(0)).getText().toString());
        assertFalse(Screens.visibleTexts(detail).contains("Innings break"));
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
