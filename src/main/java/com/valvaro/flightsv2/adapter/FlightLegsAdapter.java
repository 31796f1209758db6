/*
 * Lists flight legs, one row per leg, each inflated from the baggage single-flight layout and
 * filled by FlightLegViewHolder.bindLeg. All rows share one view type, so createHolder ignores
 * viewType.
 */
package com.valvaro.flightsv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.flightsv2.model.Leg;
import com.valvaro.flightsv2.view.viewholder.FlightLegViewHolder;

import java.util.List;

import app.res.main.R;

public class FlightLegsAdapter extends RecyclerView.Adapter {

    private List<Leg> legs;

    public FlightLegsAdapter(@NonNull List<Leg> legs, String origin) {
        this.legs = legs;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FlightLegViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FlightLegViewHolder createHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flights_baggage_one_flight_item, parent, false);
        FlightLegViewHolder holder = new FlightLegViewHolder(view);

        return holder;
    }

    public void bindViewHolder(FlightLegViewHolder holder, int position) {
        // Each row shows exactly the leg at its own position.
        holder.bindLeg(legs.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return legs != null ? legs.size() : 0;
    }
}
