package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.activity.FlightsListingActivity;
import com.valvaro.flightsv2.adapter.FlightListAdapter;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightItem;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightListingData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightSplitItem;
import com.valvaro.flightsv2.model.FlightsIdealFareMatchData;
import com.valvaro.flightsv2.model.FlightsIdealFareValidationModel;
import com.valvaro.flightsv2.mvp.contract.FlightListSortFilterCallback;
import com.valvaro.flightsv2.mvp.presenter.FlightListingPresenter;
import com.valvaro.flightsv2.mvp.view.FlightListingView;
import com.valvaro.flightsv2.mvp.viewstate.FlightListViewState;

import org.parceler.Parcels;

import java.util.List;

import flights.config.R;
import rx.subjects.PublishSubject;

/**
 * The flight results for one search: a single list for one-way and combined round trips, or an
 * onward and a return list side by side for split round trips, with sort and filter sheets.
 */
public class FlightsListingFragment
        extends FlightsBaseMvpLceFragment<FlightListingView, FlightListingPresenter, FlightListingData>
        implements FlightListingView, FlightListSortFilterCallback {

    private static final String TAG = FlightsListingFragment.class.getSimpleName();
    static final String KEY_SEARCH_REQUEST = "flights_listing_search_request";
    private static final int TRIP_ONWARD = 1;
    private static final int TRIP_RETURN = 0;

    private FlightSearchBoxModel searchBox;
    private ReviewComponent component;
    private FlightListingData listingData;
    private FlightListSortFilterData appliedSortFilter;
    private FlightListSortFilterData defaultSortFilter;
    private FlightListAdapter onwardAdapter;
    private FlightListAdapter returnAdapter;
    private FlightItem selectedOnward;
    private FlightItem selectedReturn;

    private View contentView;
    private View errorView;
    private View emptyView;
    private ProgressBar loadingView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView countView;
    private RecyclerView onwardList;
    private RecyclerView returnList;
    private Button sortButton;
    private Button filterButton;
    private Button bookButton;

    public static FlightsListingFragment newInstance(Bundle bundle) {
        FlightsListingFragment fragment = new FlightsListingFragment();
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FlightSearchBoxModel model = null;
        if (getArguments() != null && getArguments().containsKey(KEY_SEARCH_REQUEST)) {
            model = Parcels.unwrap(getArguments().getParcelable(KEY_SEARCH_REQUEST));
        }
        searchBox = FlightUtils.normalizeSearchBox(model);
        super.onCreate(savedInstanceState);
    }

    @Override
    public FlightListingPresenter createPresenter() {
        component = FlightsApplication.getInstance().component().plus(new ReviewModule());
        return new FlightListingPresenter(searchBox, component.fareRules(), component.chatApi());
    }

    @Override
    public FlightListViewState createViewState() {
        return new FlightListViewState();
    }

    @Override
    public FlightListViewState getViewState() {
        return (FlightListViewState) super.getViewState();
    }

    /** The list and the applied and default sort/filter are kept across a restore. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getViewState().setListingData(listingData);
        getViewState().setAppliedFilter(appliedSortFilter);
        getViewState().setDefaultFilter(defaultSortFilter);
        super.onSaveInstanceState(outState);
    }

    /** The view state has shown the kept list; the sheets open again on the kept sort/filter. */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        listingData = getViewState().getListingData();
        appliedSortFilter = getViewState().getAppliedFilter();
        defaultSortFilter = getViewState().getDefaultFilter();
        if (listingData == null) {
            getPresenter().loadData();
        } else {
            showContent();
        }
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_listing, container, false);
        contentView = view.findViewById(R.id.flights_listing_content);
        errorView = view.findViewById(R.id.flights_listing_error);
        emptyView = view.findViewById(R.id.flights_listing_empty);
        loadingView = (ProgressBar) view.findViewById(R.id.flights_listing_progress);
        titleView = (TextView) view.findViewById(R.id.flights_listing_title);
        subtitleView = (TextView) view.findViewById(R.id.flights_listing_subtitle);
        countView = (TextView) view.findViewById(R.id.flights_listing_count);
        onwardList = (RecyclerView) view.findViewById(R.id.flights_listing_onward_list);
        returnList = (RecyclerView) view.findViewById(R.id.flights_listing_return_list);
        sortButton = (Button) view.findViewById(R.id.flights_listing_sort_btn);
        filterButton = (Button) view.findViewById(R.id.flights_listing_filter_btn);
        bookButton = (Button) view.findViewById(R.id.flights_listing_book_btn);
        onwardList.setLayoutManager(new LinearLayoutManager(getContext()));
        returnList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.flights_listing_back).setOnClickListener(FlightsListingClickListener.create(this));
        view.findViewById(R.id.flights_listing_header).setOnClickListener(FlightsListingRefreshClickListener.create(this));
        view.findViewById(R.id.flights_listing_retry_btn).setOnClickListener(FlightsListingRetryClickListener.create(this));
        subscriptions.add(ViewObservables.throttledClicks(sortButton)
                .subscribe(FlightsListingVoidAction.create(this), ListingSortErrorReportAction.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(filterButton)
                .subscribe(FlightsListingRefreshVoidAction.create(this), ListingErrorReportAction.getInstance()));
        subscriptions.add(ViewObservables.throttledClicks(bookButton)
                .subscribe(FlightsListingLoadVoidAction.create(this), ListingRetryErrorReportAction.getInstance()));
        showSearchBox();
    }

    // ------------------------------------------------------------------ LceView

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    protected View getEmptyContainer() {
        return emptyView;
    }

    @Override
    public void showData(FlightListingData data) {
        super.showData(data);
        bindListing(data);
    }

    @Override
    public void showAnimatedData(FlightListingData data) {
        super.showAnimatedData(data);
        bindListing(data);
    }

    private void bindListing(FlightListingData data) {
        listingData = data;
        if (data.error != null && hasValidData(data.error)) {
            handleError(data.error, "flights_listing");
        }
        getPresenter().showListing(data);
        getPresenter().trackListingPageShown();
    }

    // ------------------------------------------------------------------ FlightListingView

    /** One-way or combined round trip: a single list, where a tap opens the details. */
    @Override
    public void showSearchResults(FlightListingData data) {
        showSingleList(data);
    }

    /** A round trip shown as single cards holding both journeys. */
    @Override
    public void showListing(FlightListingData data) {
        showSingleList(data);
    }

    /** A split round trip: onward and return lists, booked together with the book button. */
    @Override
    public void showFilteredListing(FlightListingData data) {
        onwardAdapter = createAdapter(data, data.onwardFlights, TRIP_ONWARD, true);
        returnAdapter = createAdapter(data, data.returnFlights, TRIP_RETURN, true);
        onwardList.setAdapter(onwardAdapter);
        returnList.setAdapter(returnAdapter);
        returnList.setVisibility(View.VISIBLE);
        bookButton.setVisibility(View.VISIBLE);
        subscriptions.add(onwardAdapter.getSelectionSubject().subscribe(FlightsListingBundleAction.create(this), FlightsListingErrorAction.getInstance()));
        subscriptions.add(returnAdapter.getSelectionSubject().subscribe(FlightsListingPairAction.create(this), FlightsListingFailureAction.getInstance()));
        showCount(onwardAdapter.getItemCount() + returnAdapter.getItemCount());
    }

    private void showSingleList(FlightListingData data) {
        onwardAdapter = createAdapter(data, data.onwardFlights, TRIP_ONWARD, false);
        returnAdapter = null;
        onwardList.setAdapter(onwardAdapter);
        returnList.setVisibility(View.GONE);
        bookButton.setVisibility(View.GONE);
        subscriptions.add(onwardAdapter.getSelectionSubject().subscribe(FlightsListingBundleAction.create(this), FlightsListingErrorAction.getInstance()));
        showCount(onwardAdapter.getItemCount());
    }

    private FlightListAdapter createAdapter(FlightListingData data, com.valvaro.flightsv2.model.FlightsData flights, int tripType, boolean compactLayout) {
        FlightListAdapter adapter = new FlightListAdapter(getContext(), flights, data.flightsDiscountData, data.iconMapping,
                PublishSubject.create(), tripType, compactLayout, 0, false);
        adapter.setSearchModel(searchBox);
        return adapter;
    }

    /** The presenter hands over the details deep link of the chosen flight here. */
    @Override
    public void showError(String detailsDeeplink) {
        if (!StringUtils.isBlank(detailsDeeplink)) {
            DeepLinkRouter.resolveUrlIntent(detailsDeeplink).performAction(getActivity());
        }
    }

    @Override
    public void onSortChanged(FlightListSortFilterData data) {
        // A sheet that loaded the sort/filter hands over its default (nothing selected) here.
        defaultSortFilter = data;
    }

    @Override
    public void onSortCleared(FlightListSortFilterData data) {
        appliedSortFilter = data;
    }

    @Override
    public void onFiltersChanged(List<FlightSearchBoxModel.Filter> filters, FlightListSortFilterData data) {
        appliedSortFilter = data;
        searchBox.filters = filters;
        reload();
    }

    @Override
    public void onFilterIdsChanged(List<Integer> filterIds, FlightListSortFilterData data) {
        appliedSortFilter = data;
        searchBox.sort = filterIds;
        reload();
    }

    // ------------------------------------------------------------------ jobs of the split-out listeners

    void updateSearchBox(FlightSearchBoxModel model) {
        searchBox = FlightUtils.normalizeSearchBox(model);
        getPresenter().setSearchBox(searchBox);
        showSearchBox();
    }

    private void showSearchBox() {
        if (titleView == null) {
            return;
        }
        if (searchBox.src != null && searchBox.des != null) {
            titleView.setText(searchBox.src.city + " - " + searchBox.des.city);
        }
        subtitleView.setText(FlightUtils.getSearchDatesText(searchBox) + " | " + searchBox.getTotalTravellers()
                + " | " + FlightUtils.getCabinClassName(searchBox.travellerClass));
    }

    private void showCount(int count) {
        FlightsListingFragment.updateCountView(this, count);
    }

    private void reload() {
        getPresenter().setSearchBox(searchBox);
        getPresenter().updatePreferences(searchBox);
        getPresenter().loadData();
    }

    void handleVoidAction(Void ignored) {
        reload();
    }

    void handleOtherVoidAction(Void ignored) {
        exitListing();
    }

    void handleIntegerAction(Integer position) {
        if (position != null && position >= 0 && onwardAdapter != null && position < onwardAdapter.getItemCount()) {
            onwardList.scrollToPosition(position);
        }
    }

    /** Back: a half-made split choice is cleared first, else the listing closes. */
    public void onBackPressed() {
        if (selectedOnward != null || selectedReturn != null) {
            selectedOnward = null;
            selectedReturn = null;
            return;
        }
        exitListing();
    }

    private void exitListing() {
        if (getActivity() instanceof FlightsListingActivity) {
            ((FlightsListingActivity) getActivity()).exitListing();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void openSort() {
        if (listingData == null) {
            return;
        }
        FlightsSortBottomFragment.newInstance(appliedSortFilter, defaultSortFilter, searchBox)
                .show(getChildFragmentManager(), FlightsSortBottomFragment.class.getSimpleName());
    }

    private void openFilter() {
        if (listingData == null) {
            return;
        }
        FlightListingFilterFragment.newInstance(appliedSortFilter, defaultSortFilter, searchBox)
                .show(getChildFragmentManager(), FlightListingFilterFragment.class.getSimpleName());
    }

    private void onFlightSelected(Pair<FlightItem, Integer> selection, boolean onward) {
        FlightItem item = selection.first;
        if (returnAdapter == null) {
            getPresenter().selectFlight(item, listingData.partnerPriority);
            return;
        }
        if (onward) {
            selectedOnward = item;
        } else {
            selectedReturn = item;
        }
        if (selectedOnward != null && selectedReturn != null) {
            showPairedFares();
        }
    }

    /** Both legs picked: each picked row shows the fare of the partner that pairs them (the cheapest pair by priority). */
    private void showPairedFares() {
        FlightsIdealFareValidationModel validation = getPresenter().getIdealFareValidation((FlightSplitItem) selectedOnward,
                (FlightSplitItem) selectedReturn, listingData.flightsDiscountData, listingData.partnerPriority);
        if (validation.hasMatch) {
            FlightsIdealFareMatchData match = validation.idealFareMatch;
            onwardAdapter.updateFare(match.idealOnwardFare, match.isDiscounted, selectedReturn);
            returnAdapter.updateFare(match.idealReturnFare, match.isDiscounted, selectedOnward);
        }
    }

    private void bookSplitFlights() {
        if (selectedOnward == null || selectedReturn == null) {
            return;
        }
        if (selectedOnward instanceof FlightSplitItem && selectedReturn instanceof FlightSplitItem
                && !getPresenter().isTimeGapSufficient(selectedOnward, selectedReturn, 0)) {
            return;
        }
        getPresenter().selectSplitFlights(selectedOnward, selectedReturn);
    }

    static void onSortClicked(FlightsListingFragment fragment, Void ignored) {
        fragment.openSort();
    }

    static void onFilterClicked(FlightsListingFragment fragment, Void ignored) {
        fragment.openFilter();
    }

    static void onBookClicked(FlightsListingFragment fragment, Void ignored) {
        fragment.bookSplitFlights();
    }

    static void onRetryClicked(FlightsListingFragment fragment, View view) {
        fragment.getPresenter().loadData();
    }

    static void onBackClicked(FlightsListingFragment fragment, View view) {
        fragment.onBackPressed();
    }

    static void onHeaderClicked(FlightsListingFragment fragment, View view) {
        fragment.exitListing();
    }

    @SuppressWarnings("unchecked")
    static void onOnwardFlightSelected(FlightsListingFragment fragment, Pair selection) {
        fragment.onFlightSelected((Pair<FlightItem, Integer>) selection, true);
    }

    @SuppressWarnings("unchecked")
    static void onReturnFlightSelected(FlightsListingFragment fragment, Pair selection) {
        fragment.onFlightSelected((Pair<FlightItem, Integer>) selection, false);
    }

    static void onRefreshRequested(FlightsListingFragment fragment, Boolean refresh) {
        if (Boolean.TRUE.equals(refresh)) {
            fragment.reload();
        }
    }

    static void scrollToFlight(FlightsListingFragment fragment, Integer position) {
        fragment.handleIntegerAction(position);
    }

    static void updateCountView(FlightsListingFragment fragment, Integer count) {
        if (fragment.countView != null) {
            fragment.countView.setText(String.valueOf(count));
        }
    }

    static void handleSearchBoxError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void handleFirstPairError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void handleSecondPairError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    static void handleFlagError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}
