/*
 * Shows a trip's legs with a layover separator between each pair, and logs a tracking event
 * whenever a flight row is bound. Even positions are legs and odd ones are separators, and
 * createHolder picks the layout from getItemViewType. Every holder receives the whole leg list
 * plus its own position. currentIndex and selectedFlag persist across binds, so the logged values
 * depend on how far the list has been scrolled.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.Leg;
import com.valvaro.flightsv2.view.viewholder.leg.FlightLegViewHolder;
import com.valvaro.flightsv2.view.viewholder.leg.LayoverViewHolder;
import com.valvaro.flightsv2.view.viewholder.leg.LegViewHolder;

import java.util.List;

import app.res.main.R;

public class ConnectingFlightsAdapter extends RecyclerView.Adapter {

    private final static int VIEW_TYPE_FLIGHT = 900;
    private final static int VIEW_TYPE_SEPARATOR = 901;

    private List<Leg> legs;

    /**
     * Index of the final leg when there are two or more legs; with a single leg it stays 0.
     */
    private int lastIndex;
    private int currentIndex;

    private final FlightDetailsTracker tracker;
    private String selectedFlag = "no";
    private String source;

    public ConnectingFlightsAdapter(List<Leg> legs, String source) {

        this.legs = legs;
        if (legs.size() > 1) {
            lastIndex = legs.size() - 1;
        }
        this.source = source;
        // The tracker is obtained from the application's component extended with a ReviewModule.
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((LegViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LegViewHolder createHolder(ViewGroup parent, int viewType) {

        LegViewHolder holder;
        if (viewType == VIEW_TYPE_FLIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_item_e_ticket_flight_details, parent, false);
            holder = new FlightLegViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_item_e_ticket_seperator, parent, false);
            holder = new LayoverViewHolder(view);
        }


        return holder;
    }

    public void bindViewHolder(LegViewHolder holder, int position) {

        // Both holder kinds get the full list and the raw row position, so each can find its own
        // leg or the legs on either side of its separator.
        holder.bind(legs, position);

        if (!(holder instanceof FlightLegViewHolder)) {
            return;
        }

        // Row position / 2 gives the leg index, and currentIndex only grows. With three legs,
        // binding row 4 sets it to 2, and a later rebind of row 0 leaves it at 2.
        if (currentIndex <= position / 2) {
            currentIndex = position / 2;
        }
        // Once any leg after the first has been bound, the flag becomes "yes" and is not set back.
        if (currentIndex >= 1) {
            selectedFlag = "yes";

        }
        tracker.logEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_trip_details),
                source, selectedFlag, String.valueOf(currentIndex), String.valueOf(lastIndex));
    }

    @Override
    public int getItemCount() {
        // n legs need n - 1 separators, so three legs give 5 rows.
        return 2 * legs.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // legs sit at even positions, separators between them at odd positions
        return position % 2 == 0 ? VIEW_TYPE_FLIGHT : VIEW_TYPE_SEPARATOR;

    }

}
