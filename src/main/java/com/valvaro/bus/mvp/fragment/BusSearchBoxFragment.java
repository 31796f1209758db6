/*
 * Hosts a bus search box where the user sets source city, destination city, travel date and four
 * quick filters, then sends a listing request to the host screen. It runs as the view of a Mosby
 * MVP BusSearchPresenter, which holds the request and calls back through the
 * LandingContract.LandingView methods to update labels, highlight empty fields and apply filters.
 * Clicks arrive as RxBinding streams, all gathered in one CompositeSubscription. Picking a city or
 * date starts another activity for a result, and onActivityResult routes the reply by request code
 * back into the presenter. Setup depends on order: arguments are read in onCreate, views are bound
 * in onCreateView, and the presenter state and click streams are set up in onViewCreated.
 */
package com.valvaro.bus.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.calendar.activity.CalendarActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.bus.R;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.helper.BusFilterFactory;
import com.valvaro.bus.helper.SwapLabelAnimator;
import com.valvaro.bus.listeners.LandingFilterCallback;
import com.valvaro.bus.listeners.LandingSelectionCallback;
import com.valvaro.bus.listeners.ListingRequestAction;
import com.valvaro.bus.location.BusLocationComponentActivity;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.landing.LandingItemViews;
import com.valvaro.bus.mvp.contract.LandingContract;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.BusSearchRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.filter.BusSearchPresenter;
import com.valvaro.bus.view.QuickFilterItemView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view and also as the selection and filter callback, so the swap animator
 * and quick filter views can report user choices back here.
 */
public class BusSearchBoxFragment extends MvpFragment<LandingContract.LandingView, BusSearchPresenter> implements
        LandingSelectionCallback,
        LandingFilterCallback,
        LandingContract.LandingView {
    /**
     * Shared log tag for every error handler below.
     */
    static final String TAG = BusSearchBoxFragment.class.getSimpleName();
    /**
     * These distinct request codes let onActivityResult tell a source pick from a destination
     * pick, because both open the same location activity.
     */
    private static final int FROM_LOCATION_REQUEST_CODE = 10121;
    private static final int TO_LOCATION_REQUEST_CODE = 10123;

    /**
     * Request code for the date picker; its result carries a CalendarRequest under the
     * "CALENDAR_REQUEST" key.
     */
    public static final int CALENDAR_REQUEST_CODE = 6060;
    /**
     * Refreshed from the presenter in initPresenterState and setDateRange, so it can lag behind
     * presenter changes made between those calls.
     */
    BusListingRequest listingRequest;
    public RelativeLayout sourceLayout;
    public RelativeLayout destinationLayout;
    public TextView sourceSearchText;
    public TextView destinationSearchText;
    public TextView dummySourceSearchText;
    public TextView dummyDestinationSearchText;
    public View swapView;
    public ImageView locationSwitch;
    public TextView searchDateText;
    public TextView searchDayText;
    public RelativeLayout datePickerLayout;
    public QuickFilterItemView acQuickFilter;
    public QuickFilterItemView nonAcQuickFilter;
    public QuickFilterItemView sleeperQuickFilter;
    public QuickFilterItemView seaterQuickFilter;
    public Button searchButton;
    ListingRequestAction searchDataListener;
    SwapLabelAnimator searchHelper;
    String screenName;
    /**
     * Current source and destination as id plus shown name; swapCities rebuilds both each time,
     * and onActivityResult edits them in place before passing them back into swapCities.
     */
    BusSearchRequest.TimedValue sourceModel;
    BusSearchRequest.TimedValue destinationModel;
    /**
     * Maps the presenter's filter type keys to their views; HashMap keys are case-sensitive, so
     * "Non Ac" must match exactly.
     */
    private HashMap<String, QuickFilterItemView> quickFilterViews;
    private View dividerView;
    private BusSearchRequest.RequestContext landingState;

    // Subscriptions
    private CompositeSubscription subscriptions;

    /**
     * Mosby calls this once to build the presenter; the work is done in newPresenter.
     */
    @NonNull
    @Override
    public BusSearchPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridden to route through getSearchPresenter, which calls super.getPresenter; calling
     * this.getPresenter there instead would recurse forever.
     */
    @NonNull
    @Override
    public BusSearchPresenter getPresenter() {
        return getSearchPresenter();
    }

    /**
     * Passes the screen name and a Parceler-wrapped request through fragment arguments, so both
     * survive the fragment being recreated.
     */
    public static BusSearchBoxFragment newInstance(String screenName, BusListingRequest listingRequest) {
        BusSearchBoxFragment searchBusListingFragment = new BusSearchBoxFragment();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        args.putParcelable("bus_listing_search_request", Parcels.wrap(BusListingRequest.class, listingRequest));
        searchBusListingFragment.setArguments(args);
        return searchBusListingFragment;
    }

    /**
     * Reads the arguments set by newInstance, so the fragment must be built through newInstance or
     * getArguments is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        Bundle bundle = getArguments();
        listingRequest = Parcels.unwrap(bundle.getParcelable("bus_listing_search_request"));
        screenName = getArguments().getString("screen_name");
        // With no request given, a fresh default is stored in prefs.
        if (listingRequest == null) {
            listingRequest = new BusListingRequest();
            // The presenter is created with the view (onViewCreated) and starts from the saved request.
            com.valvaro.bus.helper.BusPrefs.saveListingRequest(listingRequest);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false to inflate leaves adding the view to its container up to the fragment
        // manager.
        View view = inflater.inflate(R.layout.tz_fragment_bus_search_box, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes every click stream added in bindClickEvents, so no handler runs on a
        // destroyed fragment.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated must come first; the presenter is needed by all three calls, and
        // initPresenterState also needs the views bound in onCreateView.
        initPresenterState();
        resolveDataListener();
        bindClickEvents();
    }

    /**
     * Looks up and keeps every widget the handlers and presenter callbacks use, then applies the
     * text override and theme tints.
     */
    public void bindViews(View view) {
        sourceLayout = ((RelativeLayout) view.findViewById(R.id.tz_bus_source_layout));
        destinationLayout = ((RelativeLayout) view.findViewById(R.id.tz_bus_destination_layout));

        dummySourceSearchText = ((TextView) view.findViewById(R.id.tz_bus_dummy_source_search_textview));
        dummyDestinationSearchText = ((TextView) view.findViewById(R.id.tz_bus_dummy_destination_search_textview));
        sourceSearchText = ((TextView) view.findViewById(R.id.tz_bus_source_search_textview));
        destinationSearchText = ((TextView) view.findViewById(R.id.tz_bus_destination_search_textview));
        locationSwitch = ((ImageView) view.findViewById(R.id.tz_bus_location_switch));
        swapView = view.findViewById(R.id.tz_bus_swap);
        searchDateText = ((TextView) view.findViewById(R.id.tz_bus_search_date_textview));
        searchDayText = ((TextView) view.findViewById(R.id.tz_bus_search_day_textview));
        datePickerLayout = (RelativeLayout) view.findViewById(R.id.tz_bus_date_picker);
        acQuickFilter = ((QuickFilterItemView) view.findViewById(R.id.tz_bus_ac_quick_filter));
        nonAcQuickFilter = ((QuickFilterItemView) view.findViewById(R.id.tz_bus_non_ac_quick_filter));
        sleeperQuickFilter = ((QuickFilterItemView) view.findViewById(R.id.tz_bus_sleeper_quick_filter));
        seaterQuickFilter = ((QuickFilterItemView) view.findViewById(R.id.tz_bus_seater_quick_filter));
        searchButton = (Button) view.findViewById(R.id.tz_search_bus_cta);
        dividerView = view.findViewById(R.id.tz_bus_divider);

        // Draws the divider in a software layer instead of a hardware-accelerated one.
        dividerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A non-empty "bus_searching_text" config value replaces the button label; an empty or
        // missing one keeps the layout's text.
        String searchText = ZalretoApplication.getInstance().getProviderComponent().configProvider().getString("bus_searching_text");
        if (!TextUtils.isEmpty(searchText)) {
            searchButton.setText(searchText);
        }

        // Tints the three icons with the theme's colorPrimary so they follow the active theme.
        AppUtils.setTint(((ImageView) view.findViewById(R.id.top_img)),
                ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        AppUtils.setTint(((ImageView) view.findViewById(R.id.bus_icon)),
                ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        AppUtils.setTint(((ImageView) view.findViewById(R.id.tz_bus_location_switch)),
                ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
    }

    /**
     * Each click stream pairs a handler with a logging error handler, so a stream error is logged
     * and ends that stream instead of crashing.
     */
    public void bindClickEvents() {
        subscriptions.add(ViewObservables.throttledClicks(searchButton).subscribe(this::onSearchClicked,
                BusSearchBoxFragment::logClickError));

        // throttleFirst lets the first click through and drops the rest for 300 ms; clicks at 0,
        // 100 and 350 ms give swaps at 0 and 350 only.
        subscriptions.add(RxView.clicks(swapView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onSwapClicked, this::onSwapError));

        subscriptions.add(ViewObservables.throttledClicks(sourceLayout).subscribe(this::onSourceClicked,
                BusSearchBoxFragment::logSourceError));
        subscriptions.add(ViewObservables.throttledClicks(destinationLayout).subscribe(this::onDestinationClicked,
                BusSearchBoxFragment::logDestinationError));
        subscriptions.add(ViewObservables.throttledClicks(datePickerLayout).subscribe(this::onDatePickerClicked,
                BusSearchBoxFragment::logDateError));
        // The four quick filters use the same 300 ms throttle, so a fast double tap toggles a
        // filter once.
        subscriptions.add(RxView.clicks(acQuickFilter).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(300, TimeUnit.MILLISECONDS).
                subscribe(this::onAcFilterClicked,
                BusSearchBoxFragment::logAcFilterError));
        subscriptions.add(RxView.clicks(nonAcQuickFilter).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(300, TimeUnit.MILLISECONDS).
                subscribe(this::onNonAcFilterClicked,
                BusSearchBoxFragment::logNonAcFilterError));
        subscriptions.add(RxView.clicks(sleeperQuickFilter).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(300, TimeUnit.MILLISECONDS).
                subscribe(this::onSleeperFilterClicked,
                BusSearchBoxFragment::logSleeperFilterError));
        subscriptions.add(RxView.clicks(seaterQuickFilter).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).throttleFirst(300, TimeUnit.MILLISECONDS).
                subscribe(this::onSeaterFilterClicked,
                BusSearchBoxFragment::logSeaterFilterError));
    }

    /**
     * Sends the request only when the presenter says it is valid, and the listener gets the
     * request before any analytics are sent.
     */
    private void onSearchClicked(Void v) {
        if (getSearchPresenter().isSearchValid()) {
            searchDataListener.onListingRequest(getSearchPresenter().searchRequest);
            // Analytics fire only when the first filter is named "features" in any letter case and
            // has values; values ["AC", "Sleeper"] are sent as "AC | Sleeper".
            if (!StringUtils.isNull(listingRequest.filters) && !StringUtils.isEmpty(listingRequest.filters)
                    && "features".equalsIgnoreCase(listingRequest.filters.get(0).name)
                    && !StringUtils.isNull(listingRequest.filters.get(0).values)) {
                BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_find_buses_cta_clicked,
                        "bus_landing", TextUtils.join(" | ", listingRequest.filters.get(0).values),
                        getSearchPresenter().searchRequest.fromName,
                        getSearchPresenter().searchRequest.toName,
                        AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, getSearchPresenter().searchRequest.date)));
            }
        }
    }

    private void onSwapClicked(Void v) {
        // Swapping needs both cities filled; with either label blank the click does nothing.
        if (!StringUtils.isBlank(sourceSearchText.getText()) && !StringUtils.isBlank(destinationSearchText.getText())) {
            searchHelper.animateSwap(sourceModel, destinationModel);
        }
    }

    private void onSwapError(Throwable throwable) {
        // A swap stream error shows a toast instead of only being logged like the other streams.
        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_get_airport_cities_error));
    }

    private void onSourceClicked(Void v) {
        // Category 6 asks the location activity to pick a source, answered under
        // FROM_LOCATION_REQUEST_CODE.
        setDateRange(6, FROM_LOCATION_REQUEST_CODE);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_from_clicked, screenName, "", ""));
    }

    private void onDestinationClicked(Void v) {
        // Category 7 asks for a destination, answered under TO_LOCATION_REQUEST_CODE.
        setDateRange(7, TO_LOCATION_REQUEST_CODE);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_to_clicked, screenName, "", ""));
    }

    private void onDatePickerClicked(Void v) {
        // Bundles the presenter's current calendar request under the key that onActivityResult
        // later reads back, then restoreState opens the calendar.
        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", getSearchPresenter().getCalendarRequest());
        restoreState(bundle);
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_date_picker_clicked, screenName, "", ""));
    }

    private void onAcFilterClicked(Void v) {
        acQuickFilter.onItemClick(screenName);
    }

    private void onNonAcFilterClicked(Void v) {
        nonAcQuickFilter.onItemClick(screenName);
    }

    private void onSleeperFilterClicked(Void v) {
        sleeperQuickFilter.onItemClick(screenName);
    }

    private void onSeaterFilterClicked(Void v) {
        seaterQuickFilter.onItemClick(screenName);
    }

    /**
     * Each stream has its own handler, though all log the throwable in the same way under TAG.
     */
    static void logClickError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logSourceError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logDestinationError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logDateError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logAcFilterError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logNonAcFilterError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logSleeperFilterError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void logSeaterFilterError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    /**
     * Needs bound views, because the filter map and the swap animator hold widget references.
     */
    public void initPresenterState() {
        quickFilterViews = new HashMap<>();
        quickFilterViews.put("AC", acQuickFilter);
        quickFilterViews.put("Non Ac", nonAcQuickFilter);
        quickFilterViews.put("Sleeper", sleeperQuickFilter);
        quickFilterViews.put("Seater", seaterQuickFilter);

        // Takes the presenter's request so later reads of listingRequest match what the presenter
        // is searching with.
        listingRequest = getSearchPresenter().getRequest();
        getSearchPresenter().searchBuses(listingRequest);

        // The animator gets the views along with the values sourceModel and destinationModel have
        // at this moment.
        searchHelper = new SwapLabelAnimator(createSearchData());
        landingState = new BusSearchRequest.RequestContext();
    }

    /**
     * Marks the source field as missing: red text and hint plus a shake; swapCities later restores
     * the normal text color.
     */
    @Override
    public void showCalendar() {
        sourceSearchText.setTextColor(Color.RED);
        sourceSearchText.setHintTextColor(Color.RED);
        ViewUtils.shakeView(getContext(), sourceSearchText);
    }

    /**
     * Same red-and-shake marking as showCalendar, but on the destination field.
     */
    @Override
    public void resetForm() {
        destinationSearchText.setTextColor(Color.RED);
        destinationSearchText.setHintTextColor(Color.RED);
        ViewUtils.shakeView(getContext(), destinationSearchText);
    }

    /**
     * Shows the given cities, resets any red highlight, rebuilds sourceModel and destinationModel,
     * and pushes the pair to the presenter.
     */
    @Override
    public void swapCities(BusSearchRequest.TimedValue fromValue, BusSearchRequest.TimedValue toValue) {
        // If either name is blank, the swap control is hidden and the search label is dimmed; both
        // must be non-blank to show the swap and bright label.
        if (StringUtils.isBlank(fromValue.getName()) || StringUtils.isBlank(toValue.getName())) {
            locationSwitch.setVisibility(View.GONE);
            swapView.setVisibility(View.GONE);
            searchButton.setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.white_transparent));
        } else {
            swapView.setVisibility(View.VISIBLE);
            locationSwitch.setVisibility(View.VISIBLE);
            searchButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            // Both city rows are laid out to the left of the swap view once it is visible, so
            // their text does not run under it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sourceLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, swapView.getId());
            sourceLayout.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) destinationLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.LEFT_OF, swapView.getId());
            destinationLayout.setLayoutParams(layoutParams);
        }
        // Names are set even when blank, which clears the field and shows its hint.
        sourceSearchText.setText(fromValue.name);
        sourceSearchText.setTextColor(ContextCompat.getColor(getContext(), R.color.chat_message_text_color));

        destinationSearchText.setText(toValue.name);
        destinationSearchText.setTextColor(ContextCompat.getColor(getContext(), R.color.chat_message_text_color));

        // The models take their names from the text just shown, so each model's name always equals
        // its label.
        sourceModel = new BusSearchRequest.TimedValue(fromValue.id, sourceSearchText.getText().toString());
        destinationModel = new BusSearchRequest.TimedValue(toValue.id, destinationSearchText.getText().toString());

        // Keeps the presenter's request in step with what is on screen.
        getSearchPresenter().setFromAndTo(fromValue.name, fromValue.id, toValue.name, toValue.id);
    }

    /**
     * Despite the name, this shows a date: label in the date text, type in the day text, then
     * tells the presenter.
     */
    @Override
    public void showCityPicker(BusSearchRequest.RequestContext value) {
        searchDateText.setText(value.label);
        searchDayText.setText(value.type);
        getSearchPresenter().onDateSelected(value);
    }

    @Override
    public void applyFilter(String filterType, BusFilterModel filterModel) {
        // filterType must be one of the four map keys, or get returns null; this fragment is
        // passed in as the filter callback.
        quickFilterViews.get(filterType).setFilter(filterModel, this);
    }

    @Override
    public Drawable getIconDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * The host activity wins over the parent fragment; if neither implements ListingRequestAction,
     * the error is only logged and searchDataListener stays null.
     */
    private void resolveDataListener() {
        if (getActivity() instanceof ListingRequestAction) {
            searchDataListener = (ListingRequestAction) getActivity();
        } else if (getParentFragment() instanceof ListingRequestAction) {
            searchDataListener = (ListingRequestAction) getParentFragment();
        } else {
            Logger.logException(TAG, new ClassCastException("Calling activity or Parent Fragment must implement HotelSearchDataListener"));
        }
    }

    /**
     * Gives the swap animator the real and dummy labels, the switch icon, this fragment as the
     * selection callback and the current models.
     */
    private LandingItemViews createSearchData() {
        return new LandingItemViews(sourceLayout, destinationLayout, sourceSearchText, dummySourceSearchText, destinationSearchText,
                dummyDestinationSearchText, locationSwitch, this, sourceModel, destinationModel);
    }

    /**
     * Needs an attached activity, because the filter factory is built from getActivity.
     */
    @NonNull
    public BusSearchPresenter newPresenter() {
        return new BusSearchPresenter(new BusFilterFactory(getActivity()));
    }

    /**
     * Calls the Mosby superclass directly to get the presenter it created.
     */
    @NonNull
    public BusSearchPresenter getSearchPresenter() {
        return super.getPresenter();
    }

    /**
     * Opens the calendar with the given extras; its answer returns under CALENDAR_REQUEST_CODE.
     */
    @Override
    public void restoreState(Bundle bundle) {
        Intent calendarIntent = new Intent(getContext(), CalendarActivity.class);
        calendarIntent.putExtras(bundle);
        startActivityForResult(calendarIntent, CALENDAR_REQUEST_CODE);
    }

    /**
     * Despite the name, this opens the location picker, sending it the other end of the trip from
     * the presenter's latest request.
     */
    @Override
    public void setDateRange(int category, int requestCode) {
        Intent intent = new Intent(getContext(), BusLocationComponentActivity.class);
        CalendarRequest rangeRequest = new CalendarRequest();
        // Re-read so the city passed along matches the presenter's current state, not a stale
        // copy.
        listingRequest = getSearchPresenter().getRequest();
        // Category 6 passes on the current destination, any other category the current source
        if (category == 6) {
            rangeRequest.destination = new CalendarRequest.Location();
            rangeRequest.destination.cityName = listingRequest.toName;
            rangeRequest.destination.id = listingRequest.toId;
        } else {
            rangeRequest.source = new CalendarRequest.Location();
            rangeRequest.source.cityName = listingRequest.fromName;
            rangeRequest.source.id = listingRequest.fromId;
        }
        rangeRequest.category = category;
        // The same location request type is sent for both source and destination picks; only the
        // category and request code differ.
        rangeRequest.locationRequestType = 1;
        Bundle locationBundle = new Bundle();
        locationBundle.putSerializable("calendar_request", rangeRequest);
        intent.putExtras(locationBundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Results that are not RESULT_OK, and unknown request codes, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CALENDAR_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The date is taken only when the extras hold a CalendarRequest whose tab1 has
                    // a non-null date; anything less leaves the date unchanged.
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey("CALENDAR_REQUEST")) {
                        CalendarRequest calendarRequest = (CalendarRequest) data.getExtras().getSerializable("CALENDAR_REQUEST");
                        if (calendarRequest != null && calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
                            BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_date_picker_date_selected_ok, screenName, "",
                                    AppUtils.formatDate(AppUtils.DatePattern.DD_MM_YYYY, calendarRequest.tab1.date.getTime())));
                            getSearchPresenter().updateSelectedDate(calendarRequest.tab1.date);
                        }
                    }
                }
                break;
            // This branch edits sourceModel in place, so it relies on an earlier swapCities call
            // having set it.
            case FROM_LOCATION_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("calendar_request");
                    sourceModel.name = calendarRequest.source.cityName;
                    sourceModel.id = calendarRequest.source.id;
                    BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_from_city_selected, screenName, "", calendarRequest.triggerPoint, sourceModel.name));
                    swapCities(sourceModel, destinationModel);
                }
                break;
            }
            case TO_LOCATION_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("calendar_request");
                    // The destination pick is read from the reply's source field, since the picker
                    // always returns its choice there.
                    destinationModel.name = calendarRequest.source.cityName;
                    destinationModel.id = calendarRequest.source.id;
                    BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_to_city_selected, screenName, "", calendarRequest.triggerPoint, destinationModel.name));
                    swapCities(sourceModel, destinationModel);
                }
                break;
            }
        }
    }

    /**
     * Called once the user swaps the pair; logs the swap and stores the swapped cities in the
     * presenter.
     */
    @Override
    public void onLocationPairSelected(BusSearchRequest.TimedValue fromValue, BusSearchRequest.TimedValue toValue) {
        BusAnalytics.sendBusEvent(new BusJourneyParams(R.string.tz_bus_landing_swap_source_destination_clicked, screenName, "",
                fromValue.name, toValue.name));
        getSearchPresenter().setFromAndTo(fromValue.name, fromValue.id, toValue.name, toValue.id);
    }

    /**
     * Forwards a changed quick filter so the presenter's request carries the new filter set.
     */
    @Override
    public void onFilterModelChanged(BusFilterModel filterModel) {
        getSearchPresenter().onFilterChanged(filterModel);
    }

}
