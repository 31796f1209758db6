/*
 * Pairs an LCE view for FlightETicketModel, which adds showETicket, with an abstract LcePresenter
 * typed on that view and model; ETicketPresenterImpl extends that presenter.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FlightETicketModel;
import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface ETicketContract
{
    public interface ETicketView extends LceView<FlightETicketModel> {

        void showETicket(FlightETicketModel eTicket);
    }

    public static abstract class ETicketPresenter extends LcePresenter<ETicketView, FlightETicketModel> {}
}
