/*
 * Banner row holder for the hotel listing whose bind does nothing, so the row keeps whatever its
 * inflated layout shows.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;

import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelListingBannerData;

public class HotelBannerViewHolder extends ListingViewHolder<HotelListingBannerData> {
    public HotelBannerViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bind(HotelListingBannerData data, int position, HotelImageUrlMeta imageMeta) {

    }
}
