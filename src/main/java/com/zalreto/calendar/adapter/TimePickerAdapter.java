package com.zalreto.calendar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.R;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.constants.ErrorKind;
import com.zalreto.calendar.fragment.TimePickerFragment.TimeSlot;
import com.zalreto.view.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The time slots of one day in a row. A tap selects the slot and emits its time, unless the slot
 * is closer to now than the lead time (ErrorKind.ERROR_NONE is emitted) or not after the earliest
 * time given (ErrorKind.ERROR_PRESENT).
 */
public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.SlotHolder> {

    private final List<TimeSlot> slots;
    private final Date earliestTime;
    private final Context context;
    private final int leadTimeMinutes;
    private final PublishSubject<Date> selectionSubject = PublishSubject.create();
    private final PublishSubject<Integer> rejectionSubject = PublishSubject.create();
    private Integer selectedIndex;

    /**
     * @param selectedTime the time shown as selected at first
     * @param earliestTime a picked time must come after it, or null
     * @param leadTimeMinutes how far from now the picked time must at least be
     */
    public TimePickerAdapter(List<TimeSlot> slots, Date selectedTime, Date earliestTime, Context context,
                             CompositeSubscription subscriptions, int leadTimeMinutes) {
        this.slots = slots;
        this.earliestTime = earliestTime;
        this.context = context;
        this.leadTimeMinutes = leadTimeMinutes;
        this.selectedIndex = indexOf(selectedTime);
    }

    private Integer indexOf(Date time) {
        if (time == null) {
            return null;
        }
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(time);
        Calendar slotTime = Calendar.getInstance();
        for (int i = 0; i < slots.size(); i++) {
            slotTime.setTime(slots.get(i).time);
            if (slotTime.get(Calendar.HOUR_OF_DAY) == wanted.get(Calendar.HOUR_OF_DAY)
                    && slotTime.get(Calendar.MINUTE) == wanted.get(Calendar.MINUTE)) {
                return i;
            }
        }
        return null;
    }

    public PublishSubject<Date> getSelectionSubject() {
        return selectionSubject;
    }

    public PublishSubject<Integer> getRejectionSubject() {
        return rejectionSubject;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the slot at the position and emits its time. */
    public void selectSlot(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
        selectionSubject.onNext(slots.get(position).time);
    }

    final void onSlotClicked(int position) {
        Date time = slots.get(position).time;
        if (!CalendarUtils.isAtLeastMinutesFromNow(time, leadTimeMinutes)) {
            rejectionSubject.onNext(ErrorKind.ERROR_NONE);
        } else if (earliestTime != null && !time.after(earliestTime)) {
            rejectionSubject.onNext(ErrorKind.ERROR_PRESENT);
        } else {
            selectSlot(position);
        }
    }

    @Override
    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_item_time_slot, parent, false);
        return new SlotHolder(view);
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        boolean selected = selectedIndex != null && selectedIndex == position;
        holder.label.setText(slots.get(position).label);
        holder.label.setBackgroundResource(selected ? R.drawable.tz_time_slot_selected : R.drawable.tz_time_slot_normal);
        holder.label.setTextColor(ContextCompat.getColor(context, selected ? R.color.tz_time_slot_selected_text : R.color.tz_time_slot_text));
    }

    @Override
    public int getItemCount() {
        return slots == null ? 0 : slots.size();
    }

    class SlotHolder extends RecyclerView.ViewHolder {
        final TextView label;

        SlotHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tz_time_slot_label);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onSlotClicked(position);
                    }
                }
            });
        }
    }
}
