/*
 * Contract for the bookings screen, whose Lce data is the bookings response; loadBookings splits
 * that response and the view shows it per tab.
 */
package com.valvaro.outstationv2.mvp.contract;

import android.util.SparseArray;

import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

public interface OutstationV2MyBookingsContract {

    interface MyBookingsView extends LceView<OutstationV2MyBookingsResponseModel> {
        void selectTab(int tripSelected);

        /**
         * In the presenter shown here, the keys are tab indices: 0 is upcoming, 1 is completed and
         * 2 is cancelled.
         */
        void showBookingsByTab(SparseArray<OutstationV2MyBookingsResponseModel.BookingsData> bookingsList);
    }

    abstract class MyBookingsPresenter extends LcePresenter<MyBookingsView, OutstationV2MyBookingsResponseModel> {
        public abstract void loadBookings(OutstationV2MyBookingsResponseModel myBookingsModel);
    }
}
