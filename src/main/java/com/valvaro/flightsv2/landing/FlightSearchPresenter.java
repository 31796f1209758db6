/*
 * Keeps the flight search box state in one FlightSearchBoxModel, updates it from the airport,
 * calendar, class and traveller pickers, and mirrors each change onto the attached
 * FlightsMessageView. attachView starts an Rx load of the saved model, and LoadModelAction or
 * ErrorAction route the outcome back to onPreferencesLoaded or onPreferencesError, which replace
 * the model and repaint the view through populateUi. Most setters return early while no view is
 * attached, and they persist through saveIfLanding, which writes to the LandingRepository only on
 * the flights_landing screen. getCalendarRequest builds the calendar picker's input from the
 * model, and the track methods turn date changes and clicks into analytics events.
 */
package com.valvaro.flightsv2.landing;

import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.analytics.LandingRepository;
import com.valvaro.flightsv2.dialog.TravellersPickerDialogFragment;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.view.FlightsMessageView;

import flights.config.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter implementation for Flight search box
 */
public class FlightSearchPresenter implements TravellersPickerDialogFragment.TravellersSelectionListener, FlightSearchView {

    private static final String TAG = FlightSearchPresenter.class.getName();
    /**
     * Labels for date tracking: MANUAL when a date moved by at least one day or had no earlier
     * value, DEFAULT when the new date falls on the same day as the old one.
     */
    private static final String MANUAL = "manual";
    private static final String DEFAULT = "default";

    /**
     * Null until attachView; setters and populateUi check it before touching the UI.
     */
    private FlightsMessageView view;
    private final LandingRepository dataManager;
    /**
     * The pending preferences load, assigned only in subscribeToPreferences; cancelPreferencesLoad
     * reads it directly.
     */
    private Subscription subscription;
    private CompositeSubscription subscriptions;
    /**
     * Mutated in place by the setters and replaced wholesale on load, on load error and in
     * setSearchBoxModel; getSearchBoxModel hands out this same instance.
     */
    private FlightSearchBoxModel searchModel;
    /**
     * Compared case-insensitively with "flights_landing" to decide whether edits are persisted.
     */
    private final String screenName;

    /**
     * Starts from FlightUtils.defaultSearchBox so setters and getCalendarRequest have a model
     * before the saved one arrives.
     */
    public FlightSearchPresenter(LandingRepository dataManager, String screenName) {
        this.dataManager = dataManager;
        this.subscriptions = new CompositeSubscription();
        this.searchModel = FlightUtils.defaultSearchBox();
        this.screenName = screenName;
    }

    @Override
    public void attachView(FlightsMessageView view) {
        // The view is stored before the load starts because populateUi skips all painting while
        // view is null.
        this.view = view;
        Logger.debug(TAG, "View is attached to the presenter");
        //load and populate existing data from shared preferences
        subscribeToPreferences();
    }

    @Override
    public void setSourceAirport(CalendarRequest model) {
        // A missing request or source leaves the model, the view and the saved copy unchanged.
        if (model == null || model.source == null) {
            return;
        }
        if (view == null) {
            return;
        }
        String airportCode = model.source.placeId;
        String airportName = model.source.cityName;
        String countryCode = model.source.subTitle;
        String city = model.source.countryCode;
        // The model is updated before saveIfLanding runs, so a saved copy already holds the new
        // airport; the view is given the code and the city name.
        searchModel.src = new Airport(airportCode, airportName, countryCode, city);
        view.showSourceAirport(airportCode, airportName);
        saveIfLanding();
    }

    @Override
    public void setDestinationAirport(CalendarRequest model) {
        // Same rules as setSourceAirport, applied to the destination side.
        if (model == null || model.destination == null) {
            return;
        }
        if (view == null) {
            return;
        }
        String airportCode = model.destination.placeId;
        String airportName = model.destination.cityName;
        String countryCode = model.destination.subTitle;
        String city = model.destination.countryCode;
        searchModel.des = new Airport(airportCode, airportName, countryCode, city);
        view.showDestinationAirport(airportCode, airportName);
        saveIfLanding();
    }

    @Override
    public void setTravelDates(CalendarRequest model) {
        // Only the view is checked here; model and model.tab1 must be non-null because tab1.date
        // is read directly.
        if (view == null) {
            return;
        }
        Date departDate = model.tab1.date;
        FlightSearchBoxModel.CalendarData departData;
        // A depart date that FlightUtils.isValidDepartDate rejects is replaced by tomorrow, and
        // that fallback is what the model stores and the view shows.
        if (!FlightUtils.isValidDepartDate(departDate)) {
            departData = FlightUtils.toCalendarData(AppUtils.tomorrow().getTime());
        } else {
            departData = FlightUtils.toCalendarData(departDate);
        }
        FlightSearchBoxModel.CalendarData returnData = null;
        // The trip counts as a return trip only when tab2 exists and carries a date.
        if (model.tab2 != null && model.tab2.date != null) {
            returnData = FlightUtils.toCalendarData(model.tab2.date);
        }
        // isRoundTrip is reset to 0 first and raised to 1 only in the return branch, so a request
        // without a return date always leaves a one-way model.
        searchModel.isRoundTrip = 0;
        searchModel.departCalendarData = departData;
        // The string date comes from departData, so it reflects the tomorrow fallback, in
        // YYYY_MM_DD form.
        searchModel.departDate = AppUtils.
                formatDate(AppUtils.DatePattern.YYYY_MM_DD, departData.date.getTime());
        view.showDepartDate(departData.dateTextForUser, departData.dayText);
        if (returnData != null) {
            searchModel.returnCalendarData = returnData;
            searchModel.isRoundTrip = 1;
            searchModel.returnDate = AppUtils.
                    formatDate(AppUtils.DatePattern.YYYY_MM_DD, returnData.date.getTime());
            view.showReturnDate(returnData.dateTextForUser, returnData.dayText);
        } else {
            // Clears any return date left from an earlier selection and blanks the return field,
            // keeping the model and the view in step with isRoundTrip 0.
            searchModel.returnCalendarData = null;
            searchModel.returnDate = null;
            view.showReturnDate(null, null);
        }
        saveIfLanding();
    }

    @Override
    public void setTravelClass(String travellerClass) {
        if (view == null) {
            return;
        }
        // The raw class code is stored; only its display name from getCabinClassName goes to the
        // view.
        searchModel.travellerClass = travellerClass;
        view.showTravelClass(FlightUtils.getCabinClassName(travellerClass));
        saveIfLanding();
    }


    @Override
    public void setNonStop(boolean nonStop) {
        // Stores 1 for on and 0 for off; there is no view update or save here, so the flag is
        // written out only by a later save.
        searchModel.isNonStop = (nonStop) ? 1 : 0;
    }
   

    @Override
    public void onTravellersSelected(TravellersCountData counts) {
        if (view == null) {
            return;
        }
        // Counts are copied field by field, and the view gets the total from getTotalTravellers as
        // text, e.g. 2 adults, 1 child and 1 infant show as whatever that total yields.
        searchModel.adultCount = counts.adultCount;
        searchModel.childCount = counts.childCount;
        searchModel.infantCount = counts.infantCount;
        view.showTravellerCount(searchModel.getTotalTravellers() + "");
        saveIfLanding();
    }

    @Override
    public void clearReturnDate() {
        if (view == null) {
            return;
        }
        // Same clearing as the no-return branch of setTravelDates, including resetting isRoundTrip
        // to 0.
        searchModel.returnCalendarData = null;
        searchModel.returnDate = null;
        view.showReturnDate(null, null);
        searchModel.isRoundTrip = 0;
        saveIfLanding();
    }

    @Override
    public void setSearchBoxModel(FlightSearchBoxModel model) {
        // Normalizes before saving, and the view is filled from the normalized model.
        searchModel = FlightUtils.normalizeSearchBox(model);
        // Saved regardless of screenName, unlike the setters that go through saveIfLanding.
        dataManager.saveSearchRequest(searchModel);
        populateUi(searchModel);
    }

    @Override
    public void hideLoading() {
        // noop
    }


    @Override
    public void swapAirports() {
        // Swapping needs both ends; with either missing the model and the saved copy stay as they
        // are.
        if (searchModel.src == null || searchModel.des == null) {
            return;
        }
        Airport tempAirport = searchModel.src;
        searchModel.src = searchModel.des;
        searchModel.des = tempAirport;
        saveIfLanding();
    }

    private void saveIfLanding() {
        // The constant is on the left, so a null screenName simply gives false and nothing is
        // saved.
        if ("flights_landing".equalsIgnoreCase(screenName)) {
            dataManager.saveSearchRequest(searchModel);
        }
    }

    @Override
    public FlightSearchBoxModel getSearchBoxModel() {
        // Returns the live model, so changes made by the caller change this presenter's state.
        return searchModel;
    }


    /**
     * Called from attachView; each call creates a new load and adds it to the composite.
     */
    private void subscribeToPreferences() {
        // The subscription is kept on its own so cancelPreferencesLoad can cancel this load, and in
        // the composite so detaching can release it.
        subscription = dataManager.loadSearchBox()
                .subscribe(LoadModelAction.create(this), ErrorAction.create(this));
        subscriptions.add(subscription);
    }

    void onPreferencesLoaded(FlightSearchBoxModel model) {
        Logger.debug(TAG, "Data loaded from preferences : " + GsonProvider.getInstance().getGson().toJson(model));
        // A loaded model is normalized before use, like one passed to setSearchBoxModel.
        searchModel = FlightUtils.normalizeSearchBox(model);
        populateUi(searchModel);
    }

    void onPreferencesError(Throwable error) {
        Logger.debug(TAG, "Error loaded : " + GsonProvider.getInstance().getGson().toJson(searchModel));
        Logger.debug(TAG, "ERROR while getting pref: " + error);
        // Any load failure falls back to the default search box, and the view is repainted with
        // it.
        searchModel = FlightUtils.defaultSearchBox();
        populateUi(searchModel);
    }

    @Override
    public void cancelPreferencesLoad() {
        // Relies on attachView having run, because subscription is assigned only in
        // subscribeToPreferences.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            Logger.debug(TAG, "Loading of default data dropped");
        }
    }

    private void populateUi(FlightSearchBoxModel model) {
        Logger.debug(TAG, "populateDataOnUi : " + GsonProvider.getInstance().getGson().toJson(model));
        // With no model or no view only the log line runs.
        if (model == null || view == null) {
            return;
        }
        if (model.src != null) {
            // populateUi shows each airport by code and city.
            view.showSourceAirport(model.src.code, model.src.city);
        }

        if (model.des != null) {
            view.showDestinationAirport(model.des.code, model.des.city);
        }

        if (model.departCalendarData != null) {
            view.showDepartDate(model.departCalendarData.dateTextForUser, model.departCalendarData.dayText);
        }

        if (model.returnCalendarData != null) {
            view.showReturnDate(model.returnCalendarData.dateTextForUser, model.returnCalendarData.dayText);
        } else {
            view.showReturnDate(null, null);
        }

        // The class is shown only when it maps to a non-empty name, while the traveller count is
        // always shown.
        String cabin = FlightUtils.getCabinClassName(model.travellerClass);
        if (!TextUtils.isEmpty(cabin)) {
            view.showTravelClass(cabin);
        }
        view.showTravellerCount(model.getTotalTravellers() + "");

        boolean nonstop = (model.isNonStop == 1);
        // The non-stop flag (1 means on) drives setNonStopChecked.
        view.setNonStopChecked(nonstop);
    }


    /**
     * Builds the calendar request with the given tab selected.
     */
    @Override
    public CalendarRequest getCalendarRequest(int tabSelected) {
        // Order matters: each fill*Buttons call writes into the tab created by the fill*Tab call
        // before it.
        CalendarRequest request = new CalendarRequest();
        // The route goes into requestParams rather than a source on the request.
        request.source = null;
        fillDepartTab(request);
        fillDepartButtons(request);
        fillReturnTab(request);
        fillReturnButtons(request);
        applyTabConfig(request, tabSelected);
        // Needs both src and des on the model, since their codes are read without a null check.
        request.requestParams = buildRequestParams();
        return request;
    }

    private HashMap<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("src", searchModel.src.code);
        params.put("des", searchModel.des.code);
        return params;
    }

    private void fillDepartTab(CalendarRequest request) {
        Date departDate = null;
        if (searchModel != null && searchModel.departCalendarData != null) {
            departDate = searchModel.departCalendarData.date;
        }
        request.tab1 = request.new Tab();
        request.tab1.title = ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_depart_txt);
        // With no stored depart date the tab opens on tomorrow; otherwise on the stored date cut
        // to the start of its day.
        request.tab1.date = (departDate == null) ? AppUtils.tomorrow().getTime() : FlightUtils.startOfDay(departDate).getTime();
    }

    private void fillDepartButtons(CalendarRequest request) {
        CalendarRequest.TabItem buttonTop = request.new TabItem();
        buttonTop.key = ZalretoApplication.getInstanceContext().getResources().getString(R.string.tz_ok);
        buttonTop.priority = 2;
        buttonTop.value = "";
        List<CalendarRequest.TabItem> buttons = new ArrayList<>();
        buttons.add(buttonTop);
        // The depart tab gets a single OK button.
        request.tab1.items = buttons;
    }

    private void fillReturnTab(CalendarRequest request) {
        Date returnDate = null;
        if (searchModel != null && searchModel.returnCalendarData != null) {
            returnDate = searchModel.returnCalendarData.date;
        }
        request.tab2 = request.new Tab();
        request.tab2.title = ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_return_txt);
        // With no return date tab2.date is left unset, so the return tab opens without a date.
        if (returnDate != null) {
            request.tab2.date = FlightUtils.startOfDay(returnDate).getTime();
        }
    }

    private void fillReturnButtons(CalendarRequest request) {
        CalendarRequest.TabItem buttonTop = request.new TabItem();
        buttonTop.key = ZalretoApplication.getInstanceContext().getString(R.string.tz_proceed);
        buttonTop.priority = 2;
        buttonTop.value = "";
        List<CalendarRequest.TabItem> buttons = new ArrayList<>();
        buttons.add(buttonTop);
        // The return tab gets a single Proceed button.
        request.tab2.items = buttons;
    }

    private void applyTabConfig(CalendarRequest request, int tabSelected) {
        // Only tabSelected comes from the caller; the other flags are the same for every request.
        request.tabSelected = tabSelected;
        request.showReturnCloseIcon = true;
        request.category = 2;
        request.fetchHolidays = true;
        request.fetchFares = true;
        request.showTabs = true;
    }

    @Override
    public void trackDateChanges(CalendarRequest oldCalendarRequest, CalendarRequest request) {
        // Nothing is tracked without a new request or an attached view.
        if (request == null || view == null) {
            return;
        }
        String oldDepartText = "";
        if (FlightUtils.hasDepartDate(request)) {
            Date departDate = FlightUtils.getDepartDateStripped(request);
            String departText = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, departDate.getTime());
            if (FlightUtils.hasDepartDate(oldCalendarRequest)) {
                // number of days between the new and the previous depart date
                Date oldDepartDate = FlightUtils.getDepartDateStripped(oldCalendarRequest);
                // The absolute value makes argument order irrelevant: an old depart of the 10th
                // and a new one of the 13th give offset "3" and MANUAL, while the same day gives
                // "0" and DEFAULT.
                long daysPast = AppUtils.daysBetween(departDate, oldDepartDate);
                String offsetDays = String.valueOf(Math.abs(daysPast));
                String state = (Math.abs(daysPast) > 0) ? MANUAL : DEFAULT;
                // Kept in oldDepartText so the return branch below can pass the previous depart
                // date when no earlier return date exists.
                oldDepartText = FlightUtils.formatIsoDate(oldDepartDate);
                view.trackDepartDateAdded(state, oldDepartText, departText, offsetDays);
            } else {
                // a new date so always manual
                view.trackDepartDateAdded(MANUAL, "", departText, "");
            }
        }
        if (FlightUtils.hasReturnDate(request)) {
            // For the return event the offset is the trip length from the new depart to the new
            // return date, e.g. depart on the 13th and return on the 20th give "7", not the shift
            // from the old return date.
            Date departDate = FlightUtils.getDepartDateStripped(request);
            Date returnDate = FlightUtils.getReturnDateStripped(request);
            String returnText = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, returnDate.getTime());
            String offsetDays = String.valueOf(Math.abs(AppUtils.daysBetween(departDate, returnDate)));
            if (FlightUtils.hasReturnDate(oldCalendarRequest)) {
                // number of days between the new and the previous return date
                Date oldReturnDate = FlightUtils.getReturnDateStripped(oldCalendarRequest);
                long daysPast = AppUtils.daysBetween(returnDate, oldReturnDate);
                // state compares only the new and old return dates, while offsetDays above stays
                // the trip length.
                String state = (Math.abs(daysPast) > 0) ? MANUAL : DEFAULT;
                String oldText = FlightUtils.formatIsoDate(oldReturnDate);

                // ignore the case where the first tab was selected and the return date is unchanged
                if (oldCalendarRequest.tabSelected == 0 && returnDate.getTime() == oldReturnDate.getTime()) {
                    //do nothing
                } else {
                    view.trackReturnDateAdded(state, oldText, returnText, offsetDays);
                }
            } else {
                // a new date so always manual; the previous depart date text is passed along
                view.trackReturnDateAdded(MANUAL, oldDepartText, returnText, offsetDays);
            }
        }
    }

    @Override
    public void trackSearchClick(String delegate, String screen) {

        // Slots: desc1 screen, desc2 and desc3 airport codes when set, desc4 and desc5 ISO dates,
        // desc6 to desc8 adult, child and infant counts, desc9 cabin name.
        ClickHandler.ClickEventBuilder fsb = new ClickHandler.ClickEventBuilder();
        fsb.setEventDesc(delegate);
        fsb.setDesc1(screen);
        if (searchModel.src != null) {
            fsb.setDesc2(searchModel.src.code);
        }
        if (searchModel.des != null) {
            fsb.setDesc3(searchModel.des.code);
        }
        fsb.setDesc4(FlightUtils.formatCalendarIsoDate(searchModel.departCalendarData));
        // For a one-way search returnCalendarData is null, and it is passed to
        // formatCalendarIsoDate as is.
        fsb.setDesc5(FlightUtils.formatCalendarIsoDate(searchModel.returnCalendarData));
        fsb.setDesc6(String.valueOf(searchModel.adultCount));
        fsb.setDesc7(String.valueOf(searchModel.childCount));
        fsb.setDesc8(String.valueOf(searchModel.infantCount));
        fsb.setDesc9(FlightUtils.getCabinClassName(searchModel.travellerClass));
        // The non-stop flag (0 or 1) is reported only for the flights_landing screen, matched
        // ignoring case.
        if (screen.equalsIgnoreCase("flights_landing"))
            fsb.setDesc10(searchModel.isNonStop + "");
        Logger.debug(TAG, "FlightSearchClick Analytics Params::" + GsonProvider.getInstance().getGson().toJson(fsb.params, com.segment.analytics.Properties.class));
        // The built event goes out through the session held by the repository.
        dataManager.getSession().onAdvancedClick(fsb);
    }


    @Override
    public void trackNonStopClick(String eventDesc, String screen, boolean isChecked) {
        ClickHandler.ClickEventBuilder fsb = new ClickHandler.ClickEventBuilder();
        fsb.setEventDesc(eventDesc);
        fsb.setScreen(screen);
        // desc1 carries "checked" or "unchecked" from isChecked; the screen goes into the screen
        // slot rather than desc1.
        String deSelectedTxt = isChecked ? "checked" : "unchecked";
        fsb.setDesc1(deSelectedTxt);
        Logger.debug(TAG, "Flight Non stop flight check Click Analytics Params::" + GsonProvider.getInstance().getGson().toJson(fsb.params, com.segment.analytics.Properties.class));
        dataManager.getSession().onAdvancedClick(fsb);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Hands the composite, which holds every preferences load started by attachView, to
        // NetworkModule.runWhenReady; the view reference itself is left in place.
        NetworkModule.runWhenReady(subscriptions);
    }
}
