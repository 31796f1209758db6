/*
 * Callbacks for a sort result wrapper or an error message string.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;

public interface SortResultListener {

    void onSortResponse(HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper);

    void onErrorMessage(String message);
}
