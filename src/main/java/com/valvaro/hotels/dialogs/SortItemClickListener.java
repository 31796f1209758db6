/*
 * Adapts LinearListView item clicks to HotelListingSortBottomSheet: every click passes the sheet
 * captured by create plus the list view, the clicked row view, its index and its id to the static
 * handleItemClick.
 */
package com.valvaro.hotels.dialogs;

import android.view.View;

import com.linearlistview.LinearListView;

final class SortItemClickListener implements LinearListView.OnItemClickListener {
    private final HotelListingSortBottomSheet owner;

    private SortItemClickListener(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static LinearListView.OnItemClickListener create(HotelListingSortBottomSheet owner) {
        return new SortItemClickListener(owner);
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int index, long id) {
        HotelListingSortBottomSheet.handleItemClick(this.owner, linearListView, view, index, id);
    }
}
