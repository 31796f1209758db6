/*
 * Supplies the map marker's info window body, keeping the default window frame and filling it with
 * an inflated layout that shows the marker's title.
 */
package com.valvaro.cabs.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.generated.res.R;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public MarkerInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_custom_marker_info_view, null);
        TextView tv = (TextView) view.findViewById(R.id.info_message_tv);
        tv.setText(marker.getTitle());
        return view;
    }
}
