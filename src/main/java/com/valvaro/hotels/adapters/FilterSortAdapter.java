/*
 * Renders a mixed list of HotelFilterSort sections in a RecyclerView and picks each row's holder
 * from the item's type. getItemViewType reads item.type, and onCreateViewHolder maps 1 to a
 * checkbox list, 2 to an image grid, 3 to a view-more row and 4 to a range slider. bindItem then
 * hands each holder its item and position. The caller's CompositeSubscription and selection
 * subject go down to the holders that take them, and setItems replaces the whole list and redraws.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.HotelFilterSort;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.view.BindableViewHolder;
import com.valvaro.hotels.view.FilterGridViewHolder;
import com.valvaro.hotels.view.FilterSortListViewHolder;
import com.valvaro.hotels.view.HotelFilterRangeHolder;
import com.valvaro.hotels.view.ViewMoreHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterSortAdapter extends RecyclerView.Adapter<BindableViewHolder<HotelFilterSort>> {
    private Context context;
    private List<HotelFilterSort> items;
    private HotelImageUrlMeta imageMeta;
    private rx.subscriptions.CompositeSubscription listener;
    /**
     * Passed only to ViewMoreHolder rows; the adapter itself never emits on it.
     */
    private rx.subjects.PublishSubject<HotelFilterSort> selectionSubject;

    public FilterSortAdapter(Context context, HotelImageUrlMeta hotelImageUrlMeta, rx.subscriptions.CompositeSubscription subscriptions, rx.subjects.PublishSubject<HotelFilterSort> selectionSubject) {
        this.context = context;
        this.imageMeta = hotelImageUrlMeta;
        this.listener = subscriptions;
        this.selectionSubject = selectionSubject;
        // Starts as an empty list so getItemCount and the first setItems call work before any data
        // arrives.
        this.items = new ArrayList();
    }

    public void setItems(List<HotelFilterSort> list) {
        // This clears the adapter's own copy of the old list before the new one replaces it, so
        // the caller's lists are left untouched.
        this.items.clear();
        // Stores a copy of the caller's list, and a null list shows zero rows.
        this.items = list != null ? new ArrayList<HotelFilterSort>(list) : null;
        notifyDataSetChanged();
    }

    @Override
    public BindableViewHolder<HotelFilterSort> onCreateViewHolder(ViewGroup viewGroup, int i) {
        BindableViewHolder<HotelFilterSort> filterSortListViewHolder;
        // Any type other than 1, 2, 3 or 4 falls to the last branch and returns null.
        if (i == 2) {
            // The grid row is inflated with the parent's context and is the only holder that also
            // receives imageMeta.
            filterSortListViewHolder = new FilterGridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.tz_item_grid_filter_hotel, viewGroup, false), this.context, this.listener, this.imageMeta);
        } else if (i == 1) {
            filterSortListViewHolder = new FilterSortListViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.tz_item_filter_checkbox_layout, viewGroup, false), this.listener);
        } else if (i == 3) {
            filterSortListViewHolder = new ViewMoreHolder(LayoutInflater.from(this.context).inflate(LayoutRes.tz_item_filter_view_more_hotel, viewGroup, false), this.listener, this.selectionSubject);
        } else if (i == 4) {
            // The range slider holder takes neither the subscription nor the subject.
            filterSortListViewHolder = new HotelFilterRangeHolder(this.context, LayoutInflater.from(this.context).inflate(LayoutRes.tz_item_filter_range_slider_hotel, viewGroup, false));
        } else {
            filterSortListViewHolder = null;
        }
        return filterSortListViewHolder;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder<HotelFilterSort> bindableViewHolder, int i) {
        bindItem(bindableViewHolder, i);
    }

    public void bindItem(BindableViewHolder<HotelFilterSort> bindableViewHolder, int i) {
        // Holders get the position too, unlike the single-argument bind used by the checkbox
        // adapters.
        bindableViewHolder.bind(this.items.get(i), i);
    }

    public int getItemCount() {
        return !StringUtils.isEmptyList(this.items) ? this.items.size() : 0;
    }

    public int getItemViewType(int i) {
        // The stored type drives onCreateViewHolder; an item whose type is 2 becomes a
        // FilterGridViewHolder.
        return this.items.get(i).type;
    }
}
