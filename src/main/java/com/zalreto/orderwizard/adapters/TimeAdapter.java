/*
 * Feeds a RecyclerView with time-slot labels, one row per entry of the list given to setTimes. The
 * RecyclerView callbacks forward to inflateTimeHolder and bindTimeHolder, and a tap on a row's
 * text reports that row's position to the OnTimeSelectedListener. The list can be swapped while
 * the view is on screen; setTimes refreshes every row.
 */
package com.zalreto.orderwizard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.AppResources;
import com.zalreto.orderwizard.dialog.DateTimePicker;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    /**
     * Stays null until setTimes is first called; getItemCount dereferences it, so setTimes must
     * run before the RecyclerView asks for the count.
     */
    private List<DateTimePicker.TimeSlotContent> times;
    OnTimeSelectedListener listener;

    public TimeAdapter(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void setTimes(List<DateTimePicker.TimeSlotContent> times) {
        this.times = times;
        notifyDataSetChanged();
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateTimeHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder timeViewHolder, int i) {
        bindTimeHolder(timeViewHolder, i);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public TimeViewHolder inflateTimeHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's own context, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutRes.tz_time_picker, viewGroup, false);
        return new TimeViewHolder(view);
    }

    public void bindTimeHolder(TimeViewHolder timeViewHolder, final int i) {
        timeViewHolder.timeText.setText(times.get(i).getLabel());
        // The listener sits on the text view rather than the whole row, so only taps on the text
        // are reported; the position is fixed at bind time.
        timeViewHolder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTimeSelected(i);
            }
        });
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;

        public TimeViewHolder(View itemView) {
            super(itemView);
            this.timeText = (TextView) itemView.findViewById(AppResources.IdRes.time_picker_list_item);
        }
    }

    public interface OnTimeSelectedListener {
        public void onTimeSelected(int position);
    }
}
