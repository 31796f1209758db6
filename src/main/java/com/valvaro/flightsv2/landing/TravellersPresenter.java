/*
 * Mosby MVP contract for the traveller picker: each adjust method takes a signed step and reports
 * whether the counts changed.
 */
package com.valvaro.flightsv2.landing;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.view.FlightsFilterView;

public interface TravellersPresenter extends MvpPresenter<FlightsFilterView> {
    boolean adjustAdults(int i);

    boolean adjustChildren(int i);

    boolean adjustInfants(int i);

    TravellersCountData getCounts();
}
