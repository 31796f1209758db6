/*
 * Builds the overflow menu for a banner card. newInstance stores the card position and the
 * BannerFeed in the arguments, and the menu holds one feedback entry. Any tap runs openFeedback,
 * which uses getFeedItem for the card's feed type and then closes the dialog.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.BannerFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.Arrays;
import java.util.List;

public class BannerCardMenuDialog extends FeedMenuDialog {
    @Override
    public FeedModels getFeedItem() {
        return this.getData();
    }

    public static BannerCardMenuDialog newInstance(int position, BannerFeed data) {
        BannerCardMenuDialog fragment = new BannerCardMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putSerializable(DATA_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {

        // Arrays.asList returns a fixed-size list, so entries cannot be added to it afterwards.
        return Arrays.asList(
                new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text))
        );
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // Feedback is the only row, so the tapped position does not matter.
        openFeedback();
    }

    public BannerFeed getData() {
        // Re-reads the feed from the arguments each time it is called.
        return (BannerFeed) getArguments().getSerializable(DATA_KEY);
    }
}
