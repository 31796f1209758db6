/*
 * Traveller-details contract built on LceView and LcePresenter, with BusUserCommunicationModel as
 * the loaded content. Unlike the other view contracts here, the view does not extend
 * CityNameCallback. It shows one TravellerFormState per traveller plus contact details as a
 * StringPair, and it can fill the form from a saved profile. It then opens payment with the
 * BusCheckOutRequest. The presenter receives the traveller and contact form views themselves and
 * is told the traveller count.
 */
package com.valvaro.bus.mvp.contract;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;
import com.valvaro.bus.mvp.model.travellerDetails.StringPair;
import com.valvaro.bus.mvp.model.travellerDetails.TravellerFormState;
import com.valvaro.bus.mvp.view.BusContactDetailsView;
import com.valvaro.bus.mvp.view.BusTravellerDetailsView;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface TravellerContract {

    interface TravellerView extends LceView<BusUserCommunicationModel> {

        void showTravellerDetails(final List<TravellerFormState> travellers, final StringPair contactDetails);

        void showSavedProfile(final CentralTravellerProfileModelWrapper profile);

        void openPayment(final BusCheckOutRequest requestModel);

        /**
         * Takes an int resource id rather than message text.
         */
        void showErrorRes(int errorRes);
    }

    abstract class TravellerPresenter extends LcePresenter<TravellerContract.TravellerView, BusUserCommunicationModel> {

        /**
         * Receives the view objects themselves, not extracted values, so the presenter depends on
         * those view classes.
         */
        public abstract void saveTravellerDetails(final List<BusTravellerDetailsView> travellerViews, final BusContactDetailsView contactDetailsView);

        public abstract void setTravellerCount(int passengerCount);
    }
}
