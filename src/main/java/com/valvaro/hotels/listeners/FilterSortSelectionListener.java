/*
 * Callback that receives one selected HotelFilterSort.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelFilterSort;

public interface FilterSortSelectionListener {

    void onFilterSortSelected(HotelFilterSort hotelFilterSort);
}
