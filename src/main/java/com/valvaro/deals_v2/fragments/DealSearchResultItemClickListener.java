/*
 * Resolves a clicked row to its deal. The position is used to fetch the item from the fragment's
 * dealListView, and that item goes to onDealClicked; the view and id arguments are ignored.
 */
package com.valvaro.deals_v2.fragments;

import android.view.View;

import com.linearlistview.LinearListView;

final class DealSearchResultItemClickListener implements LinearListView.OnItemClickListener {

    private final DealSearchResultFragment fragment;

    private DealSearchResultItemClickListener(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static LinearListView.OnItemClickListener create(final DealSearchResultFragment fragment) {
        return new DealSearchResultItemClickListener(fragment);
    }

    @Override
    public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        // The position indexes dealListView directly, so position 0 passes the list's first item.
        fragment.onDealClicked(fragment.dealListView.getItem(position));
    }

}
