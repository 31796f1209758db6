/*
 * Options menu for sports cards with three items: sports preferences, notification preferences and
 * feedback. The preference item builds a preference for the card's own category and opens the
 * preference screen. The notification item resolves a deep link into an activity, starts it and
 * closes the menu.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.SportsFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;

public class SportsMenuDialog extends FeedMenuDialog {

    /**
     * These positions follow the order of the items in getMenuItems.
     */
    private static final int ITEM_SPORTS_PREFERENCE = 0;
    private static final int ITEM_NOTIFICATION_PREFERENCE = 1;
    private static final int ITEM_FEEDBACK = 2;

    public SportsMenuDialog() {}

    @Override
    public Feed getFeed() {
        return getSportsFeed();
    }

    /**
     * The card position and feed go into the arguments, where onItemClick and getSportsFeed read
     * the feed back.
     */
    public static SportsMenuDialog newInstance(int position, SportsFeed dataObject) {
        final SportsMenuDialog sportsMenuDialog = new SportsMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", dataObject);
        sportsMenuDialog.setArguments(bundle);
        return sportsMenuDialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FeedMenuItem(R.drawable.tz_feed_setting, "Update sports preference"));
        menuItems.add(new FeedMenuItem(R.drawable.tz_feed_setting, "Update notification preferences"));
        menuItems.add(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        switch (position) {
            case ITEM_SPORTS_PREFERENCE:
                FeedPreference preference = new FeedPreference();
                final SportsFeed sportsFeed = (SportsFeed) getArguments().getSerializable("data");
                preference.id = sportsFeed.preferenceId;
                // Card type 12 is named Cricket and every other type Football, and the card type
                // also becomes the category id; type 12 gives the name "Cricket" with category 12.
                preference.name = sportsFeed.cardType == 12 ? "Cricket" : "Football";
                preference.categoryId = sportsFeed.cardType;
                preference.state = 1;
                preference.canUpdate = 1;
                openPreferences(preference);
                break;
            case ITEM_NOTIFICATION_PREFERENCE:
                // The resolved intent is started directly, and the menu is then dismissed
                // explicitly.
                startActivity(DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference").getIntent());
                dismiss();
                break;
            case ITEM_FEEDBACK:
                openFeedback();
                break;
        }
    }

    public SportsFeed getSportsFeed() {
        return  (SportsFeed) getArguments().getSerializable("data");
    }
}
