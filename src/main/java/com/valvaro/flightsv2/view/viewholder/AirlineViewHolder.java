/*
 * Holds the logo, name and container views of one airline row and fills them from an Airline. The
 * constructor looks the views up once and bindAirline writes to them each time the row is bound.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.Airline;

import app.res.main.R;

public class AirlineViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;
    private final ImageView airlineLogo;
    private final TextView airlineName;

    public AirlineViewHolder(View itemView) {
        super(itemView);
        airlineLogo = (ImageView) itemView.findViewById(R.id.iv_airline_icon);
        airlineName = (TextView) itemView.findViewById(R.id.tv_airline_name);
        container = (LinearLayout) itemView.findViewById(R.id.ll_airline_container);
    }

    /**
     * Loads the icon URL into the logo with a gray placeholder while it loads, center-cropped to
     * the view, then sets the name text.
     */
    public void bindAirline(Airline airline) {
        com.bumptech.glide.Glide.with(itemView.getContext())
                .load(airline.iconUrl)
                .placeholder(R.color.gray_light)
                .centerCrop()
                .into(airlineLogo);

        airlineName.setText(airline.name);
    }

}
