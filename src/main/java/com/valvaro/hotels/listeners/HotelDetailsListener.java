/*
 * Callback that delivers loaded HotelDetailData together with the search request and the image URL
 * metadata that go with it.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

public interface HotelDetailsListener {

    void onHotelDetailsLoaded(HotelListingSearchRequest searchRequest, HotelDetailData detailData,
                              HotelImageUrlMeta hotelImageUrlMeta);
}
