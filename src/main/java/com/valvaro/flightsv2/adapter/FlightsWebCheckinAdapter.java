/*
 * Lists airlines that offer web check-in and opens the chosen airline's check-in page when a row
 * is tapped. Each bound row gets a WebCheckinClickListener carrying its position, which calls back
 * into openWebCheckin with the adapter's airline list. That method launches the airline's URL and
 * then records a tracking event.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.model.Airline;
import com.valvaro.flightsv2.view.viewholder.AirlineViewHolder;

import java.util.List;

import app.res.main.R;

public class FlightsWebCheckinAdapter extends RecyclerView.Adapter {

    public List<Airline> airlines;
    public WebCheckinTracker tracker;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AirlineViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public FlightsWebCheckinAdapter(List<Airline> airlines, WebCheckinTracker tracker) {
        this.airlines = airlines;
        this.tracker = tracker;
    }


    public AirlineViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flights_web_checkin_airline_item, parent, false);
        return new AirlineViewHolder(view);
    }

    public void bindViewHolder(AirlineViewHolder holder, int position) {
        holder.bindAirline(airlines.get(position));
        holder.container.setOnClickListener(WebCheckinClickListener.create(this, holder, position));

    }

    final void openWebCheckin(Context context, List<Airline> airlines, int airlineType) {
        // airlineType is used as the list index of the tapped airline, whose webCheckinUrl is
        // turned into an action by DeepLinkRouter.
        IntentAction action = DeepLinkRouter.resolveUrlIntent(airlines.get(airlineType).webCheckinUrl);
        // The action runs on the application context, which has no activity task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from it. SINGLE_TOP avoids
        // stacking a second copy of an activity that is already on top.
        action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        action.performAction(context.getApplicationContext());

        String airline = StringUtils.isNotNull(airlines.get(airlineType)) ? airlines.get(airlineType).name : "";
        // The event carries the airline name and the total number of airlines listed, as text.
        tracker.trackWebCheckinWithValue(context.getString(R.string.tz_flights_web_checkin_click), airline, String.valueOf(airlines.size()));
    }

    @Override
    public int getItemCount() {
        return airlines.size();
    }
}
