package com.valvaro.flightsv2.view.viewholder.leg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.flightsv2.model.Leg;

import java.util.List;

// base class for the view holders that bind one position of the leg list
public abstract class LegViewHolder extends RecyclerView.ViewHolder {

    public LegViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds the row at this list position; positions interleave legs and layovers, so row pos maps
     * to leg pos/2.
     */
    public abstract void bind(List<Leg> legs, int position);
}
