/*
 * Shows e-ticket travellers in a list widget, one row per traveller. getCount returns 0 for an
 * empty list. getView either inflates a new row and stores a TravellerViewHolder in its tag or
 * reuses a recycled row's holder, then binds the traveller at that position.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightTravellerModel;
import com.valvaro.flightsv2.view.viewholder.leg.TravellerViewHolder;

import java.util.List;

import app.res.main.R;

public class TravellerAdapter extends BaseAdapter {

    private List<FlightTravellerModel> travellers;

    public TravellerAdapter(List<FlightTravellerModel> travellers) {
        this.travellers = travellers;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(travellers) ? 0 : travellers.size();
    }

    public FlightTravellerModel getTraveller(int position) {
        return travellers.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getTraveller(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a traveller when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The parent's context is used for inflating, so no context has to be passed to the
        // adapter.
        Context context = parent.getContext();

        TravellerViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_e_ticket_traveller_layout, parent, false);
            holder = new TravellerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TravellerViewHolder) convertView.getTag();
        }

        holder.bind(travellers.get(position));

        return convertView;
    }
}
