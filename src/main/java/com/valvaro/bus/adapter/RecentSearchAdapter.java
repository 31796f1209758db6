/*
 * List adapter for recent bus searches. Each BusLandingRoute becomes a row whose source and
 * destination come from splitting its route title and whose subtitle is its timestamp as a date.
 * Row views are found once and kept in a holder stored as the tag for reuse.
 */
package com.valvaro.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.models.landing.BusLandingRoute;

import java.util.List;

public class RecentSearchAdapter extends BaseAdapter {

    private List<BusLandingRoute> items;
    private LayoutInflater inflater;

    public RecentSearchAdapter(final Context context,
                               final List<BusLandingRoute> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getSearch(position);
    }

    public BusLandingRoute getSearch(final int position){
        // Null only when the list is null; an index outside a non-null list throws from List.get.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentSearchItemViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new RecentSearchItemViewHolder();
            convertView = inflater.inflate(R.layout.tz_bus_recent_search_view, parent, false);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.ll_recent_search_item);
            viewHolder.sourceView = (TextView) convertView.findViewById(R.id.tv_recent_title_source);
            viewHolder.destinationView = (TextView) convertView.findViewById(R.id.tv_recent_title_destination);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_recent_subtitle);
            convertView.setTag(viewHolder);
        } else viewHolder = (RecentSearchItemViewHolder) convertView.getTag();

        BusLandingRoute search = items.get(position);
        String title = search.routeTitle;
        // The title must hold source and destination joined by the delimiter, e.g.
        // "Delhi_bus_delimiter_Goa" splits into "Delhi" and "Goa". With no delimiter the array has
        // one element and reading index 1 throws ArrayIndexOutOfBoundsException. The delimiter
        // holds no regex metacharacters, so split matches it literally.
        String[] titleParts = title.split("_bus_delimiter_");
        // The timestamp is a string that must parse as a long, or Long.parseLong throws
        // NumberFormatException; it is then formatted with the EEE_dd_MMM pattern.
        String subTitle = AppUtils.formatDate(AppUtils.DatePattern.EEE_dd_MMM, Long.parseLong(search.timestamp));
        viewHolder.sourceView.setText(titleParts[0]);
        viewHolder.destinationView.setText(titleParts[1]);
        viewHolder.subtitleView.setText(subTitle);
        return convertView;
    }

    private class RecentSearchItemViewHolder {
        RelativeLayout container;
        TextView sourceView;
        TextView destinationView;
        TextView subtitleView;
    }
}
