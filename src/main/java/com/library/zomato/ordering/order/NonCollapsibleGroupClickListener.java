/*
 * Keeps the expandable list's groups fixed by consuming every group click.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.widget.ExpandableListView;

class NonCollapsibleGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final RestaurantSearchFragment owner;

    NonCollapsibleGroupClickListener(RestaurantSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        return true;
    }

}
