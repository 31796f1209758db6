/*
 * Fills a list of recent hotel searches, showing each HotelCard's name as the title and its
 * address as the subtitle. Rows reuse recycled views, with a ViewHolder stored in each view's tag
 * so the subview lookups happen once per inflated row.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelCard;

import java.util.List;

public class RecentSearchesAdapter extends BaseAdapter {

    List<HotelCard> items;

    Context context;

    rx.subscriptions.CompositeSubscription clickListener;

    LayoutInflater inflater;

    public RecentSearchesAdapter(Context context, List<HotelCard> items,
                                 rx.subscriptions.CompositeSubscription clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null or empty items report zero rows, so the list never asks getView for a position.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public HotelCard getItemAt(int position) {
        // Returns null only when items is null; a position outside the list throws from List.get.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflating with attachToRoot false leaves attaching the row to the list itself; the three
        // findViewById lookups run only for a new row, and recycled rows get them back through
        // getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(ResourceIds.LayoutRes.tz_view_recent_searches, parent, false);
            holder.container = (RelativeLayout) convertView.findViewById(ResourceIds.IdRes.ll_recent_search_item);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_recent_title);
            holder.subtitleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_recent_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, new or recycled, because a recycled row would
        // otherwise still show the previous item.
        HotelCard item = items.get(position);
        String title = item.getName();
        String subtitle = item.getAddress();
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        return convertView;
    }

    /**
     * Holds the row's subviews. Only titleView and subtitleView are written in getView.
     */
    public class ViewHolder {
        RelativeLayout container;

        TextView titleView;

        TextView subtitleView;
    }
}
