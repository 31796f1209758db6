/*
 * Shows availability as RecyclerView rows of four kinds: a header, a date list, a second header
 * and a time grid. Each row's kind comes from its TypedItem's viewType. onCreateViewHolder and
 * onBindViewHolder forward to buildViewHolder and bindViewHolder, which switch on the four TYPE_
 * constants. While it binds the date list and time grid rows, the adapter takes each holder's
 * click subject, so getDateSelectionSubject and getTimeSelectionSubject return null until those
 * rows have been bound. setItems replaces the contents without notifying, so the caller has to
 * tell the RecyclerView afterwards.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservices.holders.SlotListHolder;
import com.valvaro.homeservices.homeservices.holders.TimeSlotGridHolder;
import com.valvaro.homeservices.homeservices.holders.TitleHolder;
import com.valvaro.resources.AppResources;

import java.util.ArrayList;

public class AvailabilityAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * An item's viewType has to be one of these four values; TYPE_HEADER and TYPE_SECOND_HEADER
     * both inflate the same header layout into a TitleHolder.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATE_LIST = 2;
    public static final int TYPE_SECOND_HEADER = 3;
    public static final int TYPE_TIME_LIST = 4;
    private ArrayList<TypedItem> items;
    private rx.subjects.PublishSubject<Integer> dateSelectionSubject;
    private rx.subjects.PublishSubject<Integer> timeSelectionSubject;

    public AvailabilityAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list object; no change notification is sent here.
     */
    public void setItems(ArrayList<TypedItem> options) {
        items.clear();
        items.addAll(options);
    }

    /**
     * Returns null for any viewType outside the four constants.
     */
    public BaseHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseHolder<TypedItem> viewHolder = null;

        switch (viewType) {

            case TYPE_HEADER:
                View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_availability_header_item, parent, false);
                viewHolder = new TitleHolder(view);
                break;

            case TYPE_DATE_LIST:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_date_list, parent, false);
                viewHolder = new SlotListHolder(view);
                break;

            case TYPE_SECOND_HEADER:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_availability_header_item, parent, false);
                viewHolder = new TitleHolder(view);
                break;

            case TYPE_TIME_LIST:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_time_list, parent, false);
                viewHolder = new TimeSlotGridHolder(view);
                break;

        }

        return viewHolder;
    }

    /**
     * Switches on the item's own viewType, which matches the holder built for this position
     * because getItemViewType returns the same value.
     */
    public void bindViewHolder(BaseHolder holder, int position) {
        switch (items.get(position).viewType) {
            case TYPE_HEADER:
                holder.bind(items.get(position), position);
                break;

            case TYPE_DATE_LIST:
                holder.bind(items.get(position), position);
                // Overwritten on each bind of a date list row, so the getter returns the subject
                // of the most recently bound SlotListHolder.
                dateSelectionSubject = ((SlotListHolder) holder).getClickSubject();
                break;

            case TYPE_SECOND_HEADER:
                holder.bind(items.get(position), position);
                break;

            case TYPE_TIME_LIST:
                holder.bind(items.get(position), position);
                // Likewise replaced on each bind of a time grid row, so the getter returns the
                // latest TimeSlotGridHolder's subject.
                timeSelectionSubject = ((TimeSlotGridHolder) holder).getClickSubject();
                break;
        }
    }

    /**
     * Null until a TYPE_DATE_LIST row has been bound at least once; subscribe after the list has
     * been laid out.
     */
    public rx.subjects.PublishSubject<Integer> getDateSelectionSubject() {
        return dateSelectionSubject;
    }

    public rx.subjects.PublishSubject<Integer> getTimeSelectionSubject() {
        return timeSelectionSubject;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
