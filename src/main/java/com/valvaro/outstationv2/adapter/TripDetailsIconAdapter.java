/*
 * Supplies icon rows for trip details to an AdapterView. setItems copies the given list into the
 * adapter's own ArrayList and notifies observers. getView inflates a row only when no recycled
 * view is offered, keeps its IconItemViewHolder in the view's tag, and binds the item at the
 * position together with the Context given at construction.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.IconItemViewHolder;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsIconItemData;

import java.util.ArrayList;
import java.util.List;

public class TripDetailsIconAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private ArrayList<OutstationV2TripDetailsIconItemData> items;
    private Context context;

    public TripDetailsIconAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored, so the previous rows stay on screen and no change is
     * notified; a non-empty list replaces the old contents rather than appending to them.
     */
    public void setItems(List<OutstationV2TripDetailsIconItemData> items) {
        if (!StringUtils.isEmptyList(items)) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        // items is assigned only in the constructor, so this check only turns an empty list into a
        // count of 0.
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
        IconItemViewHolder iconItemViewHolder;
        // A null convertView means no row is available for reuse. The layout is inflated with
        // attachToRoot false because the AdapterView attaches rows itself, and the holder is
        // stored as the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_outstation_view_trip_details_icon_list_item_data, parent, false);
            iconItemViewHolder = new IconItemViewHolder(convertView);
            convertView.setTag(iconItemViewHolder);
        } else {
            iconItemViewHolder = (IconItemViewHolder) convertView.getTag();
        }

        // Unlike the list-row holder, the icon holder also receives the adapter's Context when it
        // binds.
        iconItemViewHolder.bind(items.get(position), context);
        return convertView;
    }
}
