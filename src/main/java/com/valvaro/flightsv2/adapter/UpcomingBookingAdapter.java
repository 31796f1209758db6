/*
 * Shows the upcoming booking entries of a FlightsLandingUpcomingBooking, one row per item. Each
 * row holder receives the MessageView when it is created, and each bind passes the item at that
 * position.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.flightsv2.mvp.contract.MessageView;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem;
import com.valvaro.flightsv2.view.viewholder.UpcomingBookingViewHolder2;

import java.util.List;

import app.res.main.R;

public class UpcomingBookingAdapter extends RecyclerView.Adapter {

    private List<FlightsLandingUpcomingBookingItem> items;
    private MessageView messageView;

    public UpcomingBookingAdapter(FlightsLandingUpcomingBooking upcomingBooking, MessageView messageView) {
        // With no booking object, items stays null and getItemCount reports 0, so no row is bound.
        if (upcomingBooking != null)
            this.items = upcomingBooking.data;

        this.messageView = messageView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((UpcomingBookingViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public UpcomingBookingViewHolder2 createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flights_upcoming_booking_item, parent, false);
        // Every holder gets the same MessageView instance given to the adapter.
        return new UpcomingBookingViewHolder2(view, messageView);
    }

    public void bindViewHolder(UpcomingBookingViewHolder2 holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
