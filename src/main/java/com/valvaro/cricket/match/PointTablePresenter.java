package com.valvaro.cricket.match;

import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.model.CricketSeriesPointTableModel;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw LcePresenter type, so the Object overrides forward to the typed overloads below by casting.
 */
public class PointTablePresenter extends LcePresenter {

    private CricketApi api;

    private String seriesId;

    @Override
    public boolean isEmpty(Object data) {
        // The cast assumes data is a List; any other type throws ClassCastException.
        return isEmpty((List) data);
    }

    @Override
    public Observable saveData(Object data) {
        return validateData((List) data);
    }

    public PointTablePresenter(String seriesId) {
        api = CricketApplication.getInstance().component().cricketApi();
        this.seriesId = seriesId;
    }

    @Override
    public Observable<List<CricketPointTableData>> fetchData() {
        return api.fetchSeriesPoints(seriesId).map(PointTableMapFunc.create(this));
    }

    List<CricketPointTableData> buildPointTable(CricketSeriesPointTableModel pointTableModel) {
        List<CricketPointTableData> list = new ArrayList<>();
        // A null model or empty rows gives an empty list with no header.
        if (pointTableModel != null && !StringUtils.isEmptyList(
                pointTableModel.rows)) {
            CricketPointTableData pointTableData = new CricketPointTableData();
            // View type 1 is the header row, flagged true; view type 2 holds all rows in one item.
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

    public boolean isEmpty(List<CricketPointTableData> list) {
        // Only null counts as empty, so an empty list is still treated as data.
        return list == null;
    }
}
