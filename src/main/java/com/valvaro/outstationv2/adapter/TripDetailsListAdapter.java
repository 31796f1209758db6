/*
 * Supplies text list rows for trip details to an AdapterView. setItems copies a list into the
 * adapter's own ArrayList and notifies observers. getView reuses a recycled row when one is given
 * and reads its ListItemViewHolder from the view tag; otherwise it inflates the row layout and
 * stores a new holder as that tag. It then binds the item at the position.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.ListItemViewHolder;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsListItemData;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private ArrayList<OutstationV2TripDetailsListItemData> items;

    public TripDetailsListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the current items and skips the refresh; non-empty input replaces
     * them completely.
     */
    public void setItems(List<OutstationV2TripDetailsListItemData> items) {
        if (!StringUtils.isEmptyList(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        // items is never null after construction, so an empty list is the only case that yields 0
        // here.
        if (!StringUtils.isEmptyList(items)) {
            count = items.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder listItemViewHolder;
        // The holder is created once per inflated row and kept in its tag, so a recycled row
        // reuses the same holder instead of looking its views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_outstation_view_trip_details_list_item_data, parent, false);
            listItemViewHolder = new ListItemViewHolder(convertView);
            convertView.setTag(listItemViewHolder);
        } else {
            listItemViewHolder = (ListItemViewHolder) convertView.getTag();
        }

        // The list holder binds from the item alone, with no Context passed.
        listItemViewHolder.bind(items.get(position));
        return convertView;
    }
}
