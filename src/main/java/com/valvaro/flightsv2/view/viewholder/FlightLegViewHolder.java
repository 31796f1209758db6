/*
 * Binds one flight leg: the airline icon, the source and destination cities, and a baggage policy
 * list. bindLeg fills each part only when its data is present.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.BaggageInfoAdapter;
import com.valvaro.flightsv2.model.Leg;

import app.res.main.R;

public class FlightLegViewHolder extends RecyclerView.ViewHolder {

    private BaggageInfoAdapter baggageAdapter;
    private final ImageView airlineIcon;
    private final TextView sourceCity;
    private final TextView destinationCity;
    private final LinearListView baggageList;


    public FlightLegViewHolder(View itemView) {
        super(itemView);
        airlineIcon = (ImageView) itemView.findViewById(R.id.iv_flight_icon);
        sourceCity = (TextView) itemView.findViewById(R.id.tv_source_city);
        destinationCity = (TextView) itemView.findViewById(R.id.tv_destination_city);
        baggageList = (LinearListView) itemView.findViewById(R.id.llv_baggage);
    }

    /**
     * A null leg leaves every view as it was. Each part is written only when its own data exists,
     * so a recycled row keeps earlier content for any missing part.
     */
    public void bindLeg(final Leg flightLeg) {
        if (flightLeg != null) {
            if (flightLeg.baggageInfo != null && flightLeg.baggageInfo.policy != null) {
                // A new adapter is built on each bind with a policy. Without a policy the list
                // keeps its previous adapter.
                baggageAdapter = new BaggageInfoAdapter(flightLeg.baggageInfo.policy);
                baggageList.setAdapter(baggageAdapter);
            }

            if (flightLeg.airline != null) {
                // The icon loads through the application context rather than the row's own
                // context.
                com.bumptech.glide.Glide.with(ZalretoApplication.getInstanceContext())
                        .load(flightLeg.airline.iconUrl)
                        .placeholder(R.color.light_gray)
                        .into(airlineIcon);
            }

            // Both airports are required before either city is written.
            if (flightLeg.srcAirport != null && flightLeg.desAirport != null) {
                ViewUtils.setText(sourceCity, flightLeg.srcAirport.city);
                ViewUtils.setText(destinationCity, flightLeg.desAirport.city);
            }
        }
    }
}
