/*
 * Presenter for the slot-picking screen: fetchData builds a request map from the intent's item and
 * vendor ids plus the helper's current location and returns the service's slots observable, and
 * loadSlots turns a received HomeServicesV2Slots into an ordered list of ViewItemModel rows pushed
 * to the view through showSlots. HomeServicesV2Helper supplies the parameter names, the validity
 * check and the time-slot rows. The address row shows saveAddressResponse, which must be set
 * through the constructor or setSaveAddressResponse before loadSlots runs.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SlotsContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2HeaderItemModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SlotsPresenter extends SlotsContract.SlotsPresenter {
    /**
     * Source of the slots observable returned by fetchData.
     */
    private HomeServicesSlotsPresenter service;
    /**
     * May be null, in which case fetchData sends empty item and vendor ids.
     */
    private HomeServicesV2IntentModel intentModel;
    /**
     * Read and mutated on every loadSlots call; replaced by setSaveAddressResponse.
     */
    private HomeServicesV2SaveAddressResponseDataModel saveAddressResponse;
    private HomeServicesV2Helper helper;

    public SlotsPresenter(HomeServicesSlotsPresenter service, HomeServicesV2IntentModel slotsIntentModel, HomeServicesV2SaveAddressResponseDataModel saveAddressResponse) {
        this.service = service;
        this.intentModel = slotsIntentModel;
        helper = new HomeServicesV2Helper();
        this.saveAddressResponse = saveAddressResponse;
    }

    @Override
    public rx.Observable<HomeServicesV2Slots> fetchData() {
        // The location comes from the helper, not from intentModel; its latitude and longitude are
        // read directly, so a null location would throw NullPointerException.
        LocationModel location = helper.getCurrentLocation();
        String itemId = intentModel != null ? intentModel.itemId : "";
        String vendorId = intentModel != null ? intentModel.vendorId : "";
        // All four keys come from helper.getParamName with indexes 1 to 4, so the key names are
        // defined only in the helper.
        HashMap<String, Object> params = new HashMap<>();
        params.put(helper.getParamName(1), itemId);
        params.put(helper.getParamName(2), vendorId);
        params.put(helper.getParamName(3), location.latitude);
        params.put(helper.getParamName(4), location.longitude);
        // The service observable is passed through ObservableSchedulers.applyMainThreadSchedulers
        // and returned; nothing is subscribed here.
        return ObservableSchedulers.applyMainThreadSchedulers(service.getSlots(params));
    }

    @Override
    public rx.Observable<HomeServicesV2Slots> fetchCachedData() {
        return null;
    }

    @Override
    public rx.Observable<Boolean> saveData(HomeServicesV2Slots slots) {
        return null;
    }

    
    /**
     * Casts to HomeServicesV2Slots, so any other type throws ClassCastException; the result is
     * that of isEmpty, which is true when the helper rejects the slots.
     */
    public boolean validate(Object data) {
        return isEmpty((HomeServicesV2Slots) data);
    }


    /**
     * Inverse of helper.isSlotsValid.
     */
    public boolean isEmpty(HomeServicesV2Slots slots) {
        return !helper.isSlotsValid(slots);
    }

    public void setSaveAddressResponse(HomeServicesV2SaveAddressResponseDataModel saveAddressResponse) {
        this.saveAddressResponse = saveAddressResponse;
    }

    // Builds the rows of the slot screen: address, date header, dates, time header and time slots
    @Override
    public void loadSlots(HomeServicesV2Slots slots) {
        // Rows are added in a fixed order, and the view receives them as one list, so row
        // positions follow this order.
        List<ViewItemModel> slotItems = new ArrayList<>();
        ViewItemModel progressBarModel = new ViewItemModel();
        progressBarModel.viewType = 1;
        slotItems.add(progressBarModel);

        ViewItemModel addressItem = new ViewItemModel();
        addressItem.viewType = 2;
        // Sets the flag on the shared response object itself; throws NullPointerException if no
        // address response was set.
        saveAddressResponse.shouldHideSeparator = true;
        addressItem.viewData = saveAddressResponse;
        slotItems.add(addressItem);

        ViewItemModel dateTitleModel = new ViewItemModel();
        dateTitleModel.viewType = 3;
        HomeServicesV2HeaderItemModel dateHeader = new HomeServicesV2HeaderItemModel();
        // Without an attached view the header keeps a null title, but the row is still added.
        if (getView() != null) {
            dateHeader.headerTitle = getView().getSelectedDate();
        }
        dateTitleModel.viewData = dateHeader;
        slotItems.add(dateTitleModel);

        ViewItemModel slotDateItem = new ViewItemModel();
        slotDateItem.viewType = 4;
        slotDateItem.viewData = slots.homeServicesV2SlotDateList;
        // Flags the entry at selectedDatePosition in place; viewData above holds the same list, so
        // the date row sees the flags. The position must be a valid index into the date list.
        slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).isDateSelected = true;
        slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).isAutoScrollRequiredForDate = true;
        slotItems.add(slotDateItem);

        ViewItemModel timeTitleModel = new ViewItemModel();
        timeTitleModel.viewType = 3;
        HomeServicesV2HeaderItemModel dateTimeHeader = new HomeServicesV2HeaderItemModel();
        if (getView() != null) {
            dateTimeHeader.headerTitle = getView().getSelectedTime();
        }
        timeTitleModel.viewData = dateTimeHeader;
        slotItems.add(timeTitleModel);

        // Time rows come only from the selected date's time divisions; the helper converts them
        // into rows appended after the time header.
        List<HomeServicesV2SlotTimeDivision> homeServicesV2SlotTimeDivisionList = slots.homeServicesV2SlotDateList.get(slots.selectedDatePosition).homeServicesV2SlotTimeDivisionList;
        slotItems.addAll(helper.buildSlotTimeItems(homeServicesV2SlotTimeDivisionList));
        // If the view has detached, the built rows are discarded.
        if (getView() != null) {
            getView().showSlots(slotItems);
        }
    }

}
