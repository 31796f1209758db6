/*
 * RecyclerView adapter that shows one row per cancellation charge: each row is inflated from a
 * single layout and filled by the view holder's bind method.
 */
package com.valvaro.cabs.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.cabs.data.CancellationCharge;
import com.valvaro.cabs.v2.holder.CancelChargeViewHolder;

import cabs.module.res.R;

import java.util.List;

public class CancelChargeAdapter extends RecyclerView.Adapter<CancelChargeViewHolder> {

    /**
     * The caller's list is kept by reference, so later changes to it show only after the adapter
     * is notified.
     */
    private List<CancellationCharge> charges;

    public CancelChargeAdapter(@NonNull List<CancellationCharge> charges) {
        this.charges = charges;
    }

    @Override
    public CancelChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cab_cancel_charge, parent, false);
        return new CancelChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CancelChargeViewHolder holder, int position) {
        CancellationCharge charge = charges.get(position);
        holder.bind(charge);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, which the @NonNull annotation on the constructor is there to prevent.
        return charges.size();
    }
}
