/*
 * Listing holder for the loader row type; the base constructor wires click handling on the row,
 * and the context is also kept here in loaderContext.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;

import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelListingLoader;

public class ListingLoaderViewHolder extends ListingViewHolder<HotelListingLoader> {

    Context loaderContext;

    public ListingLoaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        this.loaderContext = context;
    }


    @Override
    public void bind(HotelListingLoader hotelListingItemData,
                     int position, HotelImageUrlMeta imageUrlMeta) {

    }
}
