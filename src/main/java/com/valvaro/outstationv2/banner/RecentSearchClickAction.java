/*
 * Item click listener for the recent-searches list: it emits the search at the tapped position to
 * the owning holder's onSearchClick subject.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import java.util.List;

final class RecentSearchClickAction implements LinearListView.OnItemClickListener {
    private final List<OutstationV2UserSearchModel> items;
    private final RecentSearchesHolder owner;

    private RecentSearchClickAction(RecentSearchesHolder owner, List<OutstationV2UserSearchModel> searches) {
        this.owner = owner;
        this.items = searches;
    }

    public static LinearListView.OnItemClickListener create(RecentSearchesHolder owner, List<OutstationV2UserSearchModel> searches) {
        return new RecentSearchClickAction(owner, searches);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // position indexes the list captured when the listener was created, so that list must
        // match the adapter's contents. RecentSearchesHolder.bind passes the same reference to
        // both.
        this.owner.onSearchClick.onNext(this.items.get(position));
    }
}
