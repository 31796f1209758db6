/*
 * Forwards a row click from the recent-searches list to RecentSearchesHolder.onSearchClicked. It
 * passes along the holder and the list it captured when created, so each bind's listener works on
 * that bind's searches.
 */
package com.valvaro.hotels.view;

import android.view.View;

import com.linearlistview.LinearListView;

import java.util.List;

final class RecentSearchClickListener implements LinearListView.OnItemClickListener {

  private final RecentSearchesHolder holder;
  private final List searches;

  private RecentSearchClickListener(RecentSearchesHolder holder, List searches) {
    this.holder = holder;
    this.searches = searches;
  }

  public static LinearListView.OnItemClickListener create(RecentSearchesHolder holder, List searches) {
    return new RecentSearchClickListener(holder, searches);
  }

  @Override
  public void onItemClick(LinearListView parent, View view, int position, long id) {
    // position indexes into the captured list, so that list must be the one the adapter displays.
    RecentSearchesHolder.onSearchClicked(holder, searches, parent, view, position, id);
  }
}
