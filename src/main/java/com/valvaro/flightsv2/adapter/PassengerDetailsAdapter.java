package com.valvaro.flightsv2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaro.flightsv2.model.FlightDetails;

import java.util.List;

/** The passengers of a booking under review, one line each: "name (type)". */
public class PassengerDetailsAdapter extends BaseAdapter {

    private final List<FlightDetails.PassengerDetails> passengers;

    public PassengerDetailsAdapter(List<FlightDetails.PassengerDetails> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int getCount() {
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public FlightDetails.PassengerDetails getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        FlightDetails.PassengerDetails passenger = getItem(position);
        view.setPadding(0, 8, 0, 8);
        view.setText(passenger.paxType == null ? passenger.name : passenger.name + " (" + passenger.paxType + ")");
        return view;
    }
}
