/*
 * LCE contract for a cancellation status: the view adds an empty state and a status display, and
 * the presenter adds onStatusLoaded, which takes a FlightsCancelStatus that is already loaded.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FlightsCancelStatus;
import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface FlightsCancelContract
{
    public interface FlightsCancelView extends LceView<FlightsCancelStatus>
    {
        void showEmptyState();

        void showCancelStatus(FlightsCancelStatus viewModel);
    }

    public static abstract class FlightsCancelPresenter extends LcePresenter<FlightsCancelView, FlightsCancelStatus> {
        public abstract void onStatusLoaded(FlightsCancelStatus loaded);
    }
}
