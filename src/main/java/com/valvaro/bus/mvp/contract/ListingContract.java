/*
 * Contract for the bus listing screen, with BusListingModel as the loaded content. The presenter
 * expands or collapses a bus, reacts to a selection by position, and opens boarding points from a
 * BusCheckOutRequest. The view handles loading and shows updated or filtered buses. It also builds
 * text from resource ids and opens city points.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants.seat.SeatLayoutKeys;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.listing.BusListingData;
import com.valvaro.bus.mvp.model.listing.BusListingModel;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface ListingContract {

    interface ListingView extends CityNameCallback, LceView<BusListingModel> {

        String formatMessage(int flag, int stringResId, String args);

        String getStringRes(@StringResId int messageId);

        void setLoading(boolean isLoading);

        void updateBus(BusListingModel model);

        void showFilteredBuses(List<BusListingData> filteredBuses);

        /**
         * The SeatLayoutKeys annotation limits boardingPointId to the keys it defines.
         */
        void openCityPoints(BusCityPointRequest request, BusCheckOutRequest checkOutRequest, @SeatLayoutKeys String boardingPointId);

        /**
         * Other contracts here call the inherited showError with an exception. This overload takes
         * the message text directly instead.
         */
        void showError(String errorMsg);
    }

    abstract class ListingPresenter extends LcePresenter<ListingView, BusListingModel> {

        public abstract void expandBus(BusListingModel model, boolean setToSelected);

        public abstract void collapseBus(BusListingModel model, boolean setToUnSelected);

        public abstract void onBusSelected(int position);

        public abstract void openBoardingPoints(BusCheckOutRequest requestModel, String boardingPoint);
    }
}
