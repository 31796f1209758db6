/*
 * Builds the overflow menu for a news feed card, choosing its rows from the feed data, and acts on
 * taps, including an asynchronous load of vernacular languages. getMenuItems and onItemClick run
 * the same test on the first item's id, so both see the same layout. Normally there are two rows
 * (preferences, feedback); when that id is 42 there are three (language, preferences, feedback).
 * Choosing the language row requests the language list. On success, SelectVernacularDialog opens
 * for this card's position and this menu is dismissed, and onDestroyView cancels a request that is
 * still pending.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.NewsFeed;
import com.zalreto.newfeed.data.VernacularLanguage;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.zalreto.newfeed.dialog.SelectVernacularDialog;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class NewsFeedMenuDialog extends FeedMenuDialog
{
    /**
     * Used both as the log tag and as the fragment tag for the language picker.
     */
    private static final String TAG = NewsFeedMenuDialog.class.getName();

    /**
     * The UPDATE constants index the two-row layout and the NEWS constants index the three-row
     * layout. Every shared row sits one place lower in the three-row layout because the language
     * row comes first: preferences is 0 in one layout and 1 in the other.
     */
    private static final int ITEM_LANGUAGE_SETTINGS = 3;
    private static final int ITEM_UPDATE_ZERO = 0;
    private static final int ITEM_UPDATE_ONE = 1;
    private static final int ITEM_NEWS_TWO = 2;
    private static final int ITEM_NEWS_ONE = 1;
    private static final int ITEM_NEWS_ZERO = 0;

    /**
     * Stays null until the language row is tapped, and is kept so onDestroyView can cancel the
     * request.
     */
    private Subscription languagesSubscription;

    public NewsFeed getData()
    {
        Bundle arguments = getArguments();
        return (NewsFeed) arguments.getSerializable("data");
    }

    public static NewsFeedMenuDialog newInstance(int position, NewsFeed data) {
        NewsFeedMenuDialog dialog = new NewsFeedMenuDialog();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }




    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // An empty or null item list takes the first branch, as in getMenuItems.
        NewsFeed data = (NewsFeed)getArguments().getSerializable("data");
        // id 42 marks the vernacular news feed, which has an extra language item first
        if (data.models.items == null || data.models.items.isEmpty() || data.models.items.get(0).id != 42) {
            switch (position) {
                case ITEM_UPDATE_ZERO:
                    // In the two-row layout the preference sets notifyUpdates as well as
                    // notifyNews; the three-row branch leaves notifyUpdates unset.
                    FeedPreference preference = new FeedPreference();
                    preference.feedId = data.feedId;
                    preference.category = "News";
                    preference.type = 1;
                    preference.enabled = 1;
                    preference.notifyUpdates = 1;
                    preference.notifyNews = 1;
                    // defaultType is kept only when there is no first item.
                    int type = data.models.defaultType;
                    if (data.models.items != null && !data.models.items.isEmpty()) {
                        type = data.models.items.get(0).id;
                    }
                    trackClick("Home_News_UpdatePreferences", type);
                    openPreferences(preference);
                    break;

                case ITEM_UPDATE_ONE:
                    openFeedback();
                    break;
                case ITEM_LANGUAGE_SETTINGS:
                    pinItem();
                    break;
                default:
                    break;

            }
        } else {
            switch (position)
            {
                case ITEM_NEWS_ZERO:
                    loadVernacularLanguages();
                    break;

                case ITEM_NEWS_ONE:
                    FeedPreference preference = new FeedPreference();
                    NewsFeed data1 = (NewsFeed)getArguments().getSerializable("data");
                    preference.feedId = data1.feedId;
                    preference.category = "News";
                    preference.type = 1;
                    preference.enabled = 1;
                    preference.notifyNews = 1;
                    // In this branch items is non-null and non-empty, and its first id is 42, so
                    // type1 always ends up as 42 and defaultType is overwritten.
                    int type1 = data1.models.defaultType;
                    if (data1.models.items != null) {
                        type1 = data1.models.items.get(0).id;
                    }
                    trackClick("Home_News_UpdatePreferences", type1);
                    openPreferences(preference);
                    break;

                case ITEM_NEWS_TWO:
                    openFeedback();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Languages load asynchronously and the picker opens only on success. A failure is only logged
     * and the menu stays open. The request is dropped when the menu's view goes.
     */
    private void loadVernacularLanguages()
    {
        // The request comes from the application's feed store, with the two handlers passed as
        // method references. The resulting Subscription overwrites the field, so onDestroyView
        // cancels the most recent request.
        languagesSubscription = RxUtils.applySchedulers(ZalretoApplication.getInstance().getDataManager().getFeedStore().getVernacularLanguages())
                .b(this::onLanguagesLoaded, this::onLoadError);

    }

    @Override
    public void onDestroyView()
    {
        // Unsubscribing here means a response that arrives after the view is gone no longer
        // reaches onLanguagesLoaded, which would otherwise try to show a dialog from this menu.
        super.onDestroyView();
        if (languagesSubscription != null) {
            languagesSubscription.unsubscribe();
        }
    }

    private void onLoadError(Throwable throwable)
    {
        logError(throwable);
    }

    private void onLanguagesLoaded(VernacularLanguage[] vernacularLanguages)
    {
        showVernacularDialog(vernacularLanguages);
    }

    private void showVernacularDialog(VernacularLanguage[] vernacularLanguages) {
        // The picker is given this card's position and shown through the same fragment manager
        // before this menu's dialog is dismissed.
        SelectVernacularDialog dialog = SelectVernacularDialog.newInstance(getPosition(), vernacularLanguages);
        dialog.show(getFragmentManager(), TAG);
        getDialog().dismiss();
    }

    private void logError(Throwable throwable) {
        // The exception message is appended directly after the period with no separator.
        Logger.log(TAG, "Error loading vernacular languages." + throwable.getMessage());
    }

    @Override
    public List<FeedMenuItem> getMenuItems()
    {
        NewsFeed data = (NewsFeed)getArguments().getSerializable("data");
        ArrayList<FeedMenuItem> menuItems = new ArrayList<>();
        // This test must stay in step with the one in onItemClick, since the row positions there
        // depend on which list is built here.
        if (data.models.items == null || data.models.items.isEmpty() || data.models.items.get(0).id != 42) {
            menuItems.add(new FeedMenuItem(R.drawable.feed_setting, getString(R.string.news_update_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));
        } else {
            menuItems.add(new FeedMenuItem(R.drawable.feed_lang_preferences, getString(R.string.news_language_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.feed_setting, getString(R.string.news_update_preferences)));
            menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));
        }
        return menuItems;
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
