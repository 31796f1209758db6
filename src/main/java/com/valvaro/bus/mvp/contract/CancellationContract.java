/*
 * Cancellation screen contract built on the generic LceView and LcePresenter types, with
 * BusCancellationDetailsResponseModel as the loaded content. loadCancellation hands the presenter
 * three inputs together: the list rows, the passenger and the journey parameters. The presenter
 * returns rows to the view through showCancellations. The view also turns string resource ids into
 * text when the presenter needs it.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.listeners.CityNameCallback;
import com.valvaro.bus.constants2.StringResId;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;
import com.valvaro.bus.models.BusJourneyParams;

import java.util.List;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface CancellationContract {
    interface CancellationView extends CityNameCallback, LceView<BusCancellationDetailsResponseModel> {

        /**
         * An error reply from the server (its message, or null for a generic one) is shown as the
         * error state.
         */
        default void showErrorMessage(String message) {
            showError(new RuntimeException(message));
        }

        /**
         * Resolves an id marked with StringResId to its text.
         */
        String getStringRes(@StringResId int messageId);

        void showCancellations(final List<BusCancellationBaseListModel> baseList);
    }

    abstract class CancellationPresenter extends LcePresenter<CancellationView, BusCancellationDetailsResponseModel> {
        /**
         * All three inputs arrive in one call, so a caller must have the rows, the passenger and
         * the journey parameters ready together.
         */
        public abstract void loadCancellation(
                final List<BusCancellationBaseListModel> baseList,
                final BusCancellationPassenger passenger,
                final BusJourneyParams journeyParams);
    }
}
