/*
 * Loads the service availability slots for one category. fetchData builds a request from the
 * user's saved location and the category id and returns the HomeServicesApi call, while isEmpty
 * decides whether the response holds usable slot data. fetchCachedData and saveData return null.
 */
package com.valvaro.homeservices.homeservices.presenter;

import com.zalreto.controller.UserManager;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;

import rx.Observable;
import com.valvaro.homeservices.homeservices.view.AvailabilityView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

public class AvailabilityPresenter extends LcePresenter<AvailabilityView, HomeServicesAvailabilityResponseModel> {

    private static final String LOG_TAG = HomeServicesListPresenter.class.getSimpleName();

    /**
     * Taken from the application's component in the constructor, so
     * HomeServicesApplication.getInstance() must already be available at that point.
     */
    private HomeServicesApi presenter;
    /**
     * Sent unchanged as the "id" value: a string, where the list presenter sends an integer.
     */
    private String categoryId;

    public AvailabilityPresenter(String categoryId) {
        presenter = HomeServicesApplication.getInstance().component().homeServicesApi();
        this.categoryId = categoryId;
    }

    @Override
    public Observable<HomeServicesAvailabilityResponseModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<HomeServicesAvailabilityResponseModel> fetchData() {
        HashMap<String, Object> requestMap = new HashMap<>();
        // The location is read twice, once for latitude and once for longitude. Both values are
        // sent as strings; with no saved location both are 0, as the list presenter sends them.
        requestMap.put("lat", String.valueOf(UserManager.getInstance().getLocation() == null ? 0 : UserManager.getInstance().getLocation().lat));
        requestMap.put("long", String.valueOf(UserManager.getInstance().getLocation() == null ? 0 : UserManager.getInstance().getLocation().lon));
        requestMap.put("id", categoryId);
        return presenter.getAvailabilitySlots(requestMap);
    }

    @Override
    public boolean isEmpty(HomeServicesAvailabilityResponseModel response) {
        // A missing object at any level counts as empty, and so does a bean flagged as not valid.
        // A non-null slot list of size zero with isValid true is not empty by this check.
        return response == null ||
                response.homeServicesSlotResponseBeanModel == null ||
                response.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels == null ||
                !response.homeServicesSlotResponseBeanModel.isValid;
    }

    @Override
    public Observable<Boolean> saveData(HomeServicesAvailabilityResponseModel response) {
        return null;
    }

}
