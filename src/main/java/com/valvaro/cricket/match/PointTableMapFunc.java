/*
 * Rx map step used in PointTablePresenter.fetchData. It turns the fetched series points model into
 * the display list by calling the presenter's buildPointTable, so the conversion logic stays in
 * the presenter and this class only links it into the map call.
 */
package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.model.CricketSeriesPointTableModel;

import rx.functions.Func1;

import java.util.List;

final class PointTableMapFunc implements Func1<CricketSeriesPointTableModel, List<CricketPointTableData>> {

    private final PointTablePresenter presenter;

    private PointTableMapFunc(PointTablePresenter presenter) {
        this.presenter = presenter;
    }

    static Func1<CricketSeriesPointTableModel, List<CricketPointTableData>> create(PointTablePresenter presenter) {
        return new PointTableMapFunc(presenter);
    }

    @Override
    public List<CricketPointTableData> call(CricketSeriesPointTableModel cricketSeriesPointTableModel) {
        return presenter.buildPointTable(cricketSeriesPointTableModel);
    }
}
