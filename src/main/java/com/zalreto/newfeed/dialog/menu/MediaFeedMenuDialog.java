/*
 * Builds the overflow menu for a media card. newInstance stores the card position and the
 * MediaFeed in the arguments, and getMenuItems returns one feedback row. A tap on position 0 runs
 * openFeedback, which gets the feed type through getFeedItem and closes the dialog.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.MediaFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class MediaFeedMenuDialog extends FeedMenuDialog {

    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static MediaFeedMenuDialog newInstance(int position, MediaFeed data) {
        MediaFeedMenuDialog fragment = new MediaFeedMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));

        return menuItems;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // Position 0 is the feedback row; any other position does nothing.
        switch (position) {
            case 0: {
                openFeedback();
                break;
            }

        }
    }

    public MediaFeed getData() {
        // Uses the untyped Bundle.get with a cast, so another type stored under DATA_KEY throws
        // ClassCastException.
        return (MediaFeed) getArguments().get(DATA_KEY);
    }
}
