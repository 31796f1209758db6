/*
 * Seat-map contract for BusSeatingModel, built on LceView and LcePresenter. The presenter reacts
 * to taps and long presses, and it tracks selection and the seat limit while it changes seats and
 * berths. The view repaints a seat by a state flag, updates the boarding, dropping and seat-count
 * summary, and switches the proceed control on or off. A BusCheckOutRequest comes in through
 * loadSeating and goes out through saveCheckout and buildCityPointRequest.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants.seat.AdapterViewType;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface SeatingContract {

    interface SeatingView extends CityNameCallback, LceView<BusSeatingModel> {
        /**
         * Takes both requests together: the checkout request and the city-point request that
         * buildCityPointRequest derives from it.
         */
        void showBoardingPoints(final BusCityPointRequest request, final BusCheckOutRequest checkOutRequest);

        String getStringRes(@StringResId int messageId);

        void showSeatLimitReached();

        void showSeatSummary(final int seatCount, final String droppingPoint);

        void showToast(String value);

        void showMessage(String value);

        /**
         * stateFlag is a free String, so the view and the presenter must use the same flag values.
         */
        void setSeatState(final BusSeatingModel.BusSeat model, final String stateFlag);

        void updateSummary(final String boardingPoint, final String droppingPoint, final int seatCount);

        void setProceedEnabled(boolean isEnabled);

        void showError(String message);

    }

    abstract class SeatingPresenter extends LcePresenter<SeatingContract.SeatingView, BusSeatingModel> {
        public abstract String getBoardingPoint();

        public abstract String getDroppingPoint();

        /**
         * A tap and a long press take the same arguments: the layout id, the seat and its adapter
         * position.
         */
        public abstract void onSeatTapped(final String layoutId, final BusSeatingModel.BusSeat model, final int position);

        public abstract boolean isSeatSelectionEnabled();

        public abstract boolean isSeatLimitReached();

        public abstract void highlightSeat(final BusSeatingModel.BusSeat model);

        public abstract void unlockSeat(final BusSeatingModel.BusSeat model);

        public abstract void selectSeat(final BusSeatingModel.BusSeat originalbusSeat);

        public abstract void deselectSeat(final BusSeatingModel.BusSeat originalSeat);

        public abstract void setSeatSelected(final BusSeatingModel.BusSeat model, final boolean isSelected);

        public abstract void selectSeats(final List<BusSeatingModel.BusSeat> rowList, final int handicapped);

        /**
         * The AdapterViewType annotation limits the returned int to its view types. The type is
         * chosen from the row, the column and the upper-or-lower flag.
         */
        @AdapterViewType
        public abstract int calculateSeatIndex(final int row, final int column, final boolean isUpper);

        public abstract void onSeatLongPressed(final String layoutId, final BusSeatingModel.BusSeat model, final int position);

        public abstract BusSeatingModel transformSeating(final BusSeatingModel model);

        public abstract void proceed();

        public abstract void loadSeating(final BusCheckOutRequest request);

        public abstract void selectSeatWithType(final BusSeatingModel.BusSeat model, @AdapterViewType final int type);

        public abstract void markSeatBooked(final BusSeatingModel.BusSeat model);

        /**
         * Declares a checked Exception, so every caller must catch or rethrow it; selectBerthAt
         * does the same.
         */
        public abstract void selectSeatsAt(final List<BusSeatingModel.BusSeat> selectedSeats, final boolean isUpper, final int type, final char column) throws Exception;

        public abstract void toggleBerth(final BusSeatingModel.SeatBerth model);

        public abstract void deselectBerth(final BusSeatingModel.SeatBerth model);

        public abstract void selectBerth(final BusSeatingModel.SeatBerth model);

        public abstract void selectBerthAt(final BusSeatingModel.SeatBerth seatBerth, final char type) throws Exception;

        public abstract void saveCheckout(final BusCheckOutRequest request);

        public abstract BusCityPointRequest buildCityPointRequest(final BusCheckOutRequest checkoutInfo);
    }
}
