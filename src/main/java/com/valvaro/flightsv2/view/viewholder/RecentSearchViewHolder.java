/*
 * Plain holder for one recent-search row. It finds the route, dates, class and passenger views
 * once and exposes them as public fields for the caller to fill.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.view.TextView;

import app.res.main.R;

public class RecentSearchViewHolder {

    public View rootView;
    public RelativeLayout recentSearchItem;
    public TextView sourceTitle;
    public ImageView divider;
    public TextView destinationTitle;
    public TextView travelDates;
    public TextView travelClass;
    public TextView passengerCount;

    /**
     * Keeps the root view and looks up each child once, so the caller can fill the fields on each
     * reuse without searching again.
     */
    public RecentSearchViewHolder(View view) {
        rootView = view;
        recentSearchItem = (RelativeLayout) view.findViewById(R.id.rl_recent_search_item);
        sourceTitle = (TextView) view.findViewById(R.id.tv_recent_title_source);
        divider = (ImageView) view.findViewById(R.id.iv_recent_trip_src_des_divider);
        destinationTitle = (TextView) view.findViewById(R.id.tv_recent_title_destination);
        travelDates = (TextView) view.findViewById(R.id.tv_travel_dates);
        travelClass = (TextView) view.findViewById(R.id.tv_travel_class);
        passengerCount = (TextView) view.findViewById(R.id.tv_count_passenger);
    }


}
