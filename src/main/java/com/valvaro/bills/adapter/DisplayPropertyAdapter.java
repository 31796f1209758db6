package com.valvaro.bills.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.bills.data.DisplayProperty;

import java.util.Collections;
import java.util.List;

/**
 * The bill's display properties on the review screen, one key/value row each.
 */
public class DisplayPropertyAdapter extends RecyclerView.Adapter<DisplayPropertyAdapter.PropertyHolder> {

    private final List<DisplayProperty> properties;

    public DisplayPropertyAdapter(List<DisplayProperty> properties) {
        this.properties = properties != null ? properties : Collections.<DisplayProperty>emptyList();
    }

    @Override
    public PropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PropertyHolder holder, int position) {
        DisplayProperty property = properties.get(position);
        holder.key.setText(property.key);
        holder.value.setText(property.value);
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    static class PropertyHolder extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        PropertyHolder(View itemView) {
            super(itemView);
            key = (TextView) itemView.findViewById(android.R.id.text1);
            value = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
