/*
 * Drives the search box. It restores a saved search or falls back to a default, stores submitted
 * searches, resolves coordinates to a source city, and builds and reads back calendar requests.
 * The city lookup runs through SearchRepository on the SchedulerProvider's schedulers, and its
 * subscription is held in subscriptions. OutstationV2SearchHelper supplies validation, default
 * dates and date arithmetic. Each view call sits behind a getView() null check, and the apply
 * methods write the chosen values straight into the passed model's searchModel before notifying
 * the view.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.CalendarRequest;
import com.valvaro.outstationv2.mvp.contract.OutstationV2SearchBoxContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2CalendarMetaDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Subscription;
import rx.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OutstationV2SearchBoxPresenter extends OutstationV2SearchBoxContract.SearchBoxPresenter {

    private SearchRepository searchRepository;
    /**
     * Also read by the static onCityResolved through the presenter it is given.
     */
    OutstationV2SearchHelper helper;
    private SchedulerProvider schedulers;

    public OutstationV2SearchBoxPresenter(SearchRepository searchRepository, SchedulerProvider schedulerProvider) {
        this.searchRepository = searchRepository;
        helper = new OutstationV2SearchHelper();
        schedulers = schedulerProvider;
    }

    @Override
    public Observable<OutstationV2SearchBoxModel> fetchData() {
        return null;
    }

    @Override
    public Observable<OutstationV2SearchBoxModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(OutstationV2SearchBoxModel searchBoxModel) {
        return null;
    }

    @Override
    public boolean isEmpty(OutstationV2SearchBoxModel searchBoxModel) {
        return false;
    }

    @Override
    public void loadSearchBox() {
        if (getView() != null) {
            // A stored search takes priority; showDefaultSearch is used only when the repository
            // returns null.
            OutstationV2UserSearchModel searchModel = searchRepository.getUserSearch();
            if (searchModel != null) {
                getView().showSearchRequest(searchModel);
            } else {
                getView().showDefaultSearch();
            }
        }
    }

    @Override
    public void submitSearch(OutstationV2UserSearchModel searchModel) {
        // A null search never reaches the repository.
        if (searchModel != null) {
            searchRepository.saveUserSearch(searchModel);
        }
    }

    @Override
    public void resolveCoordinates(double latitude, double longitude) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The lookup subscribes on the provider's subscribe scheduler and delivers on its observe
        // scheduler; both callback actions are created with this presenter.
        Subscription subscription = searchRepository.fetchCities(params)
                .subscribeOn(schedulers.subscribeScheduler())
                .observeOn(schedulers.observeScheduler())
                .subscribe(AdCityAction.create(this), AdErrorAction.create(this));
        // Stored in the inherited subscriptions, so the presenter keeps a handle on the running
        // lookup.
        subscriptions.add(subscription);
    }

    // Receives the city resolved from the coordinates
    static void onCityResolved(OutstationV2SearchBoxPresenter presenter, OutstationV2CityModel cityModel) {
        // This method is static and takes the presenter explicitly; with no view attached, the
        // result is discarded.
        if (presenter.getView() != null) {
            // A city that fails helper.isValidCity is reported through the same showSearchError
            // path as a failed request, wrapped in a Throwable with the message Invalid city.
            if (presenter.helper.isValidCity(cityModel)) {
                presenter.getView().showSourceCity(cityModel);
            } else {
                presenter.getView().showSearchError(new Throwable("Invalid city"));
            }
        }
    }

    static void onCityError(OutstationV2SearchBoxPresenter presenter, Throwable throwable) {
        if (presenter.getView() != null) {
            presenter.getView().showSearchError(throwable);
        }
    }

    @Override
    public void pickDate() {
        // The helper's default departure time is read before the view check, then shown as a Date.
        Calendar today = helper.getDefaultDepartTime();
        if (getView() != null) {
            getView().showSelectedDate(today.getTime());
        }
    }

    @Override
    public void showCalendar(OutstationV2UserSearchModel searchModel) {
        if (getView() != null) {
            // The helper fills in default dates before the result is shown.
            OutstationV2UserSearchModel userSearch = helper.applyDefaultDates(searchModel);
            getView().showSearchResults(userSearch);
        }
    }

    @Override
    public CalendarRequest buildCalendarRequest(int tabSelected, final OutstationV2UserSearchModel searchModel, final OutstationV2CalendarMetaDataModel metaDataModel) {
        // source starts as null; applySource later reads request.source and does nothing while it
        // is null.
        CalendarRequest calendarRequest = new CalendarRequest();
        calendarRequest.source = null;

        // Order matters: each CTA step writes into the tab that the step before it created, so
        // swapping them would dereference a null tab. metaDataModel must be non-null because every
        // fill step reads it, while searchModel may be null.
        fillDepartTab(calendarRequest, searchModel, metaDataModel);
        fillDepartCta(calendarRequest, metaDataModel);
        fillReturnTab(calendarRequest, searchModel, metaDataModel);
        fillReturnCta(calendarRequest, metaDataModel);
        configureCalendar(calendarRequest, tabSelected);
        return calendarRequest;
    }

    private void fillDepartTab(CalendarRequest request, OutstationV2UserSearchModel model, OutstationV2CalendarMetaDataModel meta) {
        // Resolves to model.departDateTime when the model exists, and to null otherwise.
        Date selectedDate = model != null && model.departDateTime != null ? model.departDateTime : null;
        request.tab1 = request.new Tab();
        request.tab1.title = meta.tab1Title;
        request.tab1.date = selectedDate;
        // These picker settings are fixed: an initial time of 6, 30-minute steps and a default
        // minute of 30 on the depart tab.
        request.showTimePicker = true;
        request.initTimeForTimePicker = 6;
        request.tab1.minuteInterval = 30;
        request.tab1.defaultMinute = 30;
    }

    private void fillDepartCta(CalendarRequest request, OutstationV2CalendarMetaDataModel meta) {
        CalendarRequest.TabItem tabItem1 = request.new TabItem();
        // The CTA key comes from the metadata, with priority 2 and an empty value; the return CTA
        // uses the same fixed values.
        tabItem1.key = meta.tab1CtaText;
        tabItem1.priority = 2;
        tabItem1.value = "";
        List<CalendarRequest.TabItem> cta1 = new ArrayList<>();
        cta1.add(tabItem1);
        request.tab1.items = cta1;
    }

    private void fillReturnTab(CalendarRequest request, OutstationV2UserSearchModel model, OutstationV2CalendarMetaDataModel meta) {
        request.tab2 = request.new Tab();
        request.tab2.title = meta.tab2Title;
        // The return date is copied only when the model has one and isReturnDatePresent is true;
        // otherwise tab2.date stays as the new Tab left it.
        if (model != null && model.returnDateTime != null && model.isReturnDatePresent) {
            request.tab2.date = model.returnDateTime;
        }
        request.showTimePicker = true;
        // Only the minute step is set on the return tab; unlike the depart tab, it gets no default
        // minute.
        request.tab2.minuteInterval = 30;
    }

    private void fillReturnCta(CalendarRequest request, OutstationV2CalendarMetaDataModel meta) {
        CalendarRequest.TabItem tabItem2 = request.new TabItem();
        tabItem2.key = meta.tab2CtaText;
        tabItem2.priority = 2;
        tabItem2.value = "";
        List<CalendarRequest.TabItem> cta2 = new ArrayList<>();
        cta2.add(tabItem2);
        request.tab2.items = cta2;
    }

    private void configureCalendar(CalendarRequest request, int tabSelected) {
        request.tabSelected = tabSelected;
        request.showReturnCloseIcon = true;
        // Category 10 and the other flags here are fixed for every request built by this
        // presenter.
        request.category = 10;
        request.fetchHolidays = true;
        request.showTabs = true;
        // maxDate is helper.addMonths applied with 1 to the current time after
        // helper.roundUpToHalfHour, so it depends on the clock at build time.
        Calendar currentTime = helper.roundUpToHalfHour(Calendar.getInstance());
        request.maxDate = helper.addMonths(currentTime.getTime(), 1);
    }

    @Override
    public void applySource(OutstationV2SearchBoxModel searchModel, CalendarRequest request) {
        // Copies the calendar's source location into the search; it does nothing without a source.
        if (getView() != null && request != null && request.source != null) {
            // Once a source is present, searchModel and its inner searchModel must be non-null,
            // because these fields are written without a check; the source subTitle becomes the
            // pickup location.
            searchModel.searchModel.sourceCityId = request.source.id;
            searchModel.searchModel.sourceCityName = request.source.cityName;
            searchModel.searchModel.sourcePickupLocation = request.source.subTitle;
            searchModel.searchModel.sourceCityLatitude = request.source.lat;
            searchModel.searchModel.sourceCityLongitude = request.source.lon;
            getView().showSourceSelected(searchModel);
        }
    }

    @Override
    public void applyDestination(OutstationV2SearchBoxModel searchModel, CalendarRequest request) {
        // Follows the same pattern as applySource for the destination, except that no pickup
        // location is copied; without a destination nothing happens.
        if (getView() != null && request != null && request.destination != null) {
            searchModel.searchModel.destinationCityId = request.destination.id;
            searchModel.searchModel.destinationCityName = request.destination.cityName;
            searchModel.searchModel.destinationCityLatitude = request.destination.lat;
            searchModel.searchModel.destinationCityLongitude = request.destination.lon;
            getView().showDestinationSelected(searchModel);
        }
    }

    @Override
    public void applyLocation(OutstationV2SearchBoxModel searchModel, OutstationV2GenericLocationModel locationModel) {
        // Writes the location into the destination fields but notifies through
        // showLocationSelected, not showDestinationSelected.
        if (getView() != null && locationModel != null) {
            searchModel.searchModel.destinationCityId = locationModel.cityId;
            searchModel.searchModel.destinationCityName = locationModel.cityName;
            searchModel.searchModel.destinationCityLatitude = locationModel.latitude;
            searchModel.searchModel.destinationCityLongitude = locationModel.longitude;
            getView().showLocationSelected(searchModel);
        }
    }

    @Override
    public void showTripTypeOptions(OutstationV2UserSearchModel searchModel) {
        if (getView() != null) {
            // Maps the helper's code to one option: 0 is one-way, 1 round trip, 2 multi-city, 3
            // day rental and 4 hourly rental, and any other code shows nothing. For example, a
            // code of 3 calls showDayRentalOption.
            switch (helper.getValidationErrorCode(searchModel)) {
                case 0:
                    getView().showOneWayOption();
                    break;
                case 1:
                    getView().showRoundTripOption();
                    break;
                case 2:
                    getView().showMultiCityOption();
                    break;
                case 3:
                    getView().showDayRentalOption();
                    break;
                case 4:
                    getView().showHourlyRentalOption();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyDateChanged(OutstationV2SearchBoxModel searchModel, CalendarRequest request) {
        if (getView() != null) {
            // request and searchModel must be non-null here. The depart date is reported only when
            // a previous depart date exists and differs after CalendarUtils.truncateSeconds, so a
            // first depart choice with no previous date is never reported.
            if (request.tab1 != null && request.tab1.date != null && searchModel.previousDepartDate != null) {
                Date previousDate = CalendarUtils.truncateSeconds(searchModel.previousDepartDate);
                Date currentDate = CalendarUtils.truncateSeconds(request.tab1.date);
                if (previousDate.compareTo(currentDate) != 0) {
                    getView().showDepartDate(currentDate.getTime());
                }
            }
            // With no previous return date, any return date on tab2 is reported as new; with one,
            // it is reported only when the truncated dates differ, since compareTo returns 0 for
            // equal instants.
            if (searchModel.previousReturnDate == null && request.tab2 != null && request.tab2.date != null) {
                Date currentDate = CalendarUtils.truncateSeconds(request.tab2.date);
                getView().showReturnDate(currentDate.getTime());
            } else if (searchModel.previousReturnDate != null && request.tab2 != null && request.tab2.date != null) {
                Date previousDate = CalendarUtils.truncateSeconds(searchModel.previousReturnDate);
                Date currentDate = CalendarUtils.truncateSeconds(request.tab2.date);
                if (previousDate.compareTo(currentDate) != 0) {
                    getView().showReturnDate(currentDate.getTime());
                }
            }
        }
    }
}
