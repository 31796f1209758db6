/*
 * Adapts SeatSelectionPresenter.transformSeating into an untyped RxJava Func1, so that fetchData
 * can map each fetched layout through it after casting the input to BusSeatingModelV2.
 */
package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

final class OnVisibleAction implements rx.functions.Func1 {

    private final SeatSelectionPresenter presenter;

    private OnVisibleAction(SeatSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 of(SeatSelectionPresenter presenter) {
        return new OnVisibleAction(presenter);
    }

    @Override
    public Object call(Object model) {
        return presenter.transformSeating((BusSeatingModelV2) model);
    }
}
