/*
 * Looks up the views of one recent-search summary row once: source and destination titles, divider
 * icon, travel dates and price. The views are exposed as public fields, so later binds of that row
 * need no further findViewById calls.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.view.TextView;
import com.valvaro.outstationv2.R;

public class RecentSearchSummaryViews {
    public ImageView divider;
    public TextView destinationTitle;
    public TextView price;
    public TextView sourceTitle;
    public TextView travelDates;

    public RecentSearchSummaryViews(View view) {
        this.sourceTitle = (TextView) view.findViewById(R.id.tz_tv_recent_title_source);
        this.destinationTitle = (TextView) view.findViewById(R.id.tz_tv_recent_title_destination);
        this.divider = (ImageView) view.findViewById(R.id.tz_iv_src_des_divider);
        this.travelDates = (TextView) view.findViewById(R.id.tz_tv_travel_dates);
        this.price = (TextView) view.findViewById(R.id.tz_tv_price);
    }
}
