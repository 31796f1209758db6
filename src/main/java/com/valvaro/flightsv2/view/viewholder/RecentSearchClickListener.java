/*
 * Click handler for the recent-searches list. On a tap it takes the SearchBoxState at the tapped
 * position and clones its search box. It then passes the clone, together with the total number of
 * recent searches, to the owning holder's forwardSearch.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.linearlistview.LinearListView;

final class RecentSearchClickListener implements LinearListView.OnItemClickListener {

    private final RecentSearchesViewHolder owner;

    private final RecentSearchesItem items;

    private RecentSearchClickListener(RecentSearchesViewHolder owner, RecentSearchesItem items) {
        this.owner = owner;
        this.items = items;
    }

    public static LinearListView.OnItemClickListener create(RecentSearchesViewHolder owner, RecentSearchesItem items) {
        return new RecentSearchClickListener(owner, items);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        owner.forwardSearch(items.getItems().get(position).getSearchBox().clone(), items.getItems().size());
    }
}
