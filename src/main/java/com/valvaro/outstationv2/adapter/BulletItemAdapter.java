/*
 * Backs a list view with bullet rows of trip-detail data, inflating one layout per row and reusing
 * it through a holder stored in the view's tag. Callers push data through setItems, and the
 * adapter copies it into its own list, which the constructor creates empty, so getCount is zero
 * until the first non-empty call.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.banner.PolicyBulletViewHolder;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBulletItemData;

import java.util.ArrayList;
import java.util.List;

public class BulletItemAdapter extends BaseAdapter {

    private Context context;
    private final LayoutInflater inflater;
    private ArrayList<OutstationV2TripDetailsBulletItemData> items;

    public BulletItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        items = new ArrayList<>();
    }

    public void setItems(List<OutstationV2TripDetailsBulletItemData> itemData) {
        // A null or empty list is ignored rather than clearing, so the rows from the last
        // non-empty call stay on screen.
        if (!StringUtils.isEmptyList(itemData)) {
            items.clear();
            items.addAll(itemData);
            notifyDataSetChanged();
        }
    }

    @Override public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override public Object getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        PolicyBulletViewHolder holder;
        // A recycled view already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            convertView =
                inflater.inflate(R.layout.tz_outstation_v2_trip_details_view_bullet_item_data, parent, false);
            holder = new PolicyBulletViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PolicyBulletViewHolder) convertView.getTag();
        }

        // Bind it
        holder.bind(items.get(position), context);

        return convertView;
    }
}
