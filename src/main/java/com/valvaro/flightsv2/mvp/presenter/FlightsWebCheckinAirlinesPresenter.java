/*
 * LCE presenter for the web check-in airlines list. fetchData asks the WebCheckinTracker for the
 * airlines, with ObservableSchedulers' main-thread schedulers applied. isEmpty and saveData
 * delegate to isEmptyModel and observeModel. A model passed to setAirlinesModel is kept separately
 * and is used only for the airline count text.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;
import com.valvaro.flightsv2.mvp.view.FlightsWebCheckinAirlinesView;
import in.garmefen.mvp.lce.LcePresenter;

import rx.Observable;

public class FlightsWebCheckinAirlinesPresenter  extends LcePresenter<FlightsWebCheckinAirlinesView, FlightsWebCheckinAirlinesModel>
{
    private WebCheckinTracker repository;
    private FlightsWebCheckinAirlinesModel airlinesModel;

    @Override
    public boolean isEmpty(FlightsWebCheckinAirlinesModel data) {
        return isEmptyModel((FlightsWebCheckinAirlinesModel) data);
    }

    @Override
    public Observable<Boolean> saveData(FlightsWebCheckinAirlinesModel data) {
        return observeModel((FlightsWebCheckinAirlinesModel) data);
    }

    public FlightsWebCheckinAirlinesPresenter(WebCheckinTracker repository) {
        this.repository = repository;
    }

    @Override
    public Observable<FlightsWebCheckinAirlinesModel> fetchData() {
        return ObservableSchedulers.applyMainThreadSchedulers(repository.fetchWebCheckinAirlines());
    }

    @Override
    public Observable<FlightsWebCheckinAirlinesModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> observeModel(FlightsWebCheckinAirlinesModel data) {
        return null;
    }

    public boolean isEmptyModel(FlightsWebCheckinAirlinesModel model) {
        // The model counts as empty when it is null or when StringUtils.isEmptyList reports its
        // airlines list empty.
        return StringUtils.isNull(model)
            || StringUtils.isEmptyList(model.airlines);
    }

    public void setAirlinesModel(FlightsWebCheckinAirlinesModel model) {
        this.airlinesModel = model;
    }

    public String getAirlinesCountText() {
        // Gives the list size as text, for example "3" for three airlines and "0" for an empty
        // list, and "NA" when no model has been set or its airlines list is null.
        return StringUtils.isNotNull(airlinesModel) && StringUtils.isNotNull(airlinesModel.airlines) ? "" + airlinesModel.airlines.size() : "NA";
    }
}
