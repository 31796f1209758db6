/*
 * List adapter for travellers on a cancellation screen. It keeps its own list, which starts empty
 * and is refilled by setPassengers. Each row is inflated once, given a TravellerViewHolder kept as
 * its tag, and bound with its passenger and position.
 */
package com.valvaro.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.holder.TravellerViewHolder;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.util.ArrayList;
import java.util.List;

public class TravellerDetailsAdapter extends BaseAdapter {

    private List<BusPassengerDetails> passengers = new ArrayList<>();

    public void setPassengers(final List<BusPassengerDetails> passengers) {
        // A null or empty list is ignored, so the previous rows stay.
        if(!StringUtils.isEmptyList(passengers)){
            this.passengers.clear();
            this.passengers.addAll(passengers);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(passengers) ? 0 : passengers.size();
    }

    @Override
    public Object getItem(int i) {
        return passengers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TravellerViewHolder viewHolder;
        if (StringUtils.isNull(view)) {
            // Inflates with the parent's context, since this adapter holds no context of its own.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tz_row_bus_cancellation_traveller_details_item, viewGroup, false);
            viewHolder = new TravellerViewHolder(view);
            view.setTag(viewHolder);
        } else viewHolder = (TravellerViewHolder) view.getTag();
        viewHolder.bind(passengers.get(position), position);
        return view;
    }
}
