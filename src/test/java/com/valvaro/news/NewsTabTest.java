package com.valvaro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.valvaro.news.R;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeeplinkHandlerActivity;
import com.zalreto.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The news tab of the home screen: the stories of a category from the backend, the flash alerts popup, and a story opening. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void newsTabShowsTheCategorysStoriesAndAStoryOpensItsDetail() {
        BackendApplication.answer("/feed/mobileapp/v5/news/menus",
                "{\"categories\":[{\"id\":3,\"name\":\"Top stories\",\"is_default\":1}]}");
        BackendApplication.answer("/feed/mobileapp/v5/news/v2/details/55", "{\"id\":\"55\",\"title\":\"Rains reach Kerala\","
                + "\"share_text\":\"Rains reach Kerala via Valvaro\",\"source\":{\"name\":\"Coast Daily\"},\"content\":[{\"vt\":9,\"text\":\"The monsoon came a week early.\"}]}");
        BackendApplication.answer("/feed/mobileapp/v5/news/3",
                "[{\"vt\":1,\"data\":{\"t\":\"Rains reach Kerala\",\"id\":\"55\",\"dl\":\"news/detail?id=55\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/ftue/prefs", "{\"fnp\":2,\"lp\":0}");
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn();
        LandingActivity home = Screens.home();

        home.selectTabById(4);
        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Rains reach Kerala") ? true : null);
        // the flash alerts popup offers Subscribe, without the news screen's error view or the language popup's buttons
        Dialog flash = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        assertEquals("Subscribe", ((Button) flash.findViewById(R.id.action)).getText().toString());
        assertNull(flash.findViewById(R.id.error_message));
        assertNull(flash.findViewById(R.id.btn_cancel));
        flash.dismiss();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }
        RecyclerView stories = (RecyclerView) home.findViewById(R.id.news_list);
        stories.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("55", opened.getStringExtra("id"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains("The monsoon came a week early.") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /feed/mobileapp/v5/news/v2/details/55"));

        // The story shared to Facebook from its share bar.
        android.view.View facebook = detail.findViewById(R.id.fb_share_layout);
        Screens.assertOnScreen(facebook);
        facebook.performClick();
        Intent shared = Screens.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Rains reach Kerala via Valvaro", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewsLinkOpensTheNewsTabOnItsCategory() {
        BackendApplication.answer("/feed/mobileapp/v5/news/menus", "{\"categories\":[{\"id\":3,\"name\":\"Top stories\",\"is_default\":1},"
                + "{\"id\":7,\"name\":\"Sports\"},{\"id\":9,\"name\":\"Business\"}]}");
        BackendApplication.answer("/feed/mobileapp/v5/news/3", "[{\"vt\":1,\"data\":{\"t\":\"Rains reach Kerala\",\"id\":\"55\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/7", "[{\"vt\":1,\"data\":{\"t\":\"Cup final tonight\",\"id\":\"56\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/ftue/prefs", "{\"fnp\":2,\"lp\":0}");
        Screens.signIn();
        Screens.home().finish(); // an earlier start stored the tabs

        // The link, as Android hands it to the app's link screen, which starts the home screen.
        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("garmefen://garmefen/tab/news?ct=7"))).setup().get();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, shadowOf(handler).getNextStartedActivity()).setup().get();

        TextView story = Screens.waitFor(() -> find(home.getWindow().getDecorView(), "Cup final tonight"));
        Screens.assertOnScreen(story);
        TabLayout tabs = home.findViewById(R.id.tab);
        assertEquals("Sports", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void aNewsCardOnTheHomeFeedOpensTheTopStoriesScreenOnTheStorysCategory() {
        String story = "{\"id\":%d,\"title\":\"%s\",\"category_id\":%d,\"source\":{\"name\":\"Coast Daily\"}}";
        BackendApplication.answer("/feed/mobileapp/v4/feed", "[{\"category\":1,\"data\":{\"id\":12,\"card_title\":\"Top stories\","
                + "\"is_native\":1,\"content\":[" + String.format(story, 61, "Monsoon arrives", 7) + ","
                + String.format(story, 62, "Markets close higher", 3) + "],"
                + "\"categories\":[{\"id\":3,\"name\":\"Top stories\"},{\"id\":7,\"name\":\"Sports\"}]}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/3", "[{\"vt\":1,\"data\":{\"t\":\"Rains reach Kerala\",\"id\":\"55\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/7", "[{\"vt\":1,\"data\":{\"t\":\"Cup final tonight\",\"id\":\"56\"}}]");
        Screens.signIn();
        LandingActivity home = Screens.home();
        TextView firstStory = Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Monsoon arrives"));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }

        tap(firstStory);
        Intent opened = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(com.valvaro.news.activities.NewsListActivity.class.getName(), opened.getComponent().getClassName());
        // The second tab's dot blinks for ever (an infinite view animation): let its frames come as the clock moves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.valvaro.news.activities.NewsListActivity screen = Robolectric.buildActivity(
                com.valvaro.news.activities.NewsListActivity.class, opened).setup().get();

        // a tab per category, each with its title, opened on the tapped story's category
        TabLayout tabs = screen.findViewById(R.id.feed_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sports", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        android.view.ViewGroup tabViews = (android.view.ViewGroup) tabs.getChildAt(0);
        Screens.waitFor(() -> Screens.visibleTexts(screen).contains("Cup final tonight") ? true : null);
        assertTrue(shows(tabViews.getChildAt(0), "Top stories"));
        assertTrue(shows(tabViews.getChildAt(1), "Sports"));
    }

    private static modularity.core.NewsFeed.Data.Article article(String title, int categoryId) {
        modularity.core.NewsFeed.Data.Article article = new modularity.core.NewsFeed.Data.Article();
        article.title = title;
        article.categoryId = categoryId;
        article.source = article.new Source();
        article.source.name = "Coast Daily";
        return article;
    }

    @Test
    public void aNewsFeedShowsLoadingRowsAboveAndBelowItsStories() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(screen));
        com.valvaro.news.adapter.FeedAdapter feed = new com.valvaro.news.adapter.FeedAdapter(screen);
        list.setAdapter(feed);
        screen.setContentView(list);
        feed.setItems(java.util.Arrays.asList(article("Monsoon arrives", 7)));

        feed.addHeader(); // newer stories loading
        feed.addFooter(); // older stories loading
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getChildCount());
        assertTrue(Screens.visibleTexts(screen).contains("Monsoon arrives"));
    }

    @Test
    public void theNewsTabsDealsCarouselShowsItsDeals() {
        BackendApplication.answer("/feed/mobileapp/v5/news/menus", "{\"categories\":[{\"id\":3,\"name\":\"Top stories\",\"is_default\":1}]}");
        BackendApplication.answer("/feed/mobileapp/v5/news/3", "[{\"vt\":1,\"data\":{\"t\":\"Rains reach Kerala\",\"id\":\"55\"}},"
                + "{\"vt\":4,\"data\":{\"t\":\"Deals for you\",\"id\":\"81\",\"cta\":{\"txt\":\"View all\",\"dl\":\"deals\"},\"itm\":["
                + "{\"cvt\":7,\"t\":\"Pizza at half price\",\"id\":\"1\",\"img\":{\"url\":\"\"}},"
                + "{\"cvt\":7,\"t\":\"Movie tickets for 99\",\"id\":\"2\",\"img\":{\"url\":\"\"}},"
                + "{\"cvt\":7,\"t\":\"Cab rides 20% off\",\"id\":\"3\",\"img\":{\"url\":\"\"}}]}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/ftue/prefs", "{\"fnp\":2,\"lp\":0}");
        Screens.signIn();
        Screens.home().finish(); // an earlier start stored the tabs

        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("garmefen://garmefen/tab/news"))).setup().get();
        LandingActivity home = Robolectric.buildActivity(LandingActivity.class, shadowOf(handler).getNextStartedActivity()).setup().get();

        // the card's title and its first deal, then the second deal as the strip scrolls on
        Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Deals for you"));
        Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Pizza at half price"));
        RecyclerView deals = home.findViewById(R.id.horizontal_deals_rv);
        deals.scrollToPosition(1);
        Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Movie tickets for 99"));
    }

    @Test
    public void theNewsTabShowsItsCategoriesAgainWhenTheUserComesBack() {
        BackendApplication.answer("/feed/mobileapp/v5/news/menus", "{\"categories\":[{\"id\":3,\"name\":\"Top stories\",\"is_default\":1},"
                + "{\"id\":7,\"name\":\"Sports\"}]}");
        BackendApplication.answer("/feed/mobileapp/v5/news/3", "[{\"vt\":1,\"data\":{\"t\":\"Rains reach Kerala\",\"id\":\"55\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/7", "[{\"vt\":1,\"data\":{\"t\":\"Cup final tonight\",\"id\":\"56\"}}]");
        BackendApplication.answer("/feed/mobileapp/v5/news/ftue/prefs", "{\"fnp\":1,\"lp\":0}");
        Screens.signIn();
        LandingActivity home = Screens.home();
        android.view.ViewGroup bottomBar = home.findViewById(R.id.landing_bottom_bar);

        tap(bottomBar.getChildAt(3)); // News
        Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Rains reach Kerala"));
        tap(bottomBar.getChildAt(1)); // Explore
        Screens.waitFor(() -> home.findViewById(R.id.tab) == null ? true : null);
        tap(bottomBar.getChildAt(3)); // News again

        // the stories and the category tabs again; the second tab picks its category
        Screens.assertOnScreen(Screens.waitFor(() -> shown(home.getWindow().getDecorView(), "Rains reach Kerala")));
        tap((android.view.View) Screens.waitFor(() -> shown(home.findViewById(R.id.tab), "Sports")).getParent());
        TabLayout tabs = home.findViewById(R.id.tab);
        assertEquals("Sports", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void anOpenedFullStoryStaysWholeWhenTheFontSizeChanges() {
        BackendApplication.answer("/feed/mobileapp/v5/news/v2/details/57", "{\"id\":\"57\",\"title\":\"Cyclone nears coast\","
                + "\"source\":{\"name\":\"Coast Daily\"},\"content\":[{\"vt\":0,\"title\":\"Cyclone nears coast\"},"
                + "{\"vt\":9,\"text\":\"Winds pick up.\"},{\"vt\":9,\"text\":\"Boats stay ashore.\"},"
                + "{\"vt\":9,\"text\":\"Schools close on Friday.\"}]}");
        Screens.signIn();
        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("garmefen://garmefen/news/detail?id=57"))).setup().get();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains("Boats stay ashore.") ? true : null);
        assertTrue(!Screens.visibleTexts(detail).contains("Schools close on Friday."));

        // "view full article", then a smaller font
        RecyclerView story = detail.findViewById(R.id.main_content);
        story.scrollToPosition(3);
        Screens.waitFor(() -> story.findViewHolderForAdapterPosition(3)).itemView.performClick();
        Screens.waitFor(() -> fourthRowShows(story, detail, "Schools close on Friday."));
        shadowOf(detail).clickMenuItem(R.id.action_font_size);
        detail.findViewById(R.id.small_font).performClick();
        ShadowLooper.idleMainLooper(); // the list is rebuilt for the new size

        Screens.waitFor(() -> fourthRowShows(story, detail, "Schools close on Friday."));
    }

    /** Scrolls the story to its fourth row; true once text shows, else null. */
    private static Boolean fourthRowShows(RecyclerView story, android.app.Activity screen, String text) {
        story.scrollToPosition(3);
        return Screens.visibleTexts(screen).contains(text) ? true : null;
    }

    /** The text view inside view that shows text on screen, or null. */
    private static TextView shown(android.view.View view, String text) {
        TextView found = view == null ? null : find(view, text);
        return found != null && Screens.onScreen(found) ? found : null;
    }

    /** Whether a text view inside view shows text on screen. */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && Screens.onScreen(view)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a view as a user does. */
    private static void tap(android.view.View view) {
        Screens.assertOnScreen(view);
        view.performClick();
    }

    /** The text view showing text, or null. */
    private static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theWebNewsTabOpensTheNewsPage() {
        // The backend chose the web news (is_news_native 0) on an earlier start.
        Screens.signIn();
        com.zalreto.PreferenceStore.getInstance().putInt("is_news_native", 0);
        LandingActivity home = Screens.home();

        home.selectTabById(4);
        android.webkit.WebView page = Screens.waitFor(() -> (android.webkit.WebView) home.findViewById(R.id.web_view));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/feed/news/explore"));
    }

    @Test
    public void theWebNewsPageSendsOtherSitesToTheBrowser() {
        Screens.signIn();
        com.zalreto.PreferenceStore.getInstance().putInt("is_news_native", 0);
        LandingActivity home = Screens.home();
        home.selectTabById(4);
        android.webkit.WebView page = Screens.waitFor(() -> (android.webkit.WebView) home.findViewById(R.id.web_view));
        String newsPage = shadowOf(page).getLastLoadedUrl();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }

        // the news page keeps the app's bridges and its links to its own server
        modularity.web.WebJsBridge bridge = (modularity.web.WebJsBridge) shadowOf(page).getJavascriptInterface("Android");
        assertTrue(!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, newsPage.replace("explore", "sports")));
        // a link to another site opens in the browser
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.org/story"));
        assertEquals("https://www.example.org/story", shadowOf(home).getNextStartedActivity().getDataString());
        // and so does the page's menu that leads there, while the tab keeps the news page
        bridge.addMenus("{\"menus\":[{\"id\":41,\"name\":\"Source\",\"action\":\"redirect:https://www.example.org/source\"}]}");
        Intent source = Screens.waitFor(() -> {
            shadowOf(home).clickMenuItem(41); // once the page's menu has come
            return shadowOf(home).getNextStartedActivity();
        });
        assertEquals("https://www.example.org/source", source.getDataString());
        assertEquals(newsPage, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theWebNewsPageSharesAStoryToWhatsApp() {
        Screens.signIn();
        com.zalreto.PreferenceStore.getInstance().putInt("is_news_native", 0);
        LandingActivity home = Screens.home();
        home.selectTabById(4);
        android.webkit.WebView page = Screens.waitFor(() -> (android.webkit.WebView) home.findViewById(R.id.web_view));
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own so far
        }

        // the page's WhatsApp button hands the story's picture and text to WhatsApp
        ((modularity.web.WebJsBridge) shadowOf(page).getJavascriptInterface("Android"))
                .shareWhatsAppImage("https://img.example/rains.jpg", "Rains reach Kerala");
        ShadowLooper.idleMainLooper();
        Intent shared = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals("Rains reach Kerala\nhttps://img.example/rains.jpg", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
