/*
 * Rx action for the second CTA button. It ignores the emitted item and passes the action of the
 * CTA at index 1 of the captured list to onSortTypeSelected.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightsCancelCTA;
import com.valvaro.flightsv2.mvp.contract.SortTypeView;

import java.util.List;

import rx.functions.Action1;

final class FlightsCancelSecondAction implements Action1 {

    private final SortTypeView presenter;
    private final List list;

    private FlightsCancelSecondAction(SortTypeView presenter, List list){
        this.presenter = presenter;
        this.list = list;
    }

    public static Action1 create(SortTypeView presenter, List list){
        return new FlightsCancelSecondAction(presenter, list);
    }

    @Override
    public void call(Object o) {
        // Only subscribed when the list has more than one entry, so index 1 exists when the action
        // is attached.
        FlightsCancelCTA cta = (FlightsCancelCTA) list.get(1);
        presenter.onSortTypeSelected(cta.action);
    }
}
