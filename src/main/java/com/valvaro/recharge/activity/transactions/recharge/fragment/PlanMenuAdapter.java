/*
 * BaseAdapter that shows a list of CodeMessage items, one row each, as an icon and a line of text.
 * getCode is used as a drawable resource id for the image and getMessage as the label. The list is
 * held by reference, not copied, so changes to it appear once the adapter is notified.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaro.recharge.R;

import java.util.List;

public class PlanMenuAdapter extends BaseAdapter {
    private final List<com.valvaro.recharge.activity.transactions.recharge.Data.CodeMessage> items;
    private final LayoutInflater inflater;

    public PlanMenuAdapter(Context context, List<com.valvaro.recharge.activity.transactions.recharge.Data.CodeMessage> items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is given. The child
        // views are looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_feed_menu_item, parent, false);
        }

        ImageView image = (ImageView) convertView.findViewById(R.id.feed_menu_icon);
        TextView text = (TextView) convertView.findViewById(R.id.feed_menu_text);

        com.valvaro.recharge.activity.transactions.recharge.Data.CodeMessage item = items.get(position);
        image.setImageResource(item.getCode());
        text.setText(item.getMessage());

        return convertView;
    }
}
