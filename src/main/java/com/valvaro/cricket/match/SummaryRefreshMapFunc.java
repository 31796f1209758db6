package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketSummaryModel;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps the refreshed summary into list items through the same mapSummaries step that polling uses.
 */
final class SummaryRefreshMapFunc implements Func1 {

    private final CricketPresenter presenter;

    private SummaryRefreshMapFunc(CricketPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CricketPresenter presenter) {
        return new SummaryRefreshMapFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.mapSummaries((List<CricketSummaryModel>) object);
    }
}
