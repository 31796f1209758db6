/*
 * Base for bus-listing row holders; its type parameter fixes which BusListingData subtype each
 * subclass's bind(data, position) receives.
 */
package com.valvaro.bus.mvp.adapter.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.bus.mvp.model.listing.BusListingData;

public abstract class BusListingViewHolder<T extends BusListingData> extends RecyclerView.ViewHolder {

  BusListingViewHolder(View view) {
    super(view);
  }

  public abstract void bind(T data, int position);
}
