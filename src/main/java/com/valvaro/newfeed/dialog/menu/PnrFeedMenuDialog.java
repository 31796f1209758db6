/*
 * Options menu for journey cards with two fixed items: the first blocks the card and the second
 * opens feedback. The parent class's click handling runs before either action.
 */
package com.valvaro.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.PnrFeed;
import com.valvaro.newfeed.dialog.FeedMenuItem;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

public class PnrFeedMenuDialog extends FeedMenuDialog {

    /**
     * These positions follow the order of the items in getMenuItems.
     */
    private static final int ITEM_DND = 0;
    private static final int ITEM_FEEDBACK = 1;

    public PnrFeedMenuDialog() {}

    @Override
    public Feed getFeed() {
        return getPnrFeed();
    }

    /**
     * The card position and feed go into the arguments so getPnrFeed can read them back after the
     * fragment is recreated.
     */
    public static PnrFeedMenuDialog newInstance(int position, PnrFeed dataObject) {
        final PnrFeedMenuDialog pnrFeedMenuDialog = new PnrFeedMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataObject);
        bundle.putInt("position", position);
        pnrFeedMenuDialog.setArguments(bundle);
        return pnrFeedMenuDialog;
    }

    @Override
    public void onItemClick(LinearListView listview, View view, int position, long id) {
        // The parent's handling runs first for every position, then the action for the chosen
        // item.
        super.onItemClick(listview, view, position, id);
        switch (position) {
            case ITEM_DND:
                blockFeed();
                break;
            case ITEM_FEEDBACK:
                openFeedback();
                break;
        }
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        List<FeedMenuItem> list = new ArrayList<>();
        // The first label is a literal string rather than a string resource, so it is not
        // localized.
        list.add(new FeedMenuItem(R.drawable.tz_feed_menu_dnd, "Don’t show me this journey’s details again"));
        list.add(new FeedMenuItem(R.drawable.tz_feed_menu_feedback, getString(R.string.tz_feed_suggestion_text)));
        return list;
    }

    public PnrFeed getPnrFeed() {
        return (PnrFeed) getArguments().getSerializable("data");
    }
}
