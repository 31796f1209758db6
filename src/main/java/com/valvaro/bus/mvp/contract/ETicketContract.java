package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

/**
 * Pairs the e-ticket view with its presenter, which adds no methods of its own.
 */
public interface ETicketContract {
    interface ETicketView extends CityNameCallback, LceView<BusETicketResponseModel> {

        /**
         * An error reply from the server (its message, or null for a generic one) is shown as the
         * error state.
         */
        default void showErrorMessage(String message) {
            showError(new RuntimeException(message));
        }

        String getStringRes(@StringResId int messageId);

        /**
         * Adult and child passengers come as two separate lists.
         */
        void showPassengers(final List<BusETicketResponseModel.PassengerDetailsModel> passengerList,
                            final List<BusETicketResponseModel.PassengerDetailsModel> childList);
    }

    abstract class ETicketPresenter extends LcePresenter<ETicketView, BusETicketResponseModel> {}
}
