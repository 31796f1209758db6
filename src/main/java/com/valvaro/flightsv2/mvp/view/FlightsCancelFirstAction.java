/*
 * Rx action that runs when the first CTA button is clicked. It ignores the emitted item, reads the
 * CTA at index 0 of the captured list and passes that CTA's action to onSortTypeSelected on the
 * stored view.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightsCancelCTA;
import com.valvaro.flightsv2.mvp.contract.SortTypeView;

import java.util.List;

import rx.functions.Action1;

final class FlightsCancelFirstAction implements Action1 {

    private final SortTypeView presenter;
    private final List list;

    private FlightsCancelFirstAction(SortTypeView presenter, List list){
        this.presenter = presenter;
        this.list = list;
    }

    public static Action1 create(SortTypeView presenter, List list){
        return new FlightsCancelFirstAction(presenter, list);
    }

    @Override
    public void call(Object o) {
        // The list is raw, so the element is cast. It must hold a FlightsCancelCTA at index 0.
        FlightsCancelCTA cta = (FlightsCancelCTA) list.get(0);
        presenter.onSortTypeSelected(cta.action);
    }
}
