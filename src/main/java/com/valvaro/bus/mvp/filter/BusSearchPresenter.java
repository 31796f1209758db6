package com.valvaro.bus.mvp.filter;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.helper.BusFilterFactory;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.mvp.contract.LandingContract;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.BusSearchRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The search form: holds the request being built (cities, date, bus-feature quick filters),
 * saves it on each change and tells whether it can be searched.
 */
public class BusSearchPresenter extends LandingContract.LandingPresenter {

    static final String FEATURES_FILTER = "features";

    /** The request the form shows; the search box hands it to its host. */
    public BusListingRequest searchRequest;

    private final BusFilterFactory filterFactory;

    public BusSearchPresenter(BusFilterFactory filterFactory) {
        this.filterFactory = filterFactory;
        BusListingRequest saved = BusPrefs.getListingRequest();
        searchRequest = saved != null ? saved : new BusListingRequest();
    }

    public BusListingRequest getRequest() {
        return searchRequest;
    }

    @Override
    public void saveSearch(BusListingRequest requestModel) {
        searchRequest = requestModel;
        BusPrefs.saveListingRequest(requestModel);
    }

    /**
     * Shows the request on the form: both cities, the travel date (today when none) and the
     * quick filters.
     */
    @Override
    public void searchBuses(BusListingRequest request) {
        if (request != null) {
            searchRequest = request;
        }
        if (searchRequest.date <= 0 || searchRequest.date < AppUtils.todayMidnight().getTimeInMillis()) {
            searchRequest.date = AppUtils.todayMidnight().getTimeInMillis();
        }
        if (!isViewAttached()) {
            return;
        }
        getView().swapCities(new BusSearchRequest.TimedValue(searchRequest.fromId, searchRequest.fromName),
                new BusSearchRequest.TimedValue(searchRequest.toId, searchRequest.toName));
        getView().showCityPicker(buildDateContext(new Date(searchRequest.date)));
        List<String> features = featureValues();
        getView().applyFilter("AC", filterFactory.createAcFilter(features.contains("ac")));
        getView().applyFilter("Non Ac", filterFactory.createNonAcFilter(features.contains("nonAc")));
        getView().applyFilter("Sleeper", filterFactory.createSleeperFilter(features.contains("sleeper")));
        getView().applyFilter("Seater", filterFactory.createSeaterFilter(features.contains("seater")));
    }

    @Override
    public boolean hasValidInput() {
        return searchRequest.fromId > 0 && searchRequest.toId > 0
                && !StringUtils.isBlank(searchRequest.fromName) && !StringUtils.isBlank(searchRequest.toName)
                && searchRequest.fromId != searchRequest.toId && searchRequest.date > 0;
    }

    /**
     * Flags the missing source or destination on the form; a valid search is saved.
     */
    public boolean isSearchValid() {
        if (searchRequest.fromId <= 0 || StringUtils.isBlank(searchRequest.fromName)) {
            if (isViewAttached()) {
                getView().showCalendar();
            }
            return false;
        }
        if (searchRequest.toId <= 0 || StringUtils.isBlank(searchRequest.toName) || searchRequest.toId == searchRequest.fromId) {
            if (isViewAttached()) {
                getView().resetForm();
            }
            return false;
        }
        if (!hasValidInput()) {
            return false;
        }
        searchRequest.offset = 0;
        saveSearch(searchRequest);
        return true;
    }

    @Override
    public CalendarRequest getCalendarRequest() {
        CalendarRequest request = new CalendarRequest();
        request.tab1 = request.new Tab();
        request.tab1.date = searchRequest.date > 0 ? new Date(searchRequest.date) : AppUtils.todayMidnight().getTime();
        return request;
    }

    public void setFromAndTo(String fromName, long fromId, String toName, long toId) {
        searchRequest.fromName = fromName;
        searchRequest.fromId = fromId;
        searchRequest.toName = toName;
        searchRequest.toId = toId;
        saveSearch(searchRequest);
    }

    public void onDateSelected(BusSearchRequest.RequestContext context) {
        searchRequest.date = context.date.getTime();
        saveSearch(searchRequest);
    }

    /**
     * A date from the calendar is shown on the form, which hands it back through onDateSelected.
     */
    public void updateSelectedDate(Date date) {
        if (isViewAttached()) {
            getView().showCityPicker(buildDateContext(date));
        } else {
            searchRequest.date = date.getTime();
            saveSearch(searchRequest);
        }
    }

    /**
     * A toggled quick filter adds its value to, or removes it from, the request's features filter.
     */
    public void onFilterChanged(BusFilterModel filterModel) {
        if (filterModel == null || StringUtils.isBlank(filterModel.filterValue)) {
            return;
        }
        BusListingRequest.Filter features = null;
        if (searchRequest.filters == null) {
            searchRequest.filters = new ArrayList<>();
        }
        for (BusListingRequest.Filter filter : searchRequest.filters) {
            if (FEATURES_FILTER.equalsIgnoreCase(filter.name)) {
                features = filter;
            }
        }
        if (features == null) {
            features = new BusListingRequest.Filter(FEATURES_FILTER, new ArrayList<>());
            searchRequest.filters.add(0, features);
        }
        features.values.remove(filterModel.filterValue);
        if (filterModel.isSelected) {
            features.values.add(filterModel.filterValue);
        }
        if (features.values.isEmpty()) {
            searchRequest.filters.remove(features);
        }
        saveSearch(searchRequest);
    }

    private List<String> featureValues() {
        if (searchRequest.filters != null) {
            for (BusListingRequest.Filter filter : searchRequest.filters) {
                if (FEATURES_FILTER.equalsIgnoreCase(filter.name) && filter.values != null) {
                    return filter.values;
                }
            }
        }
        return new ArrayList<>();
    }

    /** The form shows the date as "EEE, dd MMM" (label) and the day name (type). */
    private static BusSearchRequest.RequestContext buildDateContext(Date date) {
        BusSearchRequest.RequestContext context = new BusSearchRequest.RequestContext();
        context.date = date;
        context.label = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, date.getTime());
        context.type = AppUtils.formatDate(AppUtils.DatePattern.EEE, date.getTime());
        return context;
    }
}
