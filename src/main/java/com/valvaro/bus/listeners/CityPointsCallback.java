package com.valvaro.bus.listeners;

import com.valvaro.bus.mvp.model.BusCityPointsData;

/**
 * Told when a boarding or dropping point is picked.
 */
public interface CityPointsCallback {
    void onPointSelected(BusCityPointsData.BusCityData cityData, boolean shouldFetchBoardingPoint);
}
