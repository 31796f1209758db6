/*
 * Item click callback for the recent searches list. It keeps the holder and the route list given
 * at bind time and passes every click, with both, to RecentSearchViewHolder.onItemClicked, so the
 * position indexes that same list.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.view.View;

import com.linearlistview.LinearListView;

import java.util.List;

final class RecentSearchClickListener implements LinearListView.OnItemClickListener {
    private final RecentSearchViewHolder holder;
    private final List list;

    private RecentSearchClickListener(RecentSearchViewHolder holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    public static LinearListView.OnItemClickListener create(RecentSearchViewHolder holder, List list) {
        return new RecentSearchClickListener(holder, list);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        RecentSearchViewHolder.onItemClicked(holder, list, parent, view, position, id);
    }
}
