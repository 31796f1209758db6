/*
 * Shows cancellation modes as a single-choice list. The constructor finds the starting choice from
 * each mode's isSelected flag, and each bound row gets a CancelModeClickListener that calls
 * selectPosition. selectPosition moves the flag and the stored index together, so getSelectedMode
 * returns the row last picked.
 */
package com.valvaro.flightsv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.flightsv2.model.FlightsCancelMode;
import com.valvaro.flightsv2.view.viewholder.CancelModeViewHolder;

import java.util.List;

import app.res.main.R;

public class CancelModesAdapter extends RecyclerView.Adapter {

    private final String TAG = CancelModesAdapter.class.getSimpleName();

    private List<FlightsCancelMode> cancelModes;

    /**
     * Index of the chosen mode, or -1 while no mode carries isSelected == 1; getSelectedMode
     * indexes the list with it directly.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CancelModeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CancelModesAdapter(@NonNull List<FlightsCancelMode> cancelModes) {
        this.cancelModes = cancelModes;
        initSelection(cancelModes);
    }

    public CancelModeViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flight_cancel_mode_item, parent, false);
        CancelModeViewHolder holder = new CancelModeViewHolder(view);

        return holder;
    }

    public void bindViewHolder(CancelModeViewHolder holder, int position) {
        holder.bind(cancelModes.get(position));
        holder.rootView.setOnClickListener(CancelModeClickListener.create(this, position));
    }

    @Override
    public int getItemCount() {
        return cancelModes.size();
    }

    public FlightsCancelMode getSelectedMode() {
        return cancelModes.get(selectedPosition);
    }

    /**
     * Scans every mode and keeps the last one flagged 1, so flags [0, 1, 1] leave selectedPosition
     * at 2.
     */
    private void initSelection(List<FlightsCancelMode> cancelMode) {

        for (int i = 0; i < cancelMode.size(); i++) {

            if (cancelMode.get(i).isSelected == 1)
                selectedPosition = i;
        }
    }

    void selectPosition(int position) {

        // Taps beyond the end of the list or on the row already chosen change nothing and skip the
        // redraw.
        if (position >= getItemCount() || position == selectedPosition)
            return;

        // no mode may have been selected yet
        if (selectedPosition >= 0)
            cancelModes.get(selectedPosition).isSelected = 0;

        cancelModes.get(position).isSelected = 1;

        selectedPosition = position;

        // A full refresh redraws both the row that lost the flag and the row that gained it.
        notifyDataSetChanged();
    }

}
