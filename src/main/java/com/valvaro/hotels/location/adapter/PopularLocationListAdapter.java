/*
 * Adds a per-location icon to rows of the trending-city list adapter. The parent builds and tags
 * each row, then this override pairs that row's holder with the inherited locations entry at the
 * same position.
 */
package com.valvaro.hotels.location.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

public class PopularLocationListAdapter extends TrendingCityAdapter {

    private Context context;

    public PopularLocationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The tag must be a TrendingViewHolder that the parent's getView set on the row; otherwise
        // this cast throws.
        TrendingViewHolder holder = (TrendingViewHolder) view.getTag();
        CalendarRequest.Location location = locations.get(position);
        HotelRequestHelper.applyLocationIcon(context, location, holder.iconView);

        return view;
    }
}
