/*
 * Base holder for filter rows. Each subclass takes one FilterItem subtype and fills its views from
 * it in bind, along with the adapter position.
 */
package com.valvaro.bus.listing.filters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bus.models.BusListingFilterData;

public abstract class FilterViewHolder<T extends BusListingFilterData.FilterItem> extends RecyclerView.ViewHolder {

    public FilterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data, int position);
}
