/*
 * Builds the overflow menu for a horoscope card with three rows in order: horoscope preferences,
 * notification preferences and feedback. newInstance stores the card position and the
 * HoroscopeFeed in the arguments, and onItemClick maps positions 0 to 2 to those actions. Position
 * 0 builds a FeedPreference from the card for openPreferences, position 1 starts the notification
 * settings screen, and position 2 runs openFeedback. Every branch closes the dialog.
 */
package com.zalreto.newfeed.dialog.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.HoroscopeFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.zalreto.newfeed.notification.FeedNotificationPreferenceActivity;
import com.zalreto.newfeed.preference.model.FeedPreference;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeFeedMenuDialog extends FeedMenuDialog {

    public static HoroscopeFeedMenuDialog newInstance(int position, HoroscopeFeed data) {
        HoroscopeFeedMenuDialog fragment = new HoroscopeFeedMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<>();

        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, "Update Horoscope preferences"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_setting, "Update notification preferences"));

        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));

        return menuItems;
    }

    @Override
    public FeedModels getFeedItem() {
        // Uses the untyped Bundle.get with a cast, the same as getData, so another type stored
        // under DATA_KEY throws ClassCastException.
        return ((HoroscopeFeed) getArguments().get(DATA_KEY));
    }

    public HoroscopeFeed getData() {
        return (HoroscopeFeed) getArguments().get(DATA_KEY);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        switch (position) {
            case 0:
                FeedPreference feedPreference = new FeedPreference();
                HoroscopeFeed data = getData();
                // Copies the card id and feed type from the stored feed, and sets a fixed title
                // and all three field flags to 1. openPreferences hands this object to
                // FeedPreferenceActivity under DATA_KEY.
                feedPreference.cardId = data.cardId;
                feedPreference.title = "Horoscope";
                feedPreference.feedType = data.feedType;
                feedPreference.optionalFieldFlag = 1;
                feedPreference.primaryFieldFlag = 1;
                feedPreference.secondaryFieldFlag = 1;
                this.openPreferences(feedPreference);
                break;
            case 1:
                // The Intent is built with the application context but started through this
                // fragment. No helper closes the dialog on this branch, so it is dismissed
                // explicitly.
                startActivity(new Intent(ZalretoApplication.getInstance(), FeedNotificationPreferenceActivity.class));
                this.dismiss();
                break;
            case 2:
                this.openFeedback();
                break;
        }
    }
}
