package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

/**
 * Rx mapping function that hands each loaded model to the presenter's transformSeating.
 */
final class OnVisibleAction implements i.d.o {

    private final SeatSelectionPresenter presenter;

    private OnVisibleAction(SeatSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static i.d.o of(SeatSelectionPresenter presenter) {
        return new OnVisibleAction(presenter);
    }

    @Override
    public Object call(Object model) {
        return presenter.transformSeating((BusSeatingModelV2) model);
    }
}
