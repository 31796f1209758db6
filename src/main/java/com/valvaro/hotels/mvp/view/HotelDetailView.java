/*
 * Extends the loading-content-error contract for HotelDetailData with a booking summary callback
 * and a detail error callback.
 */
package com.valvaro.hotels.mvp.view;

import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import in.garmefen.mvp.lce.LceView;

public interface HotelDetailView extends LceView<HotelDetailData> {

    void showHotelDetail(BookingSummary bookingSummary);

    void showDetailError(Throwable error);
}
