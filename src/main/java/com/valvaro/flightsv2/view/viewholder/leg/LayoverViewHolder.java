/*
 * Binds the layover row placed between two flight legs, showing the layover duration and the city
 * where the stop happens, both taken from the leg that departs after the stop.
 */
package com.valvaro.flightsv2.view.viewholder.leg;

import android.view.View;
import android.widget.TextView;

import app.flights.res.R;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.Leg;

import java.util.List;

public class LayoverViewHolder extends LegViewHolder {
    private final TextView layoverAt;
    private final TextView layoverTime;
    private final View dottedLine;

    public LayoverViewHolder(View view) {
        super(view);
        layoverTime = (TextView) view.findViewById(R.id.tv_layover_time);
        layoverAt = (TextView) view.findViewById(R.id.tv_layover_at);
        dottedLine = view.findViewById(R.id.dotted_line);
    }

    @Override
    public void bind(List<Leg> legs, int pos) {
        // the layover details are read from the leg that follows this position
        Leg currentLeg = legs.get((pos / 2) + 1);
        // Position 1 reads legs.get(1) and position 3 reads legs.get(2), because the following leg
        // carries the layover length and departs from the layover airport.
        ViewUtils.setText(layoverTime, currentLeg.layover);
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // to show layover at(airport city name)
        if (currentLeg.srcAirport != null) {
            ViewUtils.setText(layoverAt, "at " + currentLeg.srcAirport.city);
        } else {
            // Clearing the text keeps a reused row from showing a city left over from an earlier
            // binding.
            layoverAt.setText("");
        }
    }
}
