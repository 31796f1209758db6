/*
 * Fetches a series' points table through the injected CricketApi. The response is mapped by
 * PointTableMapFunc into a display list built by buildPointTable.
 */
package com.valvaro.cricket.match;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.model.CricketSeriesPointTableModel;
import com.valvaro.cricket.view.PointTableView;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a series' points table; saving forwards to validateData.
 */
public class PointTablePresenter extends LcePresenter<PointTableView, List<CricketPointTableData>> {

    private CricketApi api;

    private String seriesId;

    @Override
    public Observable<Boolean> saveData(List<CricketPointTableData> data) {
        return validateData(data);
    }

    public PointTablePresenter(String seriesId) {
        // The API comes from the application component, so CricketApplication must be initialized
        // before this presenter is constructed.
        api = CricketApplication.getInstance().component().cricketApi();
        this.seriesId = seriesId;
    }

    @Override
    public Observable<List<CricketPointTableData>> fetchData() {
        return api.fetchSeriesPoints(seriesId).map(PointTableMapFunc.create(this));
    }

    List<CricketPointTableData> buildPointTable(CricketSeriesPointTableModel pointTableModel) {
        List<CricketPointTableData> list = new ArrayList<>();
        // A null model or empty rows gives an empty list; otherwise there are two entries:
        // viewType 1 with data true, then viewType 2 carrying the rows.
        if (pointTableModel != null && !StringUtils.isEmptyList(
                pointTableModel.rows)) {
            CricketPointTableData pointTableData = new CricketPointTableData();
            pointTableData.viewType = 1;
            pointTableData.data = true;
            list.add(pointTableData);
            pointTableData = new CricketPointTableData();
            pointTableData.viewType = 2;
            pointTableData.data = pointTableModel.rows;
            list.add(pointTableData);
        }
        return list;
    }

    @Override
    public Observable<List<CricketPointTableData>> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> validateData(List<CricketPointTableData> list) {
        return null;
    }

    @Override
    public boolean isEmpty(List<CricketPointTableData> list) {
        // Only null counts as empty, so the empty list that buildPointTable can return is not
        // reported as empty here.
        return list == null;
    }
}
