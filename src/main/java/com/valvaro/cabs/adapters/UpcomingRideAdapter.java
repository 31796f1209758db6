/*
 * RecyclerView adapter for upcoming rides that also exposes a PublishSubject of rides. Each view
 * holder is created with that same single subject, which callers obtain through getRideSubject.
 * Binding hands the ride at the given position to its holder, and setRides replaces the list
 * contents and refreshes the whole view.
 */
package com.valvaro.cabs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.cabs.data.UpcomingRide;
import com.valvaro.cabs.views.UpcomingRideViewHolder;

import java.util.ArrayList;
import java.util.List;

import tz.cabs.res.R;

public class UpcomingRideAdapter extends RecyclerView.Adapter {
    private List<UpcomingRide.Ride> rides;
    private Context context;
    /**
     * Package-private and created once per adapter; a PublishSubject delivers only the rides
     * emitted after a subscriber has joined.
     */
    rx.subjects.PublishSubject<UpcomingRide.Ride> rideSubject;

    public UpcomingRideAdapter(Context context) {
        this.context = context;
        this.rides = new ArrayList<>();
        this.rideSubject = rx.subjects.PublishSubject.create();
    }

    public rx.subjects.PublishSubject<UpcomingRide.Ride> getRideSubject() {
        return rideSubject;
    }

    public void setRides(List<UpcomingRide.Ride> rides) {
        // A null list fails in addAll with a NullPointerException after the old rides have already
        // been cleared.
        this.rides.clear();
        this.rides.addAll(rides);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateUpcomingRideViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUpcomingRide((UpcomingRideViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    public UpcomingRideViewHolder onCreateUpcomingRideViewHolder(ViewGroup parent, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.tz_upcoming_ride_item, parent, false);
        return new UpcomingRideViewHolder(view, rideSubject);
    }

    public void bindUpcomingRide(UpcomingRideViewHolder holder, int position) {
        holder.bind(rides.get(position));
    }
}
