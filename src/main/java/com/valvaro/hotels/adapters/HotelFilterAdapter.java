/*
 * Feeds HotelFilterSortAttribute entries to an AdapterView as checkbox rows, using the view-holder
 * pattern. A new row is inflated and its FilterCheckboxViewHolder stored in the view's tag, while
 * a recycled row reuses the tagged holder. Every getView call binds the attribute at that
 * position.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.view.FilterCheckboxViewHolder;

import java.util.List;

public class HotelFilterAdapter extends BaseAdapter {
    private Context context;
    private List<HotelFilterSortAttribute> filterAttributes;
    private rx.subscriptions.CompositeSubscription listener;
    /**
     * Set once in the constructor; the value "partner" turns on the last FilterCheckboxViewHolder
     * flag for every row this adapter builds.
     */
    private String type;

    public HotelFilterAdapter(Context context, List<HotelFilterSortAttribute> list, String str, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.filterAttributes = list;
        this.listener = subscriptions;
        this.type = str;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(filterAttributes) ? 0 : filterAttributes.size();
    }

    public HotelFilterSortAttribute getAttribute(int i) {
        // Returns null for an empty list or for an index at or past the end; with three items,
        // index 3 gives null.
        return (StringUtils.isEmptyList(this.filterAttributes) || i >= this.filterAttributes.size()) ? null : this.filterAttributes.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getAttribute(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id follows the row's place, not the attribute in it.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        FilterCheckboxViewHolder filterCheckboxViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(ResourceIds.LayoutRes.tz_hotel_filter_checkbox_view, viewGroup, false);
            // The flag is fixed when the holder is created, but type never changes, so recycled
            // rows carry the same value as new ones.
            if (this.type.equals("partner")) {
                filterCheckboxViewHolder = new FilterCheckboxViewHolder(this.context, view, this.listener, true);
            } else {
                filterCheckboxViewHolder = new FilterCheckboxViewHolder(this.context, view, this.listener, false);
            }
            view.setTag(filterCheckboxViewHolder);
        } else {
            filterCheckboxViewHolder = (FilterCheckboxViewHolder) view.getTag();
        }
        filterCheckboxViewHolder.bind(getAttribute(i));
        return view;
    }
}
