/*
 * Builds the overflow menu for a cab card. newInstance puts the card position and the CabCardFeed
 * into the arguments, and getMenuItems returns one feedback row. A tap on position 0 goes through
 * openFeedback, which needs getFeedItem for the card's feed type.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.CabCardFeed;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class CabMenuDialog extends FeedMenuDialog {


    public static CabMenuDialog newInstance(int position, CabCardFeed data) {
        CabMenuDialog fragment = new CabMenuDialog();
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
    public FeedModels getFeedItem() {
        // Casts the stored argument directly, because this class has no separate getData.
        // openFeedback reads the feed type from the result.
        return ((CabCardFeed) getArguments().getSerializable(DATA_KEY));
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
}
