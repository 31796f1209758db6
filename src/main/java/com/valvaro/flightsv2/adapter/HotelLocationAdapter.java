/*
 * Restyles the rows of TrendingCityAdapter for hotel locations. The parent builds or recycles each
 * row. This adapter then takes the TrendingViewHolder the parent stored in the view tag and
 * overwrites the description with "placeId - subTitle" and the icon with the hotel location
 * drawable.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.utilities.ViewUtils;

import app.res.main.R;

public class HotelLocationAdapter extends TrendingCityAdapter {

    public HotelLocationAdapter(Context activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);


        TrendingCityAdapter.TrendingViewHolder holder = (TrendingCityAdapter.TrendingViewHolder) view.getTag();

        // Items are cast to CalendarRequest.Location, so this adapter must hold only that type.
        CalendarRequest.Location data = (CalendarRequest.Location) getItem(position);

        ViewUtils.setTextOrVisibility(holder.descriptionView, data.placeId + " - " +data.subTitle, View.INVISIBLE);

        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tz_hotel_location));

        return view;
    }
}
