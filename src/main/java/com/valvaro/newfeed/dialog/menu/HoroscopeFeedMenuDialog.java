package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;
import modularity.core.HoroscopeFeed;

/**
 * Menu dialog for a horoscope card, with preference, notification and feedback entries.
 */
public class HoroscopeFeedMenuDialog extends FeedMenuDialog {

    @Override
    public Feed getFeed() {
        return getFeedData();
    }

    public static HoroscopeFeedMenuDialog newInstance(int position, HoroscopeFeed data) {
        HoroscopeFeedMenuDialog instance = new HoroscopeFeedMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putSerializable(KEY_DATA, data);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        final List<FeedMenuItem> list = new ArrayList<>();
        // Positions 0 to 2 here must stay in the same order as the cases in onItemClick.
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_setting, "Update Horoscope preferences"));
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_setting, "Update notification preferences"));
        list.add(new FeedMenuItem(R2.IconIds.tz_feed_menu_feedback, getString(R2.StringIds.tz_feed_suggestion_text)));
        return list;
    }


    @Override
    public void onItemClick(LinearListView linearListView, View view, int position, long id) {
        switch (position) {
            case 0:
            {
                // Update Horoscope Preferences
                FeedPreference feedPreference = new FeedPreference();
                // The category id is taken from the card's own type, while the preference id comes
                // from the feed.
                HoroscopeFeed feed = getFeedData();
                feedPreference.id = feed.preferenceId;
                feedPreference.name = "Horoscope";
                feedPreference.categoryId = feed.cardType;
                feedPreference.state = 1;
                feedPreference.hasChild = 1;
                feedPreference.canUpdate = 1;
                openPreferences(feedPreference);
            }
                break;
            case 1:
                // The notification settings screen is reached through a deep link rather than an
                // explicit Intent, so it has to be dismissed here by hand.
                startActivity(DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/feed/notificationpreference")
                        .getIntent());
                dismiss();
                break;
            case 2:
                // Feedback
                openFeedback();
                break;

        }
    }


    public HoroscopeFeed getFeedData() {
        // Uses get rather than getSerializable; the cast throws if the stored value has another
        // type.
        return (HoroscopeFeed) getArguments().get(KEY_DATA);
    }
}
