/*
 * Base for filter rows bound to a FlightFilterData subtype. It caches the item view's Context for
 * subclasses, and each subclass binds an item together with its position and a
 * CompositeSubscription.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.flightsv2.model.FlightFilterData;

public abstract class FlightFilterViewHolder<T extends FlightFilterData> extends RecyclerView.ViewHolder {
    Context context;

    public FlightFilterViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public abstract void bind(T item, int pos, rx.subscriptions.CompositeSubscription subscription);
}
