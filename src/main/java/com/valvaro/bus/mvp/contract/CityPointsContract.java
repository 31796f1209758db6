/*
 * Contract for choosing boarding and dropping points, with BusCityPointsData as the loaded content
 * of both LceView and LcePresenter. The presenter receives the data through loadCityPoints. The
 * view has separate calls for boarding and dropping. One pair takes the whole BusCheckOutRequest
 * to show points. The other pair takes a list of BusCityData to show cities.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.model.BusCityPointsData;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface CityPointsContract {
    interface CityPointsView extends CityNameCallback, LceView<BusCityPointsData> {

        /**
         * An error reply from the server (its message, or null for a generic one) is shown as the
         * error state.
         */
        default void showErrorMessage(String message) {
            showError(new RuntimeException(message));
        }

        /**
         * Resolves an id marked with StringResId to text.
         */
        String getStringRes(@StringResId int textResId);

        void showBoardingPoints(final BusCheckOutRequest requestModel);

        void showDroppingPoints(final BusCheckOutRequest requestModel);

        void showBoardingCities(final List<BusCityPointsData.BusCityData> cityData);

        void showDroppingCities(final List<BusCityPointsData.BusCityData> cityData);
    }

    abstract class CityPointsPresenter extends LcePresenter<CityPointsView, BusCityPointsData> {

        public abstract void loadCityPoints(BusCityPointsData cityPoints);
    }
}
