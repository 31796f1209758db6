/*
 * Requests the sub category listing for one service within a super category. fetchData builds a
 * request map from the user's location, the service id and the super category id, and returns
 * HomeServicesApi.getListing. The presenter provides no cached data and saves nothing.
 */
package com.valvaro.homeservices.homeservices.presenter;

import com.zalreto.controller.UserManager;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;

import rx.Observable;
import com.valvaro.homeservices.homeservices.view.ListingView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

/**
 * Presenter to respond to sub category display in home services module
 */
public class HomeServicesListPresenter extends LcePresenter<ListingView, HomeServicesListModel> {

    private HomeServicesApi service;

    private static final String LAT_KEY = "lat";
    private static final String LONG_KEY = "long";
    private static final String ID_KEY = "id";
    private static final String SUPER_CATEGORY_ID_KEY = "superCategoryId";
    
    /**
     * Set from the constructor's categoryId argument and sent as the "id" value.
     */
    private int serviceId;
    private String superCategoryId;

    public HomeServicesListPresenter(int categoryId, String superCategoryId) {
        this.serviceId = categoryId;
        this.superCategoryId = superCategoryId;
        service = HomeServicesApplication.getInstance().component().homeServicesApi();
    }

    @Override
    public Observable<HomeServicesListModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<HomeServicesListModel> fetchData() {
        HashMap<String, Object> requestMap = new HashMap<>();
        // With no saved location both coordinates are the double 0, so the request carries "0.0"
        // for each.
        double lat = UserManager.getInstance().getLocation() == null ? 0 : UserManager.getInstance().getLocation().lat;
        double lon = UserManager.getInstance().getLocation() == null ? 0 : UserManager.getInstance().getLocation().lon;
        requestMap.put(LAT_KEY, String.valueOf(lat));
        requestMap.put(LONG_KEY, String.valueOf(lon));
        // Put into the map as a boxed Integer, while the coordinates go in as strings;
        // superCategoryId is added as it is, including when it is null.
        requestMap.put(ID_KEY, serviceId);
        requestMap.put(SUPER_CATEGORY_ID_KEY, superCategoryId);
        return service.getListing(requestMap);
    }

    @Override
    public boolean isEmpty(HomeServicesListModel response) {
        // Returns false for every response, null included.
        return false;
    }

    @Override
    public Observable<Boolean> saveData(HomeServicesListModel response) {
        return null;
    }
}
