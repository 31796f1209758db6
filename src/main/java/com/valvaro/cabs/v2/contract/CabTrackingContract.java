package com.valvaro.cabs.v2.contract;

import android.support.annotation.AnyRes;

import com.valvaro.cabs.data.ActionPair;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.TrackingCabResponse;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

/**
 * Pairs the tracking screen with its presenter; the view's LCE content type is CabOptionsResponse,
 * while live position updates come through showTracking.
 */
public interface CabTrackingContract {

    public interface TrackingView extends LceView<CabOptionsResponse> {

        void setSharingEnabled(boolean enabled);

        void showTracking(TrackingCabResponse cabResponse);

        /**
         * Takes a string resource id, whereas showMessage takes literal text.
         */
        void showMessageRes(@AnyRes int resource);

        void showMessage(String message);

        void close();

        void openDialer();

        void openChat();
        void showCabDetails(TrackingCabResponse cabDetails);

        void showTrackingError(Throwable e);

        void showProgressRes(int id);
    }


    public abstract class Presenter extends LcePresenter<TrackingView, CabOptionsResponse> {

        public abstract void onStart();

        public abstract void onStop();

        public abstract void stopTracking();

        public abstract boolean isTracking();

        public abstract ActionPair getBookingInfo();

        public abstract String getDriverName();

        public abstract String getDriverPhone();

        public abstract String getVehicleNumber();

        /**
         * Estimated arrival as a duration in milliseconds.
         */
        public abstract long getEtaMillis();
    }
}
