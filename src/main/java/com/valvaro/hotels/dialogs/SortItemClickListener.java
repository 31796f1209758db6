package com.valvaro.hotels.dialogs;

import android.view.View;

import com.linearlistview.LinearListView;

/**
 * Adapts LinearListView item clicks to HotelListingSortBottomSheet.handleItemClick, passing along
 * the view, index and id unchanged.
 */
final class SortItemClickListener implements LinearListView.b_2 {
    private final HotelListingSortBottomSheet owner;

    private SortItemClickListener(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static LinearListView.b_2 create(HotelListingSortBottomSheet owner) {
        return new SortItemClickListener(owner);
    }

    @Override
    public void a(LinearListView linearListView, View view, int index, long id) {
        HotelListingSortBottomSheet.handleItemClick(this.owner, linearListView, view, index, id);
    }
}
