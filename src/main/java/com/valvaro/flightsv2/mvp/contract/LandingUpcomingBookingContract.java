/*
 * LCE contract typed on FlightsLandingUpcomingBooking; neither the view nor the abstract presenter
 * adds any method to its LCE base.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;
import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface LandingUpcomingBookingContract
{
    public interface LandingUpcomingBookingView extends LceView<FlightsLandingUpcomingBooking> {
    }

    public static abstract class LandingUpcomingBookingPresenter extends LcePresenter<LandingUpcomingBookingView, FlightsLandingUpcomingBooking> {}
}
