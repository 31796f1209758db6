/*
 * Holds a spacer row whose bind does nothing, so the inflated view shows unchanged for every item.
 */
package com.valvaro.hotels.view;

import android.view.View;

import com.valvaro.hotels.models.SpacerItem;

public class BlankItemViewHolder extends HotelBaseViewHolder<SpacerItem> {
    public BlankItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SpacerItem item) {
    }
}
