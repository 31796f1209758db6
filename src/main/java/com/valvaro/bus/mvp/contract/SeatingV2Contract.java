/*
 * Seat-map contract for BusSeatingModelV2, where seats can be grouped and filtered by price. The
 * presenter handles taps together with the current price filters. It toggles and applies price
 * filters over a price-keyed seat map, groups seats by row or by price, and finishes with
 * onContinue. The view shows price filters, seat states, the selection summary and berth counts.
 * It opens boarding points or checkout with a BusCheckOutRequest.
 */
package com.valvaro.bus.mvp.contract;

import android.util.SparseArray;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants.seat.AdapterViewType;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusSeatPriceFilterModel;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

import java.util.HashMap;
import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface SeatingV2Contract {

    interface SeatingV2View extends CityNameCallback, LceView<BusSeatingModelV2> {

        /**
         * An error reply from the server (its message, or null for a generic one) is shown as the
         * error state.
         */
        default void showErrorMessage(String message) {
            showError(new RuntimeException(message));
        }
        void openBoardingPoints(final BusCityPointRequest request, final BusCheckOutRequest checkOutRequest,
                            int type);

        String getStringRes(@StringResId int messageId);

        /**
         * The fare is passed as a String here but as an int in showSeatSummary.
         */
        void onSeatsConfirmed(final int seatCount, final String totalFare);

        void openCheckout(final BusCheckOutRequest checkoutInfo);

        void showSeatInfo(String value);

        void showSeatLimitExceeded();

        void updateSeatState(final BusSeatingModelV2.BusSeat model, final String stateFlag);

        void updateSelectionSummary(final String seatNames, final String totalFare, final int seatCount);

        void setSeatLimitReached(boolean isReached);

        /**
         * The map is keyed by Double. applyPriceFilter takes a map of the same shape, so one
         * grouping can be passed to both.
         */
        void setSeatsByPrice(HashMap<Double, List<BusSeatingModelV2.BusSeat>> groupMaps);

        void showPriceFilters(List<BusSeatPriceFilterModel> filterItems);

        void onFilterDeselected(BusSeatPriceFilterModel model, final int position);

        void showBerthSeatCount(final int lowerCount, final int upperCount);

        String getDefaultFilterText();

        void showSeatSummary(final int totalSeats, final int totalFare);
    }

    abstract class SeatingV2Presenter extends LcePresenter<SeatingV2Contract.SeatingV2View, BusSeatingModelV2> {

        /**
         * Unlike the first seating contract, a tap carries the current price filter list instead
         * of an adapter position.
         */
        public abstract void onSeatTapped(final String layoutId, final BusSeatingModelV2.BusSeat model, final List<BusSeatPriceFilterModel> priceFilters);

        public abstract void applyPriceFilter(final HashMap<Double, List<BusSeatingModelV2.BusSeat>> sortedSeats, final BusSeatPriceFilterModel filterModel);

        /**
         * The AdapterViewType annotation limits the result. It depends only on row and column,
         * with no upper-or-lower flag.
         */
        @AdapterViewType
        public abstract int calculateSeatIndex(final int row, final int column);

        /**
         * Declares a checked Exception that callers must handle. selectSeatsOfCount instead takes
         * the limit as an argument and declares no exception.
         */
        public abstract void selectSeats(final List<BusSeatingModelV2.BusSeat> selectedSeats) throws Exception;

        public abstract void onContinue();

        public abstract BusSeatingModelV2 transformSeating(final BusSeatingModelV2 model);

        public abstract void loadSeating(final BusCheckOutRequest request);

        public abstract void selectSeatsOfCount(final List<BusSeatingModelV2.BusSeat> selectedSeats, int maxSeaLimit);

        public abstract void togglePriceFilter(final List<BusSeatPriceFilterModel> priceFilters, final BusSeatPriceFilterModel priceFilter);

        /**
         * Both grouping methods return a SparseArray keyed by int, unlike the Double-keyed map
         * passed to setSeatsByPrice.
         */
        public abstract SparseArray<List<BusSeatingModelV2.BusSeat>> groupSeatsByRow(final BusSeatingModelV2 seatingModel);

        public abstract String buildPriceLabel(final List<BusSeatPriceFilterModel> filterItems);

        public abstract com.valvaro.bus.mvp.model.ValueBean getSeatingConfig();

        public abstract SparseArray<List<BusSeatingModelV2.BusSeat>> groupSeatsByPrice(double maxSeatPrice);
    }
}
