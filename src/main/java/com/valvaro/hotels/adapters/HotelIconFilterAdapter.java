/*
 * Shows icon filter attributes in a RecyclerView and can redraw a single row on request. The
 * adapter creates a PublishSubject of positions, gives it to every FilterIconViewHolder and
 * subscribes to it in the constructor. Each emitted position then triggers notifyItemChanged on
 * the main thread, and errors are logged by ErrorLogAction. The subscription goes into the
 * caller's CompositeSubscription, so it lasts until the caller clears that.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.view.FilterIconViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HotelIconFilterAdapter extends RecyclerView.Adapter<FilterIconViewHolder> {
    private List<HotelFilterSortAttribute> attributes;
    private Context context;
    private HotelImageUrlMeta imageMeta;
    private rx.subscriptions.CompositeSubscription listener;
    /**
     * Emitting 2 on this subject redraws row 2 of this adapter.
     */
    private rx.subjects.PublishSubject<Integer> positionSubject;

    public HotelIconFilterAdapter(List<HotelFilterSortAttribute> list, Context context, rx.subscriptions.CompositeSubscription subscriptions, HotelImageUrlMeta imageUrlMeta) {
        this.attributes = list;
        this.context = context;
        this.positionSubject = rx.subjects.PublishSubject.create();
        this.listener = subscriptions;
        this.imageMeta = imageUrlMeta;
        // Both subscribing and observing run on the main thread, where RecyclerView change
        // notifications have to be made.
        this.listener.add(this.positionSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(NotifyItemChangedAction.forAdapter(this), ErrorLogAction.getInstance()));
    }

    @Override
    public FilterIconViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterIconViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.tz_item_icon_filter_hotel, viewGroup, false), this.context, this.listener, this.positionSubject, this.imageMeta);
    }

    @Override
    public void onBindViewHolder(FilterIconViewHolder filterIconViewHolder, int i) {
        bindItem(filterIconViewHolder, i);
    }

    public void bindItem(FilterIconViewHolder filterIconViewHolder, int i) {
        filterIconViewHolder.bind(this.attributes.get(i), i);
    }

    public int getItemCount() {
        return !StringUtils.isEmptyList(this.attributes) ? this.attributes.size() : 0;
    }
}
