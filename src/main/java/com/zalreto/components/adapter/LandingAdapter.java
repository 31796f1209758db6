/*
 * Backs a list or grid of GridMenuItem entries and shows each item's title in an inflated row
 * layout. The list starts empty; setItems swaps in the caller's list. getCount, getItem and
 * getView all read from whichever list is current, and each item's position doubles as its id.
 */
package com.zalreto.components.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.landing.GridMenuItem;

import java.util.ArrayList;
import java.util.List;

public class LandingAdapter extends BaseAdapter {

    private List<GridMenuItem> items;
    private Context context;

    public LandingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in. Its TextView is cached in
        // a ViewHolder tag so reused rows skip findViewById. The context must be an Activity for
        // the inflater cast to succeed.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(AppResources.LayoutRes.tz_beauty_home_adapter_layout, null);

            holder = new ViewHolder();
            holder.nameText = (TextView) view.findViewById(AppResources.IdRes.itemname);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GridMenuItem item = getItemAt(position);
        String title = item.getTitle();
        holder.nameText.setText(title);
        return view;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setItems(List<GridMenuItem> items) {
        this.items = items;
    }

    public GridMenuItem getItemAt(int position) {
        return items.get(position);
    }

    private class ViewHolder {
        TextView nameText;
    }
}
