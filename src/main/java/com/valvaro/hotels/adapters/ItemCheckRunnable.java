/*
 * Applies an option row's checked state once the post from HotelTravellerAdapter runs. When the
 * option is the selected one, it also records the option's position on the adapter.
 */
package com.valvaro.hotels.adapters;

import com.valvaro.hotels.models.HotelTravellerListItem;
import com.valvaro.hotels.view.SortOptionViewHolder;

final class ItemCheckRunnable implements Runnable {
    private final HotelTravellerAdapter adapter;
    private final SortOptionViewHolder holder;
    private final HotelTravellerListItem data;
    private final int position;

    private ItemCheckRunnable(HotelTravellerAdapter adapter, SortOptionViewHolder holder, HotelTravellerListItem data, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    public static Runnable create(HotelTravellerAdapter adapter, SortOptionViewHolder holder, HotelTravellerListItem data, int position) {
        return new ItemCheckRunnable(adapter, holder, data, position);
    }

    @Override
    public void run() {
        // Cleared first and then set from the item, so the button ends up matching data.selected
        // whatever state the reused row had.
        holder.radioButton.setChecked(false);
        holder.radioButton.setChecked(data.selected);
        // selectedPosition is only updated for a selected item, so an earlier value remains when
        // this item is not selected.
        if (data.selected) {
            adapter.selectedPosition = position;
        }
    }
}
