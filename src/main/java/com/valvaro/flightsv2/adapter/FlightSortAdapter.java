/*
 * Feeds sort options to a ListView, where each row has a label, a radio button and an icon. Rows
 * recycle a SortViewHolder stored in the view tag. While rows are drawn, selectedPosition is set
 * to the position of any option flagged isSelected == 1. It therefore only reflects rows that have
 * been rendered so far.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.flights.resources.R;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightSortData;
import com.valvaro.flightsv2.view.FlightFilterIcons;

import modularity.core.view.SortViewHolder;

public class FlightSortAdapter extends BaseAdapter {

    private Context context;
    private FlightSortData sortData;
    /**
     * selectedPosition stays -1 until a selected option's row is drawn, and this class never
     * resets it.
     */
    public int selectedPosition = -1;

    public FlightSortAdapter(Context context,  FlightSortData data) {
        this.context = context;
        this.sortData = data;
    }

    @Override
    public int getCount() {
        // A sort data object with an empty option list yields no rows.
        return StringUtils.isEmptyList(sortData.data) ? 0 : sortData.data.size();
    }

    public FlightSortData.ItemData getSortItem(int position) {
        return sortData.data.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSortItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_sort_deal, parent, false);
            holder = new SortViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortViewHolder) convertView.getTag();
        }
        FlightSortData.ItemData sortItem = getSortItem(position);
        ViewUtils.setText(holder.textView, sortItem.name);
        // isSelected is an int flag, and only the value 1 counts as checked.
        holder.radioButton.setChecked(sortItem.isSelected == 1);

        // If several options were flagged, the last one drawn wins.
        if (sortItem.isSelected == 1){
            selectedPosition =  position;
        }

        // The icon is looked up by iconId in the shared FlightFilterIcons map. Ids missing from
        // the map fall back to a gray placeholder.
        if (FlightFilterIcons.iconResourceMap.get(sortItem.iconId) != null) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(FlightFilterIcons.iconResourceMap.get(sortItem.iconId)));
        } else {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.tz_light_gray_placeholder));
        }
        return convertView;
    }
}
