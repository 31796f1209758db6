/*
 * Declares the checkout screen's contract: a CheckoutView that shows car listings, the checkout
 * form, vendor contact and per-car errors, and an abstract CheckoutPresenter that drives it. The
 * presenter extends LcePresenter typed on OutstationV2ListingResponseModel, so the listing
 * response is the data type the Lce base classes carry. Car selection, cab authentication, contact
 * and detail submission, and building the checkout request are presenter entry points, and their
 * outcomes reach the user through the view's show methods.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2InitiateCheckoutRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.viewstate.ListingViewState;

import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;

public interface OutstationV2CheckoutContract {

    /**
     * Besides the LceView methods, the view also receives onListingLoaded from
     * OutstationV2ListingCallback, so every implementation has to handle both.
     */
    interface CheckoutView extends LceView<OutstationV2ListingResponseModel>, OutstationV2ListingCallback {
        void showEmptyCars();

        ListingViewState getNavigator();

        void showCheckoutForm();

        void showCheckoutError(Throwable throwable);

        void hideCheckoutProgress();

        void showCarDetails(OutstationV2CarListingData car);

        void showVendorConnect(OutstationV2ConnectVendorModel connectVendorModel, OutstationV2CarListingData car);

        void showMessage(String message);

        void showCarError(Throwable throwable, OutstationV2CarListingData car);

        void showMessageError(Throwable throwable, String message);

        void showCarSelected(OutstationV2CarListingData car);

        String getStringForCode(int errorCode);
    }

    abstract class CheckoutPresenter extends LcePresenter<CheckoutView, OutstationV2ListingResponseModel> {
        public abstract void selectCar(long carId, OutstationV2CarListingData carListingData);

        public abstract void loadCheckout();

        public abstract void handleCabAuth(AuthToken authToken);

        public abstract void submitContact(String name, String phone);

        public abstract void submitDetails(String name, String email, String phone);

        /**
         * Takes the cab auth string together with the car id, a filter time and that car's listing
         * data.
         */
        public abstract void confirmCarSelection(String cabAuth, long carId, long filterTime, OutstationV2CarListingData carListingData);

        /**
         * Returns the request model instead of sending it, built from the user's search, the
         * chosen car and a source string.
         */
        public abstract OutstationV2InitiateCheckoutRequestModel buildCheckoutRequest(OutstationV2UserSearchModel searchModel, OutstationV2CarListingData car, String source);

        public abstract CabAuthParams.UserPreFillData getUserPrefill(OutstationV2ConnectVendorModel connectVendorModel);
    }
}
