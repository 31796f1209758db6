/*
 * Feeds the option values of one FlightFilterData to a list widget, one checkbox row per value.
 * getCount guards against missing item data. getView reuses recycled rows through the holder
 * stored in each view's tag and rebinds it to the value at the given position.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.view.viewholder.AirlineFilterViewHolder;

import app.res.main.R;

public class FilterOptionsAdapter extends BaseAdapter {

    private Context context;
    private FlightFilterData filterData;

    public FilterOptionsAdapter(Context context, FlightFilterData filterData) {
        this.context = context;
        this.filterData = filterData;
    }

    @Override
    public int getCount() {
        // Yields 0 when itemData is null or its values list is empty, so the widget asks for no
        // rows.
        return StringUtils.isNull(filterData.itemData) || StringUtils.isEmptyList(filterData.itemData.values) ? 0 : filterData.itemData.values.size();
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    public FlightFilterData.Value getOption(int position) {
        return filterData.itemData.values.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AirlineFilterViewHolder holder;

        // A row is inflated only when none is recycled; the holder is kept in the tag so that
        // later reuse skips the view lookups.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_checkbox_filter_flight, parent, false);
            holder = new AirlineFilterViewHolder(convertView);
            convertView.setTag(holder);

        } else
            holder = (AirlineFilterViewHolder) convertView.getTag();

        holder.bind(filterData.itemData.values.get(position));
        return convertView;
    }
}
