/*
 * Holds the source and destination text views of one suggested-route row; it only looks them up
 * and leaves filling them to its caller.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;

public class SuggestedRouteViewHolder {

    public TextView sourceView;
    public TextView destinationView;

    public SuggestedRouteViewHolder(View itemView) {

        sourceView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_suggested_route_source);
        destinationView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_suggested_route_destination);
    }


}
