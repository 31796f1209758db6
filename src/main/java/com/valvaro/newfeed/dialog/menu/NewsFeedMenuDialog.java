/*
 * Options menu for news cards, whose items and click handling depend on the card's first news
 * entry. A card whose first entry has category 42 gets three items, led by language preferences;
 * any other card, including one with no entries, gets two. onItemClick repeats the same test so
 * that each position maps to the item getMenuItems built for it. The language item starts an
 * asynchronous load whose result or error comes back through two small action classes to
 * showLanguageDialog or logLoadError. The subscription is cancelled when the view is destroyed.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.data.VernacularLanguagePreferences;
import com.valvaro.newfeed.dialog.FeedMenuItem;
import com.valvaro.newfeed.dialog.SelectVernacularDialog;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;
import modularity.core.NewsFeed;
import rx.Subscription;

public class NewsFeedMenuDialog extends FeedMenuDialog {

    private static final String TAG = NewsFeedMenuDialog.class.getName();

    private static final int UPDATE_OPTION = 0;
    private static final int FEEDBACK_OPTION = 1;
    private static final int SETTINGS_OPTION = 3;

    private static final int LANGUAGE_OPTION = 0;
    private static final int LANGUAGE_ITEM = 1;
    private static final int FEEDBACK_ITEM = 2;

    /**
     * Kept so onDestroyView can cancel a language load still in flight; each new load replaces it.
     */
    private Subscription languagesSubscription;

    public NewsFeedMenuDialog() {
    }

    @Override
    public Feed getFeed() {
        return getNewsFeed();
    }

    /**
     * Stores the card position and the serializable feed in the arguments, where getNewsFeed and
     * getMenuItems read them back after the fragment is recreated.
     */
    public static NewsFeedMenuDialog newInstance(int position, NewsFeed data) {
        final NewsFeedMenuDialog newsFeedMenuDialog = new NewsFeedMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", data);
        newsFeedMenuDialog.setArguments(bundle);
        return newsFeedMenuDialog;
    }

    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        // Must match the test in getMenuItems, since the positions handled below assume that menu
        // layout.
        if (getNewsFeed().data.news == null || getNewsFeed().data.news.isEmpty() || getNewsFeed().data.news.get(0).categoryId != 42) {
            switch (position) {
                case 0:
                    // Builds a preference for the news category, with update allowed and the
                    // feed's preference id, then logs the event and opens the preference screen.
                    FeedPreference feedPreference = new FeedPreference();
                    final NewsFeed newsFeed = (NewsFeed) getArguments().getSerializable("data");
                    feedPreference.id = newsFeed.preferenceId;
                    feedPreference.name = "News";
                    feedPreference.categoryId = 1;
                    feedPreference.state = 1;
                    feedPreference.hasChild = 1;
                    feedPreference.canUpdate = 1;
                    // Reads the first news entry when the list has one, else falls back to the
                    // feed's own id.
                    trackEvent("Home_News_UpdatePreferences", newsFeed.data.news != null && !newsFeed.data.news.isEmpty() ? newsFeed.data.news.get(0).categoryId : newsFeed.data.id);
                    openPreferences(feedPreference);
                    break;
                case 1:
                    openFeedback();
                    break;
                case SETTINGS_OPTION:
                    pinFeed();
                    break;
            }
        } else {
            switch (position) {
                // In this branch, position 0 is the language item that getMenuItems puts first.
                case LANGUAGE_OPTION:
                    loadVernacularLanguages();
                    break;
                case LANGUAGE_ITEM:
                    FeedPreference feedPreference = new FeedPreference();
                    final NewsFeed feed = (NewsFeed) getArguments().getSerializable("data");
                    feedPreference.id = feed.preferenceId;
                    feedPreference.name = "News";
                    feedPreference.categoryId = 1;
                    feedPreference.state = 1;
                    feedPreference.canUpdate = 1;
                    // In this branch the news list is known to be non-empty, so the first entry's
                    // category id is what gets logged.
                    trackEvent("Home_News_UpdatePreferences", feed.data.news != null ? feed.data.news.get(0).categoryId : feed.data.id);
                    openPreferences(feedPreference);
                    break;
                case FEEDBACK_ITEM:
                    openFeedback();
                    break;
            }
        }

    }

    /**
     * Results arrive on the main thread, so the callbacks may touch the fragment and dialog; the
     * request is dropped when the menu's view goes.
     */
    private void loadVernacularLanguages() {
        languagesSubscription = ObservableSchedulers.applyMainThreadSchedulers(FeedApplication.getInstance().component().feedApi().getVernacularLanguagePreferences())
                .subscribe(LanguagesLoadedAction.create(this),
                        LanguagesErrorAction.create(this));
    }

    /**
     * Cancelling here keeps a late result from opening a language dialog after this view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (languagesSubscription != null) {
            languagesSubscription.unsubscribe();
        }
    }

    /**
     * Package-private so the error action in this package can call it; it logs the message and
     * leaves the menu open.
     */
    void logLoadError(Throwable throwable) {
        Logger.log(TAG, "Error loading vernacular languages." + throwable.getMessage());
    }

    /**
     * Opens the language picker for the same card position and then dismisses this menu; called by
     * the loaded action on the main thread.
     */
    void showLanguageDialog(VernacularLanguagePreferences[] languages) {
        SelectVernacularDialog.newInstance(getPosition(), languages).show(getFragmentManager(), TAG);
        getDialog().dismiss();
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        // A card with no news entries gets the plain menu.
        NewsFeed newsFeed = (NewsFeed) getArguments().getSerializable("data");
        List<FeedMenuItem> menuItems = new ArrayList<>();

        if (newsFeed.data.news == null || newsFeed.data.news.isEmpty() || newsFeed.data.news.get(0).categoryId != 42) {
            menuItems.add(new FeedMenuItem(R.drawable.tz_feed_setting, getString(R.string.tz_news_update_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
        } else {
            menuItems.add(new FeedMenuItem(R.drawable.tz_feed_lang_preferences,
                    getString(R.string.tz_news_language_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.tz_feed_setting, getString(R.string.tz_news_update_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
        }

        return menuItems;
    }

    /**
     * Reads back the feed stored by newInstance, so the dialog must be created through that
     * factory.
     */
    public NewsFeed getNewsFeed() {
        return (NewsFeed) getArguments().getSerializable("data");
    }
}
