/*
 * Options menu for TV show reminder cards that offers only feedback; every click opens feedback.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.TvShowReminderFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

public class TvShowReminderMenuDialog extends FeedMenuDialog {

    public TvShowReminderMenuDialog(){}

    @Override
    public Feed getFeed() {
        return getTvShowReminderFeed();
    }

    /**
     * Stores the position and feed in the arguments, which getTvShowReminderFeed reads back after
     * the fragment is recreated.
     */
    public static TvShowReminderMenuDialog newInstance(int position, TvShowReminderFeed data) {
        final TvShowReminderMenuDialog tvShowReminderMenuDialog = new TvShowReminderMenuDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("data", data);
        tvShowReminderMenuDialog.setArguments(bundle);
        return tvShowReminderMenuDialog;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {

        // Arrays.asList returns a fixed-size list, so items cannot be added to or removed from it.
        List<FeedMenuItem> items = Arrays.asList(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));

        return items;
    }

    /**
     * The position is ignored because the single item is feedback.
     */
    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        openFeedback();
    }

    public TvShowReminderFeed getTvShowReminderFeed() {
        return (TvShowReminderFeed) getArguments().getSerializable("data");
    }
}
