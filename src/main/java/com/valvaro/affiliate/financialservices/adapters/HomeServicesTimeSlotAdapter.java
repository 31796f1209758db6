/*
 * Lists bookable time slots in a RecyclerView with one row layout. Each row shows a
 * HomeServicesBookingTimeModel's start and end time and a border colored by its isSelected flag.
 * Each bind attaches a throttled click that runs TimeSlotClickListener with the row's position.
 * That listener emits on selectionSubject, rewrites the flags in items and asks this adapter to
 * redraw, which is why items has package access rather than private.
 */
package com.valvaro.affiliate.financialservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.HomeServicesBookingTimeModel;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class HomeServicesTimeSlotAdapter extends RecyclerView.Adapter<HomeServicesTimeSlotAdapter.TimeSlotViewHolder> {

    /**
     * Read and changed directly by TimeSlotClickListener, so it must stay reachable within the
     * package.
     */
    ArrayList<HomeServicesBookingTimeModel> items;
    public PublishSubject<Integer> selectionSubject = PublishSubject.create();
    private final Context context;

    @Override
    public void onBindViewHolder(TimeSlotViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeServicesTimeSlotAdapter(Context context) {

        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Refills the same list instance and sends no change notification.
     */
    public void setItems(ArrayList<HomeServicesBookingTimeModel> items) {

        this.items.clear();
        this.items.addAll(items);

    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    public TimeSlotViewHolder createHolder(ViewGroup parent, int viewType) {

        TimeSlotViewHolder holder;

        View timeSlotView = LayoutInflater.from(context).inflate(R.layout.tz_home_services_time_item, parent, false);

        holder = new TimeSlotViewHolder(timeSlotView);

        return holder;
    }

    public void bindHolder(TimeSlotViewHolder holder, int position) {

        // The start time goes into the view with id day and the end time into the view with id
        // date. The holder's private fields are reachable here because it is an inner class of
        // this adapter.
        holder.startTimeText.setText(items.get(position).slotStartTime);
        holder.endTimeText.setText(items.get(position).slotEndTime);

        // A new subscription is made on each bind, and the captured position is the one at bind
        // time.
        ViewObservables.throttledClicks(holder.mainLayout).subscribe(TimeSlotClickListener.create(this, position));

        if (items.get(position).isSelected)
            holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tz_curved_rectangle_blue_border));
        else
            holder.mainLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tz_curved_rectangle_gray_border));

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        private TextView startTimeText, endTimeText;
        private ViewGroup mainLayout;

        public TimeSlotViewHolder(View itemView) {
            super(itemView);
            mainLayout = (ViewGroup) itemView.findViewById(R.id.main_layout);
            startTimeText = (TextView) itemView.findViewById(R.id.day);
            endTimeText = (TextView) itemView.findViewById(R.id.date);
        }


    }


}
