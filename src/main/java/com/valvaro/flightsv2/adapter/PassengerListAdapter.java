/*
 * Lists flight passengers, one row per passenger, and reports which ones are picked.
 * PassengerViewHolder renders each passenger. getSelectedIds reads the isSelected and displayType
 * fields of the same objects the rows show.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.valvaro.flightsv2.model.FlightPassenger;
import com.valvaro.flightsv2.view.viewholder.PassengerViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.res.main.R;

public class PassengerListAdapter extends RecyclerView.Adapter {

    private final String TAG = PassengerListAdapter.class.getSimpleName();

    private final List<FlightPassenger> passengers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PassengerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PassengerListAdapter(List<FlightPassenger> passengers) {
        this.passengers = passengers;
    }

    public PassengerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_item_flight_cancel_passenger, parent, false);
        PassengerViewHolder holder = new PassengerViewHolder(view);
        return holder;
    }

    public void bindViewHolder(PassengerViewHolder holder, int position) {
        holder.bind(passengers.get(position));

    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Collects, in list order, the id of every passenger with isSelected set and displayType 0.
     * Selected passengers with any other displayType are skipped. For example, three passengers,
     * two selected but one of those with displayType 1, give a single id. An empty result means no
     * passenger qualifies.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> selected = new ArrayList<>();

        for (FlightPassenger passenger : passengers) {

            if (passenger.isSelected && passenger.displayType == 0) {
                Logger.log(TAG, " selected passenger: name:" + passenger.name + " id:" + passenger.id);
                selected.add(Integer.valueOf(passenger.id));
            }
        }
        return selected;

    }
}
