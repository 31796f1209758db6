package com.valvaro.flightsv2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;

import flights.config.R;

/** The fixed reassurance points shown under the flight details, one line each. */
public class ReinforcementsAdapter extends BaseAdapter {

    private final String[] items;

    public ReinforcementsAdapter() {
        items = ZalretoApplication.getInstanceContext().getResources().getStringArray(R.array.tz_flights_reinforcements);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(0, 8, 0, 8);
        view.setText(items[position]);
        return view;
    }
}
