/*
 * LCE contract for entering traveller details against FlightsTravellersDetailsData. The view has
 * separate forms for adults, children and infants, shows booking details or a booking error, and
 * can refresh the traveller list. The presenter sets the travellers data and takes add and update
 * calls that each pair that data with one FlightTravellerDetails.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

import java.util.List;

public interface TravellersDetailsContract
{
    public interface TravellersDetailsView extends LceView<FlightsTravellersDetailsData> {
        void showAdultForm();

        void showChildForm();

        void showInfantForm();

        void showBookingDetails(FlightDetailsModel flightDetailsModel);

        void showBookingError(Throwable e);

        void refreshTravellers();
    }

    /**
     * It also starts a booking from a FlightInitBookingModel, submits the collected travellers,
     * and exposes them as separate adult, child and infant lists together with a booking model
     * through getBookingModel.
     */
    public static abstract class TravellersDetailsPresenter extends LcePresenter<TravellersDetailsView, FlightsTravellersDetailsData> {
        public abstract void initBooking(FlightInitBookingModel bookingModel);
        public abstract void setTravellersData(FlightsTravellersDetailsData data);
        public abstract void addTraveller(FlightsTravellersDetailsData data, FlightTravellerDetails flightTravellerDetails);
        public abstract void updateTraveller(FlightsTravellersDetailsData data, FlightTravellerDetails flightTravellerDetails);
        public abstract void submitTravellers();
        public abstract List<FlightTravellerDetails> getAdultTravellers();
        public abstract List<FlightTravellerDetails> getChildTravellers();
        public abstract List<FlightTravellerDetails> getInfantTravellers();
        public abstract FlightInitBookingModel getBookingModel();
    }
}
