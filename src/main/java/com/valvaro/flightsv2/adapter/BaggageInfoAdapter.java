/*
 * Supplies baggage policy rows to a ListView-style widget. Each row view is inflated once and
 * given a PolicyViewHolder, which is stored as the view's tag. When a view is recycled, getView
 * only rebinds the policy at that position.
 */
package com.valvaro.flightsv2.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.flights.resources.R;
import com.valvaro.flightsv2.model.Policy;
import com.valvaro.flightsv2.view.viewholder.PolicyViewHolder;

import java.util.List;

public class BaggageInfoAdapter extends BaseAdapter {

    private List<Policy> policies;

    public BaggageInfoAdapter(@NonNull List<Policy> policies) {
        this.policies = policies;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows rather than throwing, even though the constructor marks the
        // list as non-null.
        return policies != null ? policies.size() : 0;
    }

    public Policy getPolicy(int position) {return policies.get(position);}

    @Override
    public Object getItem(int position) {
        return getPolicy(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row's place in the list rather than the policy
        // itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flights_baggage_info_item, parent, false);
            // The holder is stored in the tag so a recycled view reuses it instead of looking up
            // its child views again.
            convertView.setTag(new PolicyViewHolder(convertView));
        }
        PolicyViewHolder holder = (PolicyViewHolder) convertView.getTag();
        holder.bindPolicy(policies.get(position));
        return convertView;
    }
}
