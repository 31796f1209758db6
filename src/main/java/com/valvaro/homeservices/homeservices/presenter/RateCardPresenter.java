/*
 * Loads the rate card for a home service, and the constructor used decides what the request holds.
 * Built from a plain service id, only that id is sent; built from an intent model, its item id and
 * vendor id are sent instead. fetchData adds the user's location and wraps the api call with
 * ObservableSchedulers.applyMainThreadSchedulers. Whether a response is empty is decided by
 * HomeServicesHelper.isRateCardEmpty.
 */
package com.valvaro.homeservices.homeservices.presenter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;

import rx.Observable;
import com.valvaro.homeservices.homeservices.view.RateCardView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

/**
 * Rate Card Presenter to respond to display rate card in home services module
 */
public class RateCardPresenter extends LcePresenter<RateCardView, HomeServicesRateCardModel> {

    private static final String LOG_TAG = RateCardPresenter.class.getSimpleName();

    private static final String LAT_KEY = "lat";
    private static final String LONG_KEY = "long";
    private static final String ID_KEY = "id";

    private HomeServicesApi service;
    private int serviceId;
    /**
     * Null when the presenter is built from a service id; fetchData checks it to choose which
     * fields to send.
     */
    private HomeServicesV2IntentModel intentModel;

    public RateCardPresenter(int serviceId) {
        this.serviceId = serviceId;
        this.service = HomeServicesApplication.getInstance().component().homeServicesApi();
    }
    /**
     * On this path serviceId keeps its default of 0, but it is never sent because intentModel is
     * set.
     */
    public RateCardPresenter(HomeServicesV2IntentModel intentModel) {
        this.intentModel = intentModel;
        this.service = HomeServicesApplication.getInstance().component().homeServicesApi();
    }

    @Override
    public Observable<HomeServicesRateCardModel> fetchData() {
        // The result is used without a null check, so getUserLocation must return a location.
        UserLocation loc = StringUtils.getUserLocation();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put(LAT_KEY, String.valueOf(loc.lat));
        requestMap.put(LONG_KEY, String.valueOf(loc.lon));
        // For example, new RateCardPresenter(12) sends id 12 and no vendorId.
        if(intentModel==null)
            requestMap.put(ID_KEY, serviceId);
        else{
            requestMap.put(ID_KEY, intentModel.itemId);
            requestMap.put("vendorId", intentModel.vendorId);
        }
        return ObservableSchedulers.applyMainThreadSchedulers(service.getRateCard(requestMap));
    }

    @Override
    public Observable<HomeServicesRateCardModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HomeServicesRateCardModel response) {
        return null;
    }

    @Override
    public boolean isEmpty(HomeServicesRateCardModel response) {
        return HomeServicesHelper.isRateCardEmpty(response);
    }
}
