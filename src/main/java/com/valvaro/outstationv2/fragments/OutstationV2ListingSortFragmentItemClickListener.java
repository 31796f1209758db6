/*
 * Lets an OutstationV2ListingSortFragment receive LinearListView item clicks without implementing
 * the listener interface itself. onItemClick passes the list view, clicked view, position and id
 * unchanged to the fragment's onSortItemClicked.
 */
package com.valvaro.outstationv2.fragments;

import android.view.View;

import com.linearlistview.LinearListView;

final class OutstationV2ListingSortFragmentItemClickListener implements LinearListView.OnItemClickListener {
  private final OutstationV2ListingSortFragment fragment;

  private OutstationV2ListingSortFragmentItemClickListener(OutstationV2ListingSortFragment fragment) {
    this.fragment = fragment;
  }

  public static LinearListView.OnItemClickListener create(OutstationV2ListingSortFragment fragment) {
    return new OutstationV2ListingSortFragmentItemClickListener(fragment);
  }

  @Override
  public void onItemClick(LinearListView linearListView, View view, int i, long l) {
    fragment.onSortItemClicked(linearListView, view, i, l);
  }
}
