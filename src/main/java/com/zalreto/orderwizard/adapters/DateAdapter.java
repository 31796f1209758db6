/*
 * Feeds a RecyclerView with date tabs, one row per tab, showing each tab's label above its
 * subtitle. Holders are created by inflateDateHolder and filled by bindDateHolder, which the
 * RecyclerView callbacks forward to. A tap on a row reports only its position to the
 * OnDateSelectedListener, and the listener can map that back to a tab with getDate.
 */
package com.zalreto.orderwizard.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.orderwizard.dialog.DateTimePicker;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    private Context context;
    private List<DateTimePicker.DateTab> dates;
    private int spanCount = 2;
    /**
     * Package-private, and called from every row's click handler, so it must not be null when a
     * row is tapped.
     */
    OnDateSelectedListener listener;

    public DateAdapter(Context context, List<DateTimePicker.DateTab> dates, OnDateSelectedListener listener) {
        this.context = context;
        this.dates = dates;
        this.listener = listener;
    }

    /**
     * Lets the listener turn the position it received back into the tab it stands for.
     */
    public DateTimePicker.DateTab getDate(int position) {
        return dates.get(position);
    }

    public DateViewHolder inflateDateHolder(android.view.ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(AppResources.LayoutRes.tz_current_date_picker, viewGroup, false);
        return new DateViewHolder(view);
    }

    /**
     * The click handler captures the position given at bind time, so a row reports the position it
     * was last bound with.
     */
    public void bindDateHolder(final DateViewHolder dateViewHolder, final int position) {
        dateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDateSelected(position);
            }
        });
        // The label goes in the large date text and the subtitle in the month text.
        dateViewHolder.dateText.setText(dates.get(position).getLabel());
        dateViewHolder.monthText.setText(dates.get(position).getSubtitle());
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(DateViewHolder dateViewHolder, int i) {
        bindDateHolder(dateViewHolder, i);
    }

    @Override
    public DateViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        return inflateDateHolder(viewGroup, i);
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, monthText;

        public DateViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so binding only sets text and the click
            // listener.
            dateText = (TextView) view.findViewById(AppResources.IdRes.date_picker_list_item);
            monthText = (TextView) view.findViewById(AppResources.IdRes.month_picker_list_item);
        }
    }

    public interface OnDateSelectedListener {
        public void onDateSelected(int position);
    }

}
