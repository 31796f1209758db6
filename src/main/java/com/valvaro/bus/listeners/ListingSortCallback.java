package com.valvaro.bus.listeners;

import com.valvaro.bus.models.BusListingSortData;

/**
 * Host of the sort sheet; receives the chosen sort option and its position.
 */
public interface ListingSortCallback {
    void onSortSelected(BusListingSortData.BusListingSortValue sortValue, int position);
}
