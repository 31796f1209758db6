/*
 * Defines the MVP contract for booking and tracking a cab. The view extends the LCE view over cab
 * options responses, and the presenter extends the LCE presenter for that view. The view offers
 * display hooks for tracking updates, messages, progress and the booking outcome. The presenter
 * offers booking, validity checks, starting and stopping tracking, aborting, and driver and
 * vehicle details for the view to read.
 */
package com.valvaro.cabs.v2.contract;

import android.support.annotation.AnyRes;

import com.valvaro.cabs.data.ActionPair;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.TrackingCabResponse;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface CabTrackingContract {

    public interface TrackingView extends LceView<CabOptionsResponse> {

        void showTracking(TrackingCabResponse cabResponse);

        void showMessageRes(@AnyRes int resource);

        void showMessage(String message);

        void close();

        void onRetry();

        void openOrderReview(int option);

        void showOrderError(Throwable t);

        void showProgress();

        void hideProgress();

        void onBookingSuccess();

        void setAbortAllowed(boolean value);

        void dismissBookingAnimation();

        void onCancelBookingFailed();

        void updateBookingDescription(TrackingCabResponse cabResponse);

        /** Shows the given progress text resource while the booking is on its way. */
        void updateProgress(@AnyRes int progressRes);
    }


    /**
     * This abstract class is nested in an interface, so it is implicitly public and static;
     * subclasses must supply every abstract operation.
     */
    public abstract class Presenter extends LcePresenter<TrackingView, CabOptionsResponse> {

        public abstract void onStop();

        public abstract void stopTracking();

        public abstract boolean isValid(Object bookingInfo);

        /**
         * The Observable is raw, so callers get untyped items and must cast whatever it emits.
         */
        public abstract rx.Observable observeValidity(Object bookingInfo);

        public abstract rx.Observable<CabOptionsResponse> bookCab();

        public abstract rx.Observable<CabOptionsResponse> getBookingStream();

        public abstract void startTracking();

        public abstract void abortBooking();

        /** Whether the booking must go through even when it would otherwise be optional. */
        protected boolean mandatoryBooking;

        /**
         * Only stores the flag; subclasses read it through the protected field.
         */
        public void setMandatoryBooking(boolean mandatoryBooking) {
            this.mandatoryBooking = mandatoryBooking;
        }

        public abstract boolean isTracking();

        public abstract ActionPair getBookingCta();

        public abstract String getDriverName();

        public abstract String getDriverPhone();

        public abstract String getVehicleNumber();

        /**
         * The id of the current order.
         */
        public abstract long getCurrentOrderId();
    }
}
