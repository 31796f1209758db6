package com.valvaro.deals_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.app.R;
import com.valvaro.deals.activities.CategoryPreferenceActivity;
import com.valvaro.deals.activities.DealSearchActivity;
import com.valvaro.deals_v2.activities.DealDetailActivity;
import com.valvaro.deals_v2.activities.DealOnlineOfflineLandingActivity;
import com.valvaro.deals_v2.activities.DealSearchResultActivity;
import com.zalreto.BackendApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.DeeplinkHandlerActivity;
import com.zalreto.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Browsing deals: the app's online-deals link opens the landing with the deals from the backend, and a deal opens its details;
 * the category preference link lists the user's categories.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    static final String LANDING = "{\"title\":\"Online deals\",\"top_categories\":[{\"title\":\"Food\",\"link\":\"garmefen://garmefen/deals/category/food\"},"
            + "{\"title\":\"Travel\",\"link\":\"garmefen://garmefen/deals/category/travel\"}],"
            + "\"deals_list\":[{\"title\":\"Editor picks\",\"layout_type\":1,\"data\":[{\"id\":31,\"title\":\"Pizza for two\",\"store\":\"Pizza Hub\"},"
            + "{\"id\":33,\"title\":\"Burger meal\",\"store\":\"Burger Barn\"}]}],"
            + "\"other_deals\":{\"title\":\"More deals\",\"link\":\"/deals-new/v6/online/all\"}}";
    static final String MORE = "{\"offset\":0,\"count\":1,\"data\":[{\"id\":32,\"title\":\"Movie for two\",\"store\":\"City Cinemas\","
            + "\"link\":\"garmefen://garmefen/deals/offer/32\"}]}";

    /** The deals tab's landing layout: an online and a local card with three categories each. */
    static final String CARDS = "{\"dealMainLandingLayoutType\":2,\"categories\":["
            + "{\"title\":\"Online deals\",\"btn_text\":\"Explore\",\"link\":\"garmefen://garmefen/deals/landing/online\","
            + "\"tags\":[{\"title\":\"Fashion\"},{\"title\":\"Mobiles\"},{\"title\":\"Books\"}]},"
            + "{\"title\":\"Local deals\",\"btn_text\":\"Explore\",\"link\":\"garmefen://garmefen/deals/landing/offline\","
            + "\"tags\":[{\"title\":\"Spa\"},{\"title\":\"Cafes\"},{\"title\":\"Gyms\"}]}]}";

    @Test
    public void theDealsTabCardsShowTheirCategoriesAndExploreShowsTheCategoryRow() {
        BackendApplication.answer("/deals-new/v6/landing/main", CARDS);
        BackendApplication.answer("/deals-new/v6/landing/offline", LANDING);
        LandingActivity home = dealsTab();
        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Local deals") ? true : null);
        assertTrue(Screens.visibleTexts(home).containsAll(java.util.Arrays.asList("Fashion", "Mobiles", "Books", "Spa", "Cafes", "Gyms")));

        // Explore on the local card opens its page, whose category row shows its categories.
        View explore = ((View) withText(home.getWindow().getDecorView(), "Local deals").getParent()).findViewById(R.id.cta_explore);
        Screens.assertOnScreen(explore);
        explore.performClick();
        Intent next = Screens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(DealOnlineOfflineLandingActivity.class.getName(), next.getComponent().getClassName());
        DealOnlineOfflineLandingActivity local = Robolectric.buildActivity(DealOnlineOfflineLandingActivity.class, next).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(local).contains("Travel") ? true : null);
        assertTrue(Screens.visibleTexts(local).contains("Food"));

        // A tap on a category cell opens that category.
        View travel = (View) withText(local.getWindow().getDecorView(), "Travel").getParent();
        Screens.assertOnScreen(travel);
        travel.performClick();
        Intent category = Screens.waitFor(() -> shadowOf(local).getNextStartedActivity());
        assertEquals(local.getString(R.string.tz_categories_near_you_landing), category.getStringExtra("src"));
    }

    @Test
    public void aTagsDealsShowOnTheDealsTabAndAnotherTagShowsItsOwn() {
        BackendApplication.answer("/deals-new/v6/landing/main", "{\"dealMainLandingLayoutType\":1,\"tags\":["
                + "{\"title\":\"Trending\",\"link\":\"/deals-new/v6/tag/trending\"},{\"title\":\"Nearby\",\"link\":\"/deals-new/v6/tag/nearby\"},"
                + "{\"title\":\"New\",\"link\":\"/deals-new/v6/tag/new\"}]}");
        BackendApplication.answer("/deals-new/v6/tag/trending", "{\"offset\":0,\"count\":2,\"data\":[{\"id\":41,\"title\":\"Shoes half off\"},"
                + "{\"id\":42,\"title\":\"Phone cover\"}]}");
        BackendApplication.answer("/deals-new/v6/tag/nearby", "{\"offset\":0,\"count\":2,\"data\":[{\"id\":51,\"title\":\"Coffee for two\"},"
                + "{\"id\":52,\"title\":\"Haircut\"}]}");
        LandingActivity home = dealsTab();
        // The first tag is selected and its deals show under the pinned tag bar.
        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Phone cover") ? true : null);
        assertTrue(Screens.visibleTexts(home).contains("Shoes half off"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /deals-new/v6/tag/trending?")));

        // A tap on another tag of the bar shows its own deals.
        View nearby = Screens.waitFor(() -> withText(home.findViewById(R.id.tags_view), "Nearby"));
        Screens.assertOnScreen(nearby);
        nearby.performClick();
        Screens.waitFor(() -> Screens.visibleTexts(home).contains("Coffee for two") ? true : null);
        assertTrue(Screens.visibleTexts(home).contains("Haircut"));
        assertFalse(Screens.visibleTexts(home).contains("Phone cover"));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /deals-new/v6/tag/nearby?")));
    }

    /** The deals tab, as its link opens it. */
    private static LandingActivity dealsTab() {
        Screens.signIn();
        Screens.home().finish(); // an earlier start stored the tabs
        DeeplinkHandlerActivity handler = Robolectric.buildActivity(DeeplinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("garmefen://garmefen/tab/deals"))).setup().get();
        return Robolectric.buildActivity(LandingActivity.class, shadowOf(handler).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onlineDealsAreListedAndOpen() {
        Screens.signIn();
        // The deal lists come from the deals host, which the "deals_server_url" setting names.
        String server = BackendApplication.server.url("/").toString();
        PreferenceStore.getInstance().putString("deals_server_url", server.substring(0, server.length() - 1));
        BackendApplication.answer("/deals-new/v6/landing/online", LANDING);
        BackendApplication.answer("/deals-new/v6/online/all", MORE);
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/deals/landing/online")).getIntent();
        assertEquals(DealOnlineOfflineLandingActivity.class.getName(), intent.getComponent().getClassName());
        DealOnlineOfflineLandingActivity landing = Robolectric.buildActivity(DealOnlineOfflineLandingActivity.class, intent).setup().get();

        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("Movie for two") ? true : null);
        assertTrue(Screens.visibleTexts(landing).contains("More deals"));
        // The carousel row shows its deals.
        assertTrue(Screens.visibleTexts(landing).containsAll(java.util.Arrays.asList("Editor picks", "Pizza for two", "Burger meal")));
        assertTrue(BackendApplication.requests.stream().anyMatch(r -> r.startsWith("POST /deals-new/v6/online/all?")));

        ((View) withText(landing.getWindow().getDecorView(), "Movie for two").getParent()).performClick();
        Intent details = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(DealDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("32", details.getStringExtra("offer_id"));
    }

    @Test
    public void categoryPreferenceLinkListsTheCategories() {
        Screens.signIn();
        BackendApplication.answer("/deals/show_user_preferences_cat/", "[{\"name\":\"Food\",\"id\":1,\"value\":true},{\"name\":\"Travel\",\"id\":2,\"value\":false}]");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/deals/preference/category")).getIntent();
        assertEquals(CategoryPreferenceActivity.class.getName(), intent.getComponent().getClassName());
        CategoryPreferenceActivity preferences = Robolectric.buildActivity(CategoryPreferenceActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(preferences).contains("Travel") ? true : null);
        assertTrue(Screens.visibleTexts(preferences).containsAll(java.util.Arrays.asList("Categories", "Food")));
    }

    @Test
    public void theOnlyPopularSearchOpensItsDeals() {
        Screens.signIn();
        BackendApplication.answer("/deals-new/v4/offer/popularSearch", "[{\"txt\":\"Pizza\",\"sub_text\":\"12 offers\","
                + "\"link\":\"garmefen://garmefen/deals/search_result?url=/deals-new/v4/offer/search/?query=pizza\"}]");
        Intent intent = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/deals/search")).getIntent();
        assertEquals(DealSearchActivity.class.getName(), intent.getComponent().getClassName());
        DealSearchActivity search = Robolectric.buildActivity(DealSearchActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(search).contains("Pizza") ? true : null);

        // A tap on the one popular search opens its results.
        ((View) withText(search.getWindow().getDecorView(), "Pizza").getParent()).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(search).getNextStartedActivity());
        assertEquals(DealSearchResultActivity.class.getName(), results.getComponent().getClassName());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
