package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketSummaryModel;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps the raw polled summary list into view items through the presenter.
 */
final class SummaryMapFunc implements Func1 {

    private final CricketPresenter presenter;

    private SummaryMapFunc(CricketPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CricketPresenter presenter) {
        return new SummaryMapFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.mapSummaries((List<CricketSummaryModel>) object);
    }
}
