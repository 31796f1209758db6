/*
 * Lists booking time slots, each showing start and end times and a blue or gray border according
 * to isSelected. A tap runs a TimeSlotClickAction that shares this adapter's items and
 * selectedPositionSubject. That action emits the position, clears every isSelected, marks the
 * tapped slot and calls notifyDataSetChanged, which rebinds the rows and updates their borders.
 * setItems replaces the contents without notifying the RecyclerView.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;
import com.valvaro.resources.AppResources;

import java.util.ArrayList;

public class TimeSlotAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Receives the tapped position before the selection flags change; as a PublishSubject it
     * reaches only current subscribers.
     */
    public rx.subjects.PublishSubject<Integer> selectedPositionSubject = rx.subjects.PublishSubject.create();
    /**
     * Package-private so TimeSlotClickAction can read the list and flip isSelected flags.
     */
    ArrayList<HomeServicesBookingTimeModel> items;

    public TimeSlotAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list; the caller has to notify the RecyclerView
     * afterwards.
     */
    public void setItems(ArrayList<HomeServicesBookingTimeModel> options) {
        items.clear();
        items.addAll(options);
    }

    public TimeSlotViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_home_services_time_item, parent, false);
        TimeSlotViewHolder viewHolder = new TimeSlotViewHolder(view);
        return viewHolder;
    }

    public void bindViewHolder(TimeSlotViewHolder holder, int position) {
        holder.startTimeText.setText(items.get(position).slotStartTime);
        holder.endTimeText.setText(items.get(position).slotEndTime);
        // Each bind replaces the row's throttled click subscription with one bound to this position,
        // so the handler acts on the row's current position.
        if (holder.clickSubscription != null) {
            holder.clickSubscription.unsubscribe();
        }
        holder.clickSubscription = ViewObservables.throttledClicks(holder.mainLayout).subscribe(TimeSlotClickAction.create(this, position));
        // Both branches set a drawable, so a recycled row shows its own item's selection state.
        if(items.get(position).isSelected){
            holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableResources.tz_curved_rectangle_blue_border));
        }else{
            holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(AppResources.DrawableResources.tz_curved_rectangle_gray_border));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TimeSlotViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        private TextView startTimeText;
        private TextView endTimeText;
        private ViewGroup mainLayout;
        /**
         * Holds the row's current click subscription so the next bind can unsubscribe it; null
         * until the first bind.
         */
        private rx.Subscription clickSubscription;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            mainLayout = (ViewGroup) itemView.findViewById(AppResources.IdResources.main_layout);
            // The start and end times go into the views with ids day and date in the time item
            // layout.
            startTimeText = (TextView) itemView.findViewById(AppResources.IdResources.day);
            endTimeText = (TextView) itemView.findViewById(AppResources.IdResources.date);

        }
    }
}
