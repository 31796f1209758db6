/*
 * Generic base for landing page rows; each subclass fixes T to one BusLandingItem subtype and
 * fills its views from it in bind.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bus.models.landing.BusLandingItem;

public abstract  class BaseLandingViewHolder<T extends BusLandingItem> extends RecyclerView.ViewHolder {
    public BaseLandingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
