/*
 * RecyclerView version of the location suggestion rows: after the parent binds a city row, its
 * description is replaced by placeId and subTitle joined by " - ".
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.utilities.ViewUtils;

public class LocationSuggestionRecyclerAdapter extends CityRecyclerAdapter {

    public LocationSuggestionRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent binds first so that this text overrides its description; the cast assumes the
        // parent creates a CityRecyclerViewHolder for each position.
        super.onBindViewHolder(holder, position);
        CityRecyclerViewHolder locationViewHolder = (CityRecyclerViewHolder) holder;
        CalendarRequest.Location location = locations.get(position);
        ViewUtils.setTextOrVisibility(locationViewHolder.descriptionView, location.placeId + " - " + location.subTitle, View.INVISIBLE);
    }
}
