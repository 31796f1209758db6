/*
 * Reuses the city suggestion list adapter and only rewrites each row's description to the
 * location's placeId and subTitle joined by " - ".
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.utilities.ViewUtils;

public class LocationSuggestionAdapter extends CityAdapter {


    public LocationSuggestionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        CityAdapter.ViewHolder holder = (CityAdapter.ViewHolder) view.getTag();
        final CalendarRequest.Location location = (CalendarRequest.Location) getItem(position);
        // Depends on the parent having stored its ViewHolder as the row's tag. Example: placeId
        // "A" and subTitle "B" give "A - B". If the helper hides the view, INVISIBLE keeps the
        // row's space.
        ViewUtils.setTextOrVisibility(holder.descriptionView, location.placeId + " - " + location.subTitle, View.INVISIBLE);
        return view;
    }
}
