/*
 * Reuses the inherited trending city row and overrides its icon background with a trending
 * location drawable, resolved through the context kept at construction.
 */
package com.valvaro.bus.location.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.valvaro.bus.AppResources;

public class TrendingLocationAdapter extends TrendingCityAdapter {

    private Context context;

    public TrendingLocationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view is built or recycled first, so the background set here replaces whatever
        // it applied.
        View view = super.getView(position,convertView,parent);
        // Relies on the base getView having stored a TrendingViewHolder as the view's tag.
        TrendingViewHolder holder = (TrendingViewHolder) view.getTag();
        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.BusDrawableIds.tz_location_trending_icon));
        return view;
    }
}
