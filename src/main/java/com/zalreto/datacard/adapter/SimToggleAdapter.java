/*
 * RecyclerView adapter that shows each NotificationOption as a Switch labelled with its title. It
 * keeps the caller's list itself, and the switch listener writes isChecked into that list's
 * element, so the owner sees each toggle without a callback. There is a single view type;
 * onCreateViewHolder and onBindViewHolder pass the work to inflateViewHolder and bindToggle.
 */
package com.zalreto.datacard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.zalreto.R;
import com.zalreto.datacard.model.NotificationOption;

import java.util.List;

public class SimToggleAdapter extends RecyclerView.Adapter {


    private final LayoutInflater inflater;

    /**
     * Shared with the owning activity; switch listeners edit its elements in place and this
     * adapter never resizes it.
     */
    private List<NotificationOption> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always returns a holder from
        // inflateViewHolder.
        bindToggle((ToggleViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SimToggleAdapter(Context context, List<NotificationOption> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public ToggleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = inflater.inflate(R.layout.tz_preference_list_item, parent, false);
        return new ToggleViewHolder(view);
    }

    /**
     * The listener is replaced before setChecked would fire it for a recycled view; here
     * it is cleared before setChecked runs, so the old listener from the previous position
     * does not get the new position's value.
     */
    public void bindToggle(ToggleViewHolder viewHolder, final int position) {
        viewHolder.toggle.setText(items.get(position).title);
        viewHolder.toggle.setOnCheckedChangeListener(null);
        viewHolder.toggle.setChecked(items.get(position).selected);
        viewHolder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the item at the position captured at bind time; this is correct while
                // the list order stays the same, since each rebind replaces the listener.
                items.get(position).selected = isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ToggleViewHolder extends RecyclerView.ViewHolder {

        Switch toggle;

        public ToggleViewHolder(View itemView) {
            super(itemView);
            toggle = (Switch) itemView.findViewById(R.id.data_card_toggle_button);
        }

    }
}
