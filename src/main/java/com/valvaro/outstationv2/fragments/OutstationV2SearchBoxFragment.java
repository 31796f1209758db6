/*
 * Runs an outstation cab search box as a Mosby MVP fragment. It shows pickup, destination, depart
 * and return fields, launches a calendar screen and a location picker for results, and passes each
 * choice to OutstationV2SearchBoxPresenter, which calls back through the SearchBoxView methods.
 * All screen state lives in one OutstationV2SearchBoxModel held by SearchBoxViewState; handlers
 * read it, edit its searchModel, rebind labels and store it back. A device location waits in
 * tempSearchBoxData until a resolved city is applied or reverted, and then it is cleared. Four
 * PublishSubjects publish loading, prefill, source city id and submitted search events, and
 * analytics are saved through searchBoxStore.
 */
package com.valvaro.outstationv2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.calendar.activity.CalendarActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.components.fragments.MvpLceTypedFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.activities.OutstationV2LocationComponentActivity;
import com.valvaro.outstationv2.core.OutstationV2InitializerModule;
import com.valvaro.outstationv2.mvp.contract.OutstationV2SearchBoxContract;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;
import com.valvaro.outstationv2.mvp.viewstate.SearchBoxViewState;
import com.valvaro.outstationv2.mvp.listing.OutstationV2SearchBoxPresenter;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.annotations.landing.LocationSource;
import com.valvaro.outstationv2.mvp.model.OutstationV2CalendarMetaDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxPreFillCallbackModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2TempSearchBoxData;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.Calendar;
import java.util.Date;

/**
 * Typed LCE fragment whose model type is OutstationV2SearchBoxModel. Its LCE view getters return
 * null, so the screen is driven only through the SearchBoxView callbacks and the view state.
 */
public class OutstationV2SearchBoxFragment extends MvpLceTypedFragment<OutstationV2SearchBoxContract.SearchBoxView, OutstationV2SearchBoxPresenter, OutstationV2SearchBoxModel> implements OutstationV2SearchBoxContract.SearchBoxView {

    /**
     * Minutes in one day (1440). Adding it to the depart time gives the default return time in
     * applyDefaultReturnDate and showSelectedDate.
     */
    public static final int MINUTES_PER_DAY = 60 * 24;
    public static final int TWO_HOURS_MINUTES = 60 * 2;
    public static final int MIN_DURATION_MINUTES = 30;

    public static final int TIME_STEP_MINUTES = 30;

    /**
     * Public value 1. It differs from the private DEPART_DATE_TYPE_ID of 0 that openCalendar
     * compares against, so the two are not interchangeable.
     */
    public static final int DEPART_DATE_TYPE = 1;

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them, and
     * openLocationScreen also uses them to choose pickup or destination. They must stay distinct
     * from each other and from REQUEST_CALENDAR.
     */
    public static final int REQUEST_PICKUP_LOCATION = 9003;
    public static final int REQUEST_DESTINATION_LOCATION = 9004;
    public static final int MAX_ITEMS = 6;

    private static final String TAG = OutstationV2SearchBoxFragment.class.getSimpleName();

    /**
     * Argument key under which newInstance stores the screen name. onCreate reads it back into
     * screenName, which tags every analytics event and both launched activities.
     */
    private static final String SCREEN_KEY = "screen_key";

    /**
     * Tab ids passed to the presenter when a calendar request is built. openCalendar treats 0 as
     * depart and any other value as return.
     */
    private static final int DEPART_DATE_TYPE_ID = 0;
    private static final int RETURN_DATE_TYPE_ID = 1;
    /**
     * Request code for the calendar screen, matched in onActivityResult.
     */
    private static final int REQUEST_CALENDAR = 9002;

    /**
     * Emits the source city id each time showSourceSelected runs. A PublishSubject delivers only
     * to subscribers present at emission time, so listeners must subscribe through the getter
     * before events occur.
     */
    private rx.subjects.PublishSubject<Long> sourceCityIdSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits the city id, city name and the way the city was found, whenever a city is applied or a
     * saved search is restored.
     */
    private rx.subjects.PublishSubject<OutstationV2SearchBoxPreFillCallbackModel> preFillSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits true once loading of the search box has settled: after a source city resolves or
     * fails, after a restore, or when no usable location exists. This class never sends false.
     */
    private rx.subjects.PublishSubject<Boolean> loadingSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits the search model each time showOneWayOption submits the search.
     */
    private rx.subjects.PublishSubject<OutstationV2UserSearchModel> searchModelSubject = rx.subjects.PublishSubject.create();

    private View sourceLayout;
    private TextView sourceField;
    private View destinationLayout;
    private TextView destinationField;
    private View departLayout;
    private TextView departDate;
    private TextView departDayAndTime;
    private View returnLayout;
    private TextView returnDate;
    private TextView returnDayAndTime;
    private ImageView returnDateIcon;
    private Button searchCabsButton;

    /**
     * Dagger component cached in the application injector map so later fragments reuse it;
     * onDestroy clears only this field.
     */
    private OutstationV2Component component;

    /**
     * Holds the click subscriptions created in bindClickListeners so onDestroy can dispose them
     * together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private String screenName;

    /**
     * Injected store that saves user searches and every analytics interaction. It is also handed
     * to the presenter.
     */
    @javax.inject.Inject
    public SearchRepository searchBoxStore;

    /**
     * Injected helper for adding minutes, half hour rounding and the day labels used in the date
     * rows.
     */
    @javax.inject.Inject
    public OutstationV2SearchHelper dateUtils;

    /**
     * Injected scheduler provider, read only when passed into the presenter constructor.
     */
    @javax.inject.Inject
    public SchedulerProvider analyticsTracker;

    @android.support.annotation.NonNull
    @Override
    public OutstationV2SearchBoxPresenter createPresenter() {
        // Delegates to buildPresenter, so the injected fields must already be set when the base
        // class calls this.
        return buildPresenter();
    }

    @Override
    public ViewState getViewState() {
        // Returns the base view state; getSearchBoxViewState casts it to SearchBoxViewState.
        return getSearchBoxViewState();
    }

    /**
     * Factory that puts the screen key into the arguments so it survives fragment recreation.
     * Without it, screenName stays null.
     */
    public static OutstationV2SearchBoxFragment newInstance(String screenKey) {
        OutstationV2SearchBoxFragment fragment = new OutstationV2SearchBoxFragment();
        Bundle args = new Bundle();
        args.putString(SCREEN_KEY, screenKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies and the subscription container are set before super.onCreate, because the
        // base class builds the presenter through createPresenter()/buildPresenter(), which reads the injected
        // searchBoxStore and analyticsTracker. If injection moved after super.onCreate, the
        // presenter would get null collaborators.
        injectDependencies();
        initSubscriptions();

        super.onCreate(savedInstanceState);

        // Arguments are missing when the fragment is built without newInstance; screenName then
        // stays null.
        if (getArguments() != null) {
            screenName = getArguments().getString(SCREEN_KEY);
        }
    }

    private void injectDependencies() {
        // Looks up a cached component first so search box fragments share one graph. Only on a
        // miss is a new component built from the initializer module.
        component = ZalretoApplication.getInstance().injector.get(OutstationV2Component.class);
        if (component == null) {
            component = OutstationV2InitializerModule.getInstance().getInjector().createMvpComponent(new OutstationV2Module());
        }
        // Fills the @Inject fields, which the presenter needs when it is created.
        component.inject(this);
        // Stores the component back; when it came from the cache, this only overwrites the same
        // entry.
        ZalretoApplication.getInstance().injector.put(OutstationV2Component.class, component);
    }

    private void initSubscriptions() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tz_fragment_outstation_search_box, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs only on a fresh creation. After a configuration change, the view
        // state brings back the model instead.
        if (savedInstanceState == null) {
            loadSearchData();
        }
    }

    private void bindViews(View rootView) {
        rootView.findViewById(R.id.tz_divider).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        sourceLayout = rootView.findViewById(R.id.tz_source_layout);
        sourceField = (TextView) rootView.findViewById(R.id.tz_tv_source_field);
        destinationLayout = rootView.findViewById(R.id.tz_destination_layout);
        destinationField = (TextView) rootView.findViewById(R.id.tz_tv_destination_field);
        departLayout = rootView.findViewById(R.id.tz_rl_depart);
        departDate = (TextView) rootView.findViewById(R.id.tz_tv_depart_date);
        departDayAndTime = (TextView) rootView.findViewById(R.id.tz_tv_depart_day_and_time);
        returnLayout = rootView.findViewById(R.id.tz_rl_return);
        returnDate = (TextView) rootView.findViewById(R.id.tz_tv_return_date);
        returnDayAndTime = (TextView) rootView.findViewById(R.id.tz_tv_return_day_and_time);
        returnDateIcon = (ImageView) rootView.findViewById(R.id.tz_iv_return_date_cta);
        searchCabsButton = (Button) rootView.findViewById(R.id.tz_search_cabs_cta);

        ImageView sourceImageView = (ImageView) rootView.findViewById(R.id.tz_iv_top_point);
        ImageView destinationImageView = (ImageView) rootView.findViewById(R.id.tz_outstation_destination_icon);
        Drawable sourceDrawable = sourceImageView.getDrawable();
        Drawable destinationDrawable = destinationImageView.getDrawable();

        // Tints both route icons with the current theme's colorPrimary so they follow the active
        // theme.
        AppUtils.applyColorFilter(sourceDrawable, ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, sourceImageView.getContext()));
        AppUtils.applyColorFilter(destinationDrawable, ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, destinationImageView.getContext()));

        // Runs last because each click subscription needs the views found above.
        bindClickListeners();
    }

    /**
     * Puts a device location into tempSearchBoxData as temporary source data without touching
     * searchModel; applyCity or revertSourceCity later copies it over and clears it. Does nothing
     * while no box model exists.
     */
    public void applyUserLocation(UserLocation userLocation) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel != null) {
            OutstationV2TempSearchBoxData tempSearchBoxData = new OutstationV2TempSearchBoxData();
            tempSearchBoxData.tempLatitude = userLocation.lat;
            tempSearchBoxData.tempLongitude = userLocation.lon;
            // A blank city becomes an empty string, so a later copy into sourceCityName carries no
            // null.
            tempSearchBoxData.tempCityName = StringUtils.isBlank(userLocation.city) ? "" : userLocation.city;
            tempSearchBoxData.tempPickupLocation = userLocation.formattedAddress;

            searchBoxModel.tempSearchBoxData = tempSearchBoxData;

            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        }
    }

    @Override
    public void showSourceCity(OutstationV2CityModel cityModel) {
        applyCity(cityModel, false);
        loadingSubject.onNext(true);
    }

    @Override
    public void showSearchError(Throwable e) {
        revertSourceCity();
        loadingSubject.onNext(true);
        Logger.logException(TAG, e);
        trackErrorEvent("mapped_city", e.getMessage());
    }

    /**
     * Same as showSourceCity, but tagged gps_location and without a loading signal.
     */
    public void onGpsCitySelected(OutstationV2CityModel cityModel) {
        applyCity(cityModel, true);
    }

    /**
     * Drops pending temporary location data and keeps any source city that is already valid.
     */
    public void cancelSourceSelection() {
        revertSourceCity();
    }

    /**
     * Commits a resolved city as the source unless it equals the destination city, in which case
     * the temporary data is reverted instead. Both branches clear tempSearchBoxData and refresh
     * labels. The temporary coordinates and address are copied, so applyUserLocation must have
     * filled tempSearchBoxData first. Example: with destinationCityId 5, a cityModel.cityId of 5
     * takes the revert branch, while 7 sets sourceCityId to 7 and emits a prefill.
     */
    private void applyCity(OutstationV2CityModel cityModel, boolean cityByGps) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel != null) {
            if (cityModel.cityId == searchBoxModel.searchModel.destinationCityId) {
                // Revert this selection and clear the temporary source city data
                revertSourceCity();
            } else {
                // Apply the selected source city
                searchBoxModel.searchModel.sourceCityId = cityModel.cityId;
                searchBoxModel.searchModel.sourceCityName = StringUtils.isBlank(cityModel.cityName) ? "" : cityModel.cityName;
                searchBoxModel.searchModel.sourceCityLatitude = searchBoxModel.tempSearchBoxData.tempLatitude;
                searchBoxModel.searchModel.sourceCityLongitude = searchBoxModel.tempSearchBoxData.tempLongitude;
                searchBoxModel.searchModel.sourcePickupLocation = searchBoxModel.tempSearchBoxData.tempPickupLocation;
                if (cityByGps) {
                    preFillSubject.onNext(buildPreFillModel(cityModel.cityId, cityModel.cityName, "gps_location"));
                } else {
                    preFillSubject.onNext(buildPreFillModel(cityModel.cityId, cityModel.cityName, "app_location"));
                }
            }

            // Runs after either branch, so the next location or city result starts from fresh
            // temporary data.
            clearTempSearchBoxData(searchBoxModel);
            updateLabels(searchBoxModel);

            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        }
    }

    /**
     * Falls back to the raw temporary location only when the current source is not a valid city.
     * In that case sourceCityId becomes 0 and the temporary city name, coordinates and address are
     * copied in. A valid source is left untouched. Expects tempSearchBoxData to be present
     * whenever the source is invalid.
     */
    private void revertSourceCity() {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();

        if (!hasValidSourceCity(searchBoxModel)) {
            searchBoxModel.searchModel.sourceCityId = 0;
            searchBoxModel.searchModel.sourceCityName = searchBoxModel.tempSearchBoxData.tempCityName;
            searchBoxModel.searchModel.sourceCityLatitude = searchBoxModel.tempSearchBoxData.tempLatitude;
            searchBoxModel.searchModel.sourceCityLongitude = searchBoxModel.tempSearchBoxData.tempLongitude;
            searchBoxModel.searchModel.sourcePickupLocation = searchBoxModel.tempSearchBoxData.tempPickupLocation;
        }

        clearTempSearchBoxData(searchBoxModel);
        updateLabels(searchBoxModel);

        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
    }

    private void clearTempSearchBoxData(OutstationV2SearchBoxModel searchBoxModel) {
        if (searchBoxModel.tempSearchBoxData != null) {
            searchBoxModel.tempSearchBoxData = null;
        }
    }

    /**
     * Valid means a positive id and a non blank name. For example, id 12 with a blank name is
     * invalid, and so is id 0 with any name.
     */
    private boolean hasValidSourceCity(OutstationV2SearchBoxModel searchBoxModel) {
        return searchBoxModel.searchModel.sourceCityId > 0 && !StringUtils.isBlank(searchBoxModel.searchModel.sourceCityName);
    }

    @Override
    public void onNewViewStateInstance() {
    }

    @android.support.annotation.NonNull
    @Override
    public ViewState createViewState() {
        // Mosby calls this to create the state object that keeps the box model across
        // configuration changes.
        return new SearchBoxViewState();
    }

    /**
     * Typed accessor used throughout the class. The cast matches what createViewState returns.
     */
    public SearchBoxViewState getSearchBoxViewState() {
        return (SearchBoxViewState) super.getViewState();
    }

    //region -- LCE methods not needed by this screen
    @android.support.annotation.NonNull
    public OutstationV2SearchBoxPresenter buildPresenter() {
        // Reads the injected fields, so it only works after injectDependencies has run.
        return new OutstationV2SearchBoxPresenter(searchBoxStore, analyticsTracker);
    }

    /**
     * All LCE view getters return null; this screen does not use the base class's switching
     * between loading, error, empty and content views.
     */
    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public View getDataView() {
        return null;
    }

    @Override
    public View getDataAnimatedView() {
        return null;
    }

    @Override
    public View getErrorView() {
        return null;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        return null;
    }
    //endregion

    private void loadSearchData() {
        // Starts the presenter load. Results come back through the SearchBoxView callbacks, such
        // as showSearchRequest or showDefaultSearch.
        getPresenter().loadSearchBox();
    }

    /**
     * Replaces the whole search with one chosen elsewhere, saves it through searchBoxStore, then
     * refreshes the location labels and both date rows. Does nothing while no box model exists.
     */
    public void onSearchModelSelected(OutstationV2UserSearchModel searchModel) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel != null) {
            searchBoxModel.searchModel = searchModel;
            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
            searchBoxStore.saveUserSearch(searchBoxModel.searchModel);
            updateLabels(searchBoxModel);
            showSearchResults(searchBoxModel.searchModel);
        }
    }

    /**
     * Adds a return date only when none is set: depart plus 1440 minutes, then passed through
     * dateUtils.roundUpToHalfHour. Example: a depart at 10:10 gives 10:10 on the next day before
     * rounding. The row is bound and the model stored.
     */
    public void applyDefaultReturnDate() {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel != null) {
            if (!searchBoxModel.searchModel.isReturnDatePresent) {
                Calendar departCal = Calendar.getInstance();
                departCal.setTime(dateUtils.addMinutes(searchBoxModel.searchModel.departDateTime, MINUTES_PER_DAY));
                Calendar roundedReturnCal = dateUtils.roundUpToHalfHour(departCal);
                searchBoxModel.searchModel.returnDateTime = roundedReturnCal.getTime();
                searchBoxModel.searchModel.isReturnDatePresent = true;
                bindReturnDate(searchBoxModel.searchModel.returnDateTime, true);
                getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
            }
        }
    }

    @Override
    public void showSearchRequest(OutstationV2UserSearchModel searchModel) {
        OutstationV2SearchBoxModel searchBoxModel = new OutstationV2SearchBoxModel();
        searchBoxModel.searchModel = searchModel;

        restoreSearchBox(searchBoxModel);
    }

    /**
     * Makes the given model current, emits a prefill tagged saved_location, updates labels, hands
     * the search to the presenter's showCalendar and signals that loading is done. Used both for a
     * loaded saved search and from showData.
     */
    public void restoreSearchBox(OutstationV2SearchBoxModel searchBoxModel) {
        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        preFillSubject.onNext(buildPreFillModel(searchBoxModel.searchModel.sourceCityId, searchBoxModel.searchModel.sourceCityName, "saved_location"));
        updateLabels(searchBoxModel);
        notifyPresenterSearchChanged(searchBoxModel);
        loadingSubject.onNext(true);
    }

    private void updateLabels(OutstationV2SearchBoxModel searchBoxModel) {
        // Sets only the two location labels; the date rows are bound separately. Blank values show
        // as empty text.
        OutstationV2UserSearchModel model = searchBoxModel.searchModel;
        sourceField.setText(StringUtils.isBlank(model.sourcePickupLocation) ? "" : model.sourcePickupLocation);
        destinationField.setText(StringUtils.isBlank(model.destinationCityName) ? "" : model.destinationCityName);
    }

    private void notifyPresenterSearchChanged(OutstationV2SearchBoxModel searchBoxModel) {
        // Shared by restoreSearchBox. applyCalendarResult and showDateSelected call showCalendar
        // directly with the same argument.
        getPresenter().showCalendar(searchBoxModel.searchModel);
    }

    @Override
    public void showSearchResults(OutstationV2UserSearchModel searchModel) {
        bindDepartDate(searchModel.departDateTime);
        bindReturnDate(searchModel.returnDateTime, searchModel.isReturnDatePresent);

        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        searchBoxModel.searchModel = searchModel;
        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
    }

    @Override
    public void showDefaultSearch() {
        // Fallback path: tries the device location first, then asks the presenter to pick a
        // default depart date.
        useCurrentLocation();
        getPresenter().pickDate();

    }

    /**
     * Makes sure a box model with a search model exists, because applyUserLocation does nothing
     * without one. The presenter then resolves the coordinates. If it answers through
     * showSourceCity or showSearchError, both emit loading done; without usable coordinates,
     * loading ends right away.
     */
    private void useCurrentLocation() {
        UserLocation location = UserManager.getInstance().getLocation();
        // Use the last known location only when it has valid coordinates
        if (location != null && location.lat != 0.0 && location.lon != 0.0) {
            OutstationV2SearchBoxModel viewModel = getSearchBoxViewState().getSearchBoxModel();
            if (viewModel == null) {
                viewModel = new OutstationV2SearchBoxModel();
                viewModel.searchModel = new OutstationV2UserSearchModel();
            } else if (viewModel.searchModel == null) {
                viewModel.searchModel = new OutstationV2UserSearchModel();
            }

            getSearchBoxViewState().setSearchBoxModel(viewModel);
            applyUserLocation(location);
            getPresenter().resolveCoordinates(location.lat, location.lon);
        } else {
            loadingSubject.onNext(true);
        }
    }

    @Override
    public void showSelectedDate(Date departDate) {
        bindDepartDate(departDate);
        Date nextDate = dateUtils.addMinutes(departDate, MINUTES_PER_DAY);
        bindReturnDate(nextDate, true);

        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel == null) {
            searchBoxModel = new OutstationV2SearchBoxModel();
            searchBoxModel.searchModel = new OutstationV2UserSearchModel();
        } else if (searchBoxModel.searchModel == null) {
            searchBoxModel.searchModel = new OutstationV2UserSearchModel();
        }

        searchBoxModel.searchModel.departDateTime = departDate;
        searchBoxModel.searchModel.returnDateTime = nextDate;
        searchBoxModel.searchModel.isReturnDatePresent = true;

        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
    }

    /**
     * Fills the depart row: the date as dd_MMM, then the helper's day label (given the today and
     * tomorrow strings) joined with the HH_MM_A time through tz_comma_placeholder. The date must
     * be non null.
     */
    private void bindDepartDate(Date date) {
        //========================================DAY DATE===================================
        String day = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, date.getTime());
        departDate.setText(day);

        //=======================================DAY NAME&TIME===============================
        String dayName = dateUtils.getDayLabel(date, getString(R.string.tz_today), getString(R.string.tz_tomorrow));
        String time = AppUtils.formatDate(AppUtils.DatePattern.HH_MM_A, date.getTime());
        departDayAndTime.setText(getString(R.string.tz_comma_placeholder, dayName, time));
    }

    /**
     * When present, fills the row like the depart row with normal text color and a close icon;
     * clicking the icon runs toggleReturnDate. When absent, shows the add return prompt in grey
     * with an add icon. The date is not read then and may be null, as toggleReturnDate passes it.
     */
    private void bindReturnDate(Date date, boolean present) {
        if (present) {
            //========================================DAY DATE===================================
            String day = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, date.getTime());
            returnDate.setText(day);

            //=======================================DAY NAME&TIME===============================
            String dayName = dateUtils.getDayLabel(date, getString(R.string.tz_today), getString(R.string.tz_tomorrow));
            String time = AppUtils.formatDate(AppUtils.DatePattern.HH_MM_A, date.getTime());
            returnDayAndTime.setText(getString(R.string.tz_comma_placeholder, dayName, time));
            returnDate.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.text_color));

            returnDateIcon.setImageDrawable(AppUtils.tintDrawableById(R.drawable.tz_outstation_close_grey_icon, ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, getContext())));
        } else {
            returnDate.setText(getString(R.string.tz_outstation_add_return));
            returnDayAndTime.setText(getString(R.string.tz_outstation_save_more));
            returnDate.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.gray_dark));
            returnDateIcon.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.tz_flights_add_icon));
            AppUtils.applyColorFilter(returnDateIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, returnDateIcon.getContext()));
        }

        AppUtils.applyColorFilter(returnDateIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, returnDateIcon.getContext()));
    }

    /**
     * The base LCE showData runs first. The model is then restored like a loaded saved search,
     * which emits prefill and loading events.
     */
    public void showData(OutstationV2SearchBoxModel searchBoxModel) {
        super.showData(searchBoxModel);
        restoreSearchBox(searchBoxModel);
    }

    /**
     * Every click stream comes from ViewObservables.throttledClicks and is added to subscriptions
     * so onDestroy disposes them together.
     */
    private void bindClickListeners() {
        //region -------------------------Interactions----------------------------------
        subscriptions.add(ViewObservables.throttledClicks(departLayout)
                                      .subscribe(aVoid -> openCalendar(DEPART_DATE_TYPE_ID)));
        // The return row always opens the calendar on the return tab.
        subscriptions.add(ViewObservables.throttledClicks(returnLayout)
                                      .subscribe(aVoid -> openCalendar(RETURN_DATE_TYPE_ID)));

        // The icon behaves differently from the row: it removes an existing return date, or opens
        // the return tab when none is set.
        subscriptions.add(ViewObservables.throttledClicks(returnDateIcon)
                                      .subscribe(aVoid -> toggleReturnDate()));
        //endregion

        //region -------------------- Locations ----------------------------
        subscriptions.add(ViewObservables.throttledClicks(sourceLayout)
                                      .subscribe(aVoid -> openLocationScreen(REQUEST_PICKUP_LOCATION)));
        subscriptions.add(ViewObservables.throttledClicks(destinationLayout)
                                      .subscribe(aVoid -> openLocationScreen(REQUEST_DESTINATION_LOCATION)));
        subscriptions.add(ViewObservables.throttledClicks(searchCabsButton)
                                      .subscribe(aVoid -> onFindCabsClicked()));
        //endregion

    }

    /**
     * Builds the calendar request through the presenter and logs which tab was clicked. It then
     * copies the current dates into previousDepartDate and previousReturnDate before launching, so
     * the old values remain after applyCalendarResult overwrites the search dates. Needs an
     * existing box model.
     */
    private void openCalendar(int typeId) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        CalendarRequest calendarRequest = getPresenter().buildCalendarRequest(typeId, searchBoxModel.searchModel,
                                                                              buildCalendarMetaData());

        if (typeId == DEPART_DATE_TYPE_ID) {
            trackEvent(getString(R.string.tz_os_depart_date_clicked), searchBoxModel.searchModel.sourceCityName, searchBoxModel.searchModel.destinationCityName);
        } else {
            trackEvent(getString(R.string.tz_os_return_date_clicked), searchBoxModel.searchModel.sourceCityName, searchBoxModel.searchModel.destinationCityName);
        }

        searchBoxModel.previousDepartDate = searchBoxModel.searchModel.departDateTime;
        searchBoxModel.previousReturnDate = searchBoxModel.searchModel.returnDateTime;
        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);

        Bundle bundle = new Bundle();
        // The key CALENDAR_REQUEST must match the key that onActivityResult checks.
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);

        Intent intent = new Intent(getContext(), CalendarActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("screen_name", screenName);
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    /**
     * Labels for the two calendar tabs: tab 1 is depart with an OK button, tab 2 is return with a
     * proceed button.
     */
    private OutstationV2CalendarMetaDataModel buildCalendarMetaData() {
        OutstationV2CalendarMetaDataModel result = new OutstationV2CalendarMetaDataModel();
        result.tab1Title = getString(R.string.tz_depart_header);
        result.tab1CtaText = getString(R.string.tz_ok);
        result.tab2Title = getString(R.string.tz_return_date);
        result.tab2CtaText = getString(R.string.tz_proceed);
        return result;
    }

    /**
     * Makes sure a model exists before opening the pickup picker, because openLocationScreen reads
     * searchModel without a null check.
     */
    public void onSourceFieldClicked() {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel == null) {
            searchBoxModel = new OutstationV2SearchBoxModel();
            searchBoxModel.searchModel = new OutstationV2UserSearchModel();
        } else if (searchBoxModel.searchModel == null) {
            searchBoxModel.searchModel = new OutstationV2UserSearchModel();
        }

        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);

        openLocationScreen(REQUEST_PICKUP_LOCATION);
    }

    /**
     * Sends the current source and destination city ids and names to the picker. The category is
     * 10 for the pickup code and 11 for any other code. The request code comes back with the
     * result. The extra key calendar_request must match the key read in onActivityResult.
     */
    private void openLocationScreen(int requestCode) {
        CalendarRequest request = new CalendarRequest();
        if (requestCode == REQUEST_PICKUP_LOCATION) {
            request.category = 10;
            trackEvent(getString(R.string.tz_os_pickup_field_clicked));
        } else {
            request.category = 11;
            trackEvent(getString(R.string.tz_os_destination_field_clicked));
        }

        OutstationV2SearchBoxModel result = getSearchBoxViewState().getSearchBoxModel();
        request.source = new CalendarRequest.Location();
        request.source.id = result.searchModel.sourceCityId;
        request.source.cityName = result.searchModel.sourceCityName;

        request.destination = new CalendarRequest.Location();
        request.destination.id = result.searchModel.destinationCityId;
        request.destination.cityName = result.searchModel.destinationCityName;

        Intent intent = new Intent(getContext(), OutstationV2LocationComponentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", request);
        bundle.putString("screen_name", screenName);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CALENDAR:
                    // The result is ignored unless its extras carry CALENDAR_REQUEST.
                    if (data != null && data.getExtras() != null && data.getExtras()
                                                                        .containsKey("CALENDAR_REQUEST")) {
                        applyCalendarResult((CalendarRequest) data.getExtras()
                                                                  .getSerializable("CALENDAR_REQUEST"));
                    }
                    break;
                case REQUEST_PICKUP_LOCATION:
                    OutstationV2SearchBoxModel intermediateSearchBox = getSearchBoxViewState().getSearchBoxModel();
                    // The picker returns its result under the lower case key calendar_request,
                    // unlike the calendar screen.
                    CalendarRequest result = (CalendarRequest) data.getSerializableExtra("calendar_request");
                    getPresenter().applySource(intermediateSearchBox, result);
                    break;

                case REQUEST_DESTINATION_LOCATION:
                    OutstationV2SearchBoxModel intermediateBox = getSearchBoxViewState().getSearchBoxModel();
                    CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("calendar_request");
                    getPresenter().applyDestination(intermediateBox, calendarRequest);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Passes a location chosen outside the picker activities to the presenter, together with the
     * current model.
     */
    public void onLocationSelected(OutstationV2GenericLocationModel location) {
        OutstationV2SearchBoxModel intermediateBox = getSearchBoxViewState().getSearchBoxModel();
        getPresenter().applyLocation(intermediateBox, location);
    }

    /**
     * Copies the tab 1 date into departure when set. A tab 2 date sets the return; a missing one
     * clears the return date and its flag. Example: a tab 1 date with a null tab 2 keeps the new
     * depart and leaves the trip without a return. The presenter then gets notifyDateChanged and
     * showCalendar. A null request does nothing.
     */
    private void applyCalendarResult(CalendarRequest request) {
        if (request != null) {
            OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
            if (request.tab1 != null && request.tab1.date != null) {
                searchBoxModel.searchModel.departDateTime = request.tab1.date;
            }

            if (request.tab2 != null && request.tab2.date != null) {
                searchBoxModel.searchModel.returnDateTime = request.tab2.date;
                searchBoxModel.searchModel.isReturnDatePresent = true;
            } else {
                searchBoxModel.searchModel.returnDateTime = null;
                searchBoxModel.searchModel.isReturnDatePresent = false;
            }

            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);

            getPresenter().notifyDateChanged(searchBoxModel, request);
            getPresenter().showCalendar(searchBoxModel.searchModel);
        }
    }

    @Override
    public void showDepartDate(long departDateMillis) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        trackEvent(getString(R.string.tz_os_depart_datetime_selected), searchBoxModel.searchModel.sourceCityName, searchBoxModel.searchModel.destinationCityName, String.valueOf(
                departDateMillis));
    }

    @Override
    public void showReturnDate(long returnDateMillis) {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        trackEvent(getString(R.string.tz_os_return_datetime_selected), searchBoxModel.searchModel.sourceCityName, searchBoxModel.searchModel.destinationCityName, String.valueOf(
                returnDateMillis));
    }

    /**
     * With a return date present, clears only the flag and shows the add prompt; returnDateTime
     * stays in the model. Without one, opens the calendar on the return tab.
     */
    final void toggleReturnDate() {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        if (searchBoxModel.searchModel.isReturnDatePresent) {
            searchBoxModel.searchModel.isReturnDatePresent = false;
            bindReturnDate(null, false);
            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        } else {
            openCalendar(RETURN_DATE_TYPE_ID);
        }
    }

    @Override
    public void showSourceSelected(OutstationV2SearchBoxModel searchBoxModel) {
        clearTempSearchBoxData(searchBoxModel);
        ViewUtils.setTextColorFromResource(sourceField, R.color.text_black);

        updateLabels(searchBoxModel);
        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        sourceCityIdSubject.onNext(searchBoxModel.searchModel.sourceCityId);
    }

    @Override
    public void showDestinationSelected(OutstationV2SearchBoxModel searchBoxModel) {
        refreshDestination(searchBoxModel);
    }

    @Override
    public void showLocationSelected(OutstationV2SearchBoxModel searchBoxModel) {
        refreshDestination(searchBoxModel);
        ViewUtils.setAlphaByState(getContext(), destinationField);
    }

    /**
     * Shared by both destination callbacks. It mirrors showSourceSelected but emits nothing.
     */
    private void refreshDestination(OutstationV2SearchBoxModel searchBoxModel) {
        clearTempSearchBoxData(searchBoxModel);
        ViewUtils.setTextColorFromResource(destinationField, R.color.text_black);

        updateLabels(searchBoxModel);
        getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
    }

    @Override
    public void showDateSelected(OutstationV2SearchBoxModel searchBoxModel) {
        getPresenter().showCalendar(searchBoxModel.searchModel);
        if (searchBoxModel.tempSearchBoxData != null) {
            revertSourceCity();
        } else {
            updateLabels(searchBoxModel);
            getSearchBoxViewState().setSearchBoxModel(searchBoxModel);
        }
    }

    /**
     * Hands the search to the presenter's showTripTypeOptions, then logs source, destination and
     * both times in epoch milliseconds; a missing return date is logged as empty text. Requires
     * departDateTime to be set.
     */
    final void onFindCabsClicked() {
        OutstationV2SearchBoxModel searchBoxModel = getSearchBoxViewState().getSearchBoxModel();
        getPresenter().showTripTypeOptions(searchBoxModel.searchModel);
        trackEvent(getString(R.string.tz_os_find_cheapest_cabs_clicked), searchBoxModel.searchModel.sourceCityName, searchBoxModel.searchModel.destinationCityName, String.valueOf(
                searchBoxModel.searchModel.departDateTime.getTime()),
                   searchBoxModel.searchModel.returnDateTime != null ? String.valueOf(searchBoxModel.searchModel.returnDateTime.getTime()) : "");

    }

    @Override
    public void showRoundTripOption() {
        ViewUtils.setTextColorFromResource(sourceField, R.color.error);
        ViewUtils.setTextOrVisibility(sourceField, getString(R.string.tz_enter_pickup_location));
        ViewUtils.setAlphaByState(getContext(), sourceField);

    }

    @Override
    public void showMultiCityOption() {
        ViewUtils.setTextColorFromResource(destinationField, R.color.error);
        ViewUtils.setTextOrVisibility(destinationField, getString(R.string.tz_enter_destination_city));
        ViewUtils.setAlphaByState(getContext(), destinationField);
    }

    @Override
    public void showDayRentalOption() {
        ViewUtils.setAlphaByState(getContext(), sourceField);
        ViewUtils.setAlphaByState(getContext(), destinationField);
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_outstation_location_error_message));

    }

    @Override
    public void showHourlyRentalOption() {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_outstation_depart_date_error_message));

    }

    @Override
    public void showOneWayOption() {
        OutstationV2UserSearchModel searchModel = getSearchBoxViewState().getSearchBoxModel().searchModel;
        getPresenter().submitSearch(searchModel);
        searchModelSubject.onNext(searchModel);
    }

    /**
     * Getters let the host subscribe to each subject. They return the live subjects, so
     * subscribers receive only events sent after they subscribe.
     */
    public rx.subjects.PublishSubject<Boolean> getLoadingSubject() {
        return loadingSubject;
    }

    public rx.subjects.PublishSubject<OutstationV2SearchBoxPreFillCallbackModel> getPreFillSubject() {
        return preFillSubject;
    }


    public rx.subjects.PublishSubject<Long> getSourceCityIdSubject() {
        return sourceCityIdSubject;
    }

    public rx.subjects.PublishSubject<OutstationV2UserSearchModel> getSearchModelSubject() {
        return searchModelSubject;
    }

    /**
     * Builds the payload for preFillSubject. The modes used in this class are gps_location,
     * app_location and saved_location.
     */
    public OutstationV2SearchBoxPreFillCallbackModel buildPreFillModel(long cityId, String cityName, @LocationSource String preFillMode) {
        OutstationV2SearchBoxPreFillCallbackModel model = new OutstationV2SearchBoxPreFillCallbackModel();
        model.cityId = cityId;
        model.cityName = cityName;
        model.preFillMode = preFillMode;
        return model;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        component = null;
        NetworkModule.disposeSubscription(subscriptions);
    }

    //region ------------------ ANALYTICS ----------------------

    private void trackEvent(String action) {
        // Each overload builds an AnalyticsEvent tagged with screenName and saves it through
        // searchBoxStore. The overloads differ only in how many of the source, destination and
        // time fields they fill.
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screenName;
        event.action = action;

        searchBoxStore.saveInteraction(event);
    }

    private void trackEvent(String action, String source, String destination) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screenName;
        event.action = action;
        event.source = source;
        event.destination = destination;

        searchBoxStore.saveInteraction(event);
    }

    private void trackEvent(String action, String source, String destination, String departDate) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screenName;
        event.action = action;
        event.source = source;
        event.destination = destination;
        event.departTime = departDate;

        searchBoxStore.saveInteraction(event);
    }

    private void trackEvent(String action, String source, String destination, String departDate, String returnDate) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screenName;
        event.action = action;
        event.source = source;
        event.destination = destination;
        event.departTime = departDate;
        event.returnTime = returnDate;

        searchBoxStore.saveInteraction(event);
    }

    /**
     * Fills the source and destination fields with error context: showSearchError passes
     * mapped_city and the exception message, under the tz_os_error action.
     */
    private void trackErrorEvent(String source, String destination) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.screen = screenName;
        event.action = getString(R.string.tz_os_error);
        event.source = source;
        event.destination = destination;

        searchBoxStore.saveInteraction(event);
    }
    //endregion

}
