/*
 * Lets the user pick a boarding point and then a dropping point for a bus, writing each choice
 * into the BusCheckOutRequest passed in. loadCityPoints stores both lists from the response and
 * shows boarding points first. It falls back to drop points, or finishes the picker activity when
 * both lists are empty. onPointSelected records the chosen point, sends an analytics event, and
 * then either moves on to drop points or ends the flow. With mode 1 the presenter uses different
 * analytics action ids and ends through showDroppingPoints instead of showBoardingPoints.
 */
package com.valvaro.bus.mvp.filter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.activities.BusCityPointPickerActivity;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.contract.CityPointsContract;
import com.valvaro.bus.mvp.data.CityPointsRepository;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.BusCityPointsData;
import com.valvaro.bus.mvp.model.BusCityPointsData.BusCityData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BusCityPointPresenter extends CityPointsContract.CityPointsPresenter {

    private static final String TAG = BusCityPointPresenter.class.getSimpleName();

    private CityPointsRepository repository;

    private BusCheckOutRequest checkOutRequest;

    private BusCityPointRequest request;

    private List<BusCityData> boardingPoints;

    private List<BusCityData> dropPoints;

    /**
     * 1 selects the alternative analytics ids and ending; any other value uses the default path.
     */
    private int mode;

    public BusCityPointPresenter(CityPointsRepository repository,
                                 BusCityPointRequest request,
                                 BusCheckOutRequest checkOutRequest,
                                 int mode) {
        this.repository = repository;
        this.request = request;
        // Immediately replaced by the caller's request on the next line, so the presenter mutates
        // the caller's own object.
        this.checkOutRequest = new BusCheckOutRequest();
        this.checkOutRequest = checkOutRequest;
        this.mode = mode;
    }

    @Override
    public Observable<BusCityPointsData> fetchData() {
        return repository.fetchCityPoints(request);
    }

    @Override
    public boolean isEmpty(BusCityPointsData response) {
        return checkErrorResponse(response);
    }

    @Override
    public Observable<BusCityPointsData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BusCityPointsData response) {
        return null;
    }

    public boolean checkErrorResponse(BusCityPointsData response) {
        // Null response is tested first, so errFlag and data are read only on a non-null response.
        return StringUtils.isNull(response) || response.errFlag ||
                StringUtils.isNull(response.data) ? true : false;
    }

    @VisibleForTesting(otherwise = 4)
    @Override
    public void onError(BusCityPointsData response) {
        BusCityPointPresenter.this.handleError(response);
    }

    /**
     * Method that gets called when a city point is selected.
     *
     * @param item            the clicked item
     * @param isBoardingPoint whether the clicked item is a boarding point
     */
    public void onPointSelected(BusCityData item, boolean isBoardingPoint) {

        // After a boarding pick, drop points are shown if loadCityPoints stored any; otherwise the
        // flow ends. Example: 3 boarding and 0 drop points means one boarding tap goes straight to
        // proceedToCheckout.
        if (isBoardingPoint) {
            if(mode == 1) {
                setBoardingPoint(item, R.string.tz_bus_bp_dp_boarding_point_selected);
            } else {
                setBoardingPoint(item, R.string.tz_bus_boarding_point_selected);
            }
            if (!StringUtils.isEmptyList(dropPoints)) {
                showDropPoints(dropPoints);
            } else {
                proceedToCheckout();
            }
        } else {
            // A drop pick always ends the flow, since it is the last choice.
            if(mode == 1) {
                setDroppingPoint(item, R.string.tz_bus_bp_dp_drop_point_selected);
            } else {
                setDroppingPoint(item, R.string.tz_bus_drop_point_selected);
            }
            proceedToCheckout();
        }
    }

    /**
     * Mode 1 hands the filled request to showDroppingPoints; other modes use returnCheckOut, which
     * passes it to showBoardingPoints.
     */
    private void proceedToCheckout() {
        if(mode == 1) {
            getView().showDroppingPoints(checkOutRequest);
        } else {
            returnCheckOut();
        }
    }

    /**
     * Display City points.
     *
     * @param response the city points response
     */
    @Override
    public void loadCityPoints(BusCityPointsData response) {
        if (!StringUtils.isNull(response) && !StringUtils.isNull(response.data)) {
            // These fields are what onPointSelected later checks, so loadCityPoints must run
            // before any selection.
            boardingPoints = StringUtils.isEmptyList(response.data.boardingPoints) ? new ArrayList<BusCityData>() : response.data.boardingPoints;
            dropPoints = StringUtils.isEmptyList(response.data.dropPoints) ? new ArrayList<BusCityData>() : response.data.dropPoints;
            if (!StringUtils.isEmptyList(boardingPoints)) {
                showBoardingPoints(boardingPoints);
            } else if (!StringUtils.isEmptyList(dropPoints)) {
                showDropPoints(dropPoints);
            } else {
                // The cast assumes the view is a BusCityPointPickerActivity; any other view type
                // would throw ClassCastException.
                if (getView() != null) {
                    ((BusCityPointPickerActivity) getView()).finish();
                }
            }
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void showBoardingPoints(List<BusCityData> boardingPoints) {
        if (getView() != null) {
            getView().showBoardingCities(boardingPoints);
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void showDropPoints(List<BusCityData> dropPoints) {
        if (getView() != null) {
            getView().showDroppingCities(dropPoints);
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void returnCheckOut() {
        if (getView() != null && checkOutRequest != null) {
            getView().showBoardingPoints(checkOutRequest);
        }
    }

    @VisibleForTesting(otherwise = 4)
    public void handleError(BusCityPointsData response) {
        if (getView() != null && response != null) {
            if (response.errFlag && !StringUtils.isBlank(response.errMsg)) {
                getView().showErrorMessage(response.errMsg);
            } else if (StringUtils.isNull(response.data)) {
                // Missing data without a usable server message shows a string the view looks up
                // itself.
                getView().showErrorMessage(getView().getStringRes(8));
            } else {
                getView().showErrorMessage(null);
            }

        } else {
            super.onError(null);
        }

    }

    /**
     * The analytics event is sent before the id is parsed, so an item.id that is not a decimal
     * long throws NumberFormatException after the event. It also leaves boardingPoint as a new
     * CityPoint with no other fields set. item.time is formatted as minutes for the event.
     */
    private void setBoardingPoint(BusCityData item, int action) {
        BusJourneyParams eventMeta = new BusJourneyParams(action, "bus_boarding_point",
                "", checkOutRequest.busName, item.name,
                AppUtils.formatTimeFromMinutes(String.valueOf(item.time)));
        BusAnalytics.sendBusEvent(eventMeta);
        checkOutRequest.boardingPoint = new BusCheckOutRequest.CityPoint();
        checkOutRequest.boardingPoint.id = Long.parseLong(item.id);
        checkOutRequest.boardingPoint.name = item.name;
        checkOutRequest.boardingPoint.address = item.address;
        checkOutRequest.boardingPoint.contactNumbers = item.contactNumbers;
    }

    /**
     * Mirrors setBoardingPoint for the dropping point, with the same order of event first and
     * parse second.
     */
    private void setDroppingPoint(BusCityData item, int action) {
        BusJourneyParams eventMeta = new BusJourneyParams(action, "bus_drop_point",
                "", checkOutRequest.busName, item.name,
                AppUtils.formatTimeFromMinutes(String.valueOf(item.time)));
        BusAnalytics.sendBusEvent(eventMeta);
        checkOutRequest.droppingPoint = new BusCheckOutRequest.CityPoint();
        checkOutRequest.droppingPoint.id = Long.parseLong(item.id);
        checkOutRequest.droppingPoint.name = item.name;
        checkOutRequest.droppingPoint.address = item.address;
        checkOutRequest.droppingPoint.contactNumbers = item.contactNumbers;
    }
}
