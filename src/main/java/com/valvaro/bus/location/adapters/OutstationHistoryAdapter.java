/*
 * Reuses the inherited city list row and overrides its icon background with an outstation history
 * drawable, resolved through the context kept at construction.
 */
package com.valvaro.bus.location.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.valvaro.bus.AppResources;

public class OutstationHistoryAdapter extends CityAdapter {

    private Context context;

    public OutstationHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view is built or recycled first, so the background set here replaces whatever
        // it applied.
        View view = super.getView(position,convertView,parent);
        // Relies on the base getView having stored a CityAdapter.ViewHolder as the view's tag; a
        // missing or different tag gives a null or a cast failure.
        CityAdapter.ViewHolder holder = (CityAdapter.ViewHolder) view.getTag();
        CalendarRequest.Location location = locations.get(position);
        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.BusDrawableIds.tz_outstation_history_icon));
        return view;
    }
}
