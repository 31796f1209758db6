/*
 * Shows a two-row menu for a PNR journey card: row 0 dismisses the card so this journey's details
 * stop appearing, and row 1 opens feedback. As in the other menus, newInstance carries the feed in
 * the fragment arguments and getData reads it back. Unlike them, onItemClick calls the base
 * handler before its own switch.
 */
package com.zalreto.newfeed.dialog.menu;

import android.os.Bundle;
import android.view.View;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.PnrFeed;
import com.zalreto.newfeed.dialog.FeedMenuItem;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class PnrFeedMenuDialog extends FeedMenuDialog
{
    private static final int ITEM_DND = 0;
    private static final int ITEM_FEEDBACK = 1;

    public PnrFeed getData()
    {
        Bundle arguments = getArguments();
        return (PnrFeed) arguments.getSerializable("data");
    }

    public static PnrFeedMenuDialog newInstance(int position, PnrFeed data)
    {
        PnrFeedMenuDialog dialog = new PnrFeedMenuDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("position", position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The base class handler runs first for every position, and then the switch adds the
        // action for that row.
        super.onItemClick(parent, view, position, id);
        switch (position) {
            case ITEM_DND:
                dismissItem();
                break;

            case ITEM_FEEDBACK:
                openFeedback();
                break;

        }
    }

    @Override
    public List<FeedMenuItem> getMenuItems() {
        ArrayList<FeedMenuItem> menuItems = new ArrayList<FeedMenuItem>();
        // This row is position 0, matching ITEM_DND. Its text is a literal with typographic
        // apostrophes rather than a string resource.
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_dnd,
                "Don\u2019t show me this journey\u2019s details again"));
        menuItems.add(new FeedMenuItem(R.drawable.feed_menu_feedback, getString(R.string.feed_suggestion_text)));
        return menuItems;
    }

    @Override
    public FeedModels getFeedItem() {
        return getData();
    }
}
