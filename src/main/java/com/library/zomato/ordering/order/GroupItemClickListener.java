/*
 * Tap handler for one dish row in the group dialog. It passes the dish and its row layout to the
 * fragment's selectItem for the current working group, with the final flag set to true.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.data.Dish;

class GroupItemClickListener implements View.OnClickListener {
    final GroupSelectionDialogFragment fragment;
    final Dish item;
    final LinearLayout layout;

    GroupItemClickListener(GroupSelectionDialogFragment fragment, Dish item, LinearLayout layout) {
        this.fragment = fragment;
        this.item = item;
        this.layout = layout;
    }

    public void onClick(View view) {
        fragment.selectItem(fragment.selectedGroup, item, this.layout, true);
    }
}
