/*
 * Swaps the icon background on each row of an inherited city recycler list for a hotel location
 * drawable, resolved through the context kept at construction.
 */
package com.valvaro.bus.location.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.valvaro.bus.AppResources;

public class HotelLocationAdapter extends CityRecyclerAdapter {

    private Context context;

    public HotelLocationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs first, so the icon background set below is the last one applied to the
        // row.
        super.onBindViewHolder(holder, position);
        // Cast fails with ClassCastException if the base adapter ever supplies a different holder
        // type.
        CityRecyclerAdapter.CityRecyclerViewHolder viewHolder = (CityRecyclerViewHolder) holder;
        viewHolder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.BusDrawableIds.tz_hotel_location));
    }
}
