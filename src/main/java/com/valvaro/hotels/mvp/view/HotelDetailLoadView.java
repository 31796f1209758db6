/*
 * Needs only the inherited loading, content and error contract for HotelDetailData.
 */
package com.valvaro.hotels.mvp.view;

import com.valvaro.hotels.mvp.model.HotelDetailData;

import in.garmefen.mvp.lce.LceView;

public interface HotelDetailLoadView extends LceView<HotelDetailData> {

}
