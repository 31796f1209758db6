/*
 * This is the RecyclerView version of the city list: after the parent binds a row, it sets that
 * row's icon from the location at the same position, using HotelRequestHelper.
 */
package com.valvaro.hotels.location.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

public class LocationRecyclerAdapter extends CityRecyclerAdapter {

    private Context context;

    public LocationRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs after super.onBindViewHolder, so the icon set here is the last write to
        // iconView during this bind; every holder must be a CityRecyclerViewHolder.
        CityRecyclerViewHolder viewHolder = (CityRecyclerViewHolder) holder;
        CalendarRequest.Location location = locations.get(position);
        HotelRequestHelper.applyLocationIcon(context, location, viewHolder.iconView);
    }
}
