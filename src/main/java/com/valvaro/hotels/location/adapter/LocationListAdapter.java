/*
 * Extends the list-view city adapter so that each row, once the parent has built and bound it,
 * also gets an icon that HotelRequestHelper picks for that row's location.
 */
package com.valvaro.hotels.location.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

public class LocationListAdapter extends CityAdapter {

    private Context context;

    public LocationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // This relies on the parent's getView having set a CityAdapter.ViewHolder as the view tag;
        // a tag of any other type makes this cast throw.
        CityAdapter.ViewHolder holder = (CityAdapter.ViewHolder) view.getTag();
        CalendarRequest.Location location = locations.get(position);
        HotelRequestHelper.applyLocationIcon(context, location, holder.iconView);

        return view;
    }
}
