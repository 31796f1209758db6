package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.models.BusBookingsData;

import java.util.HashMap;
import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

/**
 * Pairs the bookings view with its presenter.
 */
public interface BookingsContract {


    interface BookingsView extends CityNameCallback, LceView<BusBookingsData> {

        /**
         * An error reply from the server (its message, or null for a generic one) is shown as the
         * error state.
         */
        default void showErrorMessage(String message) {
            showError(new RuntimeException(message));
        }
        /**
         * Journey details arrive grouped under integer keys, each key mapping to a list.
         */
        void showJourneyDetails(final HashMap<Integer, List<BusBookingsData.JourneyDetail>> journeyDetails);
    }

    public abstract class BookingsPresenter extends LcePresenter<BookingsView, BusBookingsData> {
        public abstract void loadBookings(BusBookingsData bookings);
    }
}
