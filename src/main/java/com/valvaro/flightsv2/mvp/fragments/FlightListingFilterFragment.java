/*
 * A dialog window pinned to the bottom of the screen for choosing flight listing filters. Applied
 * filters, default filters and the search request arrive wrapped with Parcels in the arguments.
 * Once the view exists, the parent fragment becomes the callback, the reset and apply clicks are
 * wired, and the presenter is asked to apply the filters. The presenter answers through the
 * FlightListView methods: showLoading reveals and fills the filter list, hideLoading hands filters
 * to the callback, and showError tracks the failure, shows a toast and dismisses. One
 * CompositeSubscription is shared with the presenter and the adapter and is disposed in
 * onDestroyView.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.FontUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.FilterAdapter;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.mvp.contract.FlightListContract;
import com.valvaro.flightsv2.mvp.contract.FlightListSortFilterCallback;
import com.valvaro.flightsv2.mvp.presenter.FilterListPresenter;
import flights.config.res.R;
import in.garmefen.rx.scheduler.SchedulerProvider;

import org.parceler.Parcels;

public class FlightListingFilterFragment extends MvpDialogFragment implements FlightListContract.FlightListView {

    /**
     * Tag used for every error logged by this fragment.
     */
    static final String TAG = FlightListingFilterFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back by loadFilterData.
     */
    private static final String APPLIED_FILTER_DATA_KEY = "flights_applied_filter_data";
    private static final String DEFAULT_FILTER_DATA_KEY = "flights_default_filter_data";
    private static final String FILTER_REQUEST_KEY = "flights_filter_request";

    private JhampakView progressBar;
    private Toolbar toolbar;
    private RecyclerView filterRecyclerView;
    private TextView resetButton;
    private TextView applyButton;

    private rx.subscriptions.CompositeSubscription subscriptions;
    private SchedulerProvider schedulerProvider;

    private ListingTracker listingTracker;

    /**
     * Assigned from the parent fragment, which must implement FlightListSortFilterCallback or the
     * cast throws ClassCastException.
     */
    FlightListSortFilterCallback callback;
    FilterAdapter filterAdapter;

    public static FlightListingFilterFragment newInstance(FlightListSortFilterData appliedFilterData, FlightListSortFilterData defaultFilterData, FlightSearchBoxModel search) {
        FlightListingFilterFragment flightListingFilterFragment = new FlightListingFilterFragment();
        Bundle args = new Bundle();
        args.putParcelable(APPLIED_FILTER_DATA_KEY, Parcels.wrap(appliedFilterData));
        args.putParcelable(DEFAULT_FILTER_DATA_KEY, Parcels.wrap(defaultFilterData));
        args.putParcelable(FILTER_REQUEST_KEY,      Parcels.wrap(search));
        flightListingFilterFragment.setArguments(args);
        return flightListingFilterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Two separate ReviewComponents are built: the scheduler provider comes from chatApi() and
        // the tracker from fareRules(). Both are needed before createPresenter runs.
        schedulerProvider = FlightsApplication.getInstance().component().plus(new ReviewModule()).chatApi();
        listingTracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).fareRules();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Places the dialog at the bottom with a custom window animation. If the dialog has no
        // window, both steps are skipped.
        configureDialogWindow();
        View  rootView = inflater.inflate(R.layout.tz_fragment_flight_listing_filter, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback = (FlightListSortFilterCallback) getParentFragment();
        bindViews(view);
        // Click streams are bound before the filter data is loaded, and loading comes after
        // bindViews because the presenter's callbacks use the bound views.
        bindSubscriptions();
        loadFilterData();
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        applyButton = (TextView) view.findViewById(R.id.cta_apply_filter);
        resetButton = (TextView) view.findViewById(R.id.button_reset);
        filterRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_filter);
        // Only the progress bar shows until showLoading reveals the toolbar, the list and both
        // buttons.
        ViewUtils.hide(toolbar, filterRecyclerView, resetButton, applyButton);
        ViewUtils.show(progressBar);
    }

    private void configureDialogWindow() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    protected void setupToolbar() {
        ViewUtils.show(toolbar, filterRecyclerView, resetButton, applyButton);
        toolbar.setTitle(getString(R.string.tz_deal_filters));
        toolbar.setNavigationIcon(R.drawable.tz_close_white_icon);
        // The close icon dismisses the dialog without reporting anything to the callback.
        toolbar.setNavigationOnClickListener(v -> getDialog().dismiss());
        FontUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    @Override
    public FilterListPresenter createPresenter() {
        // The presenter gets the same subscription container, so its work is disposed together
        // with the click streams.
        return new FilterListPresenter(subscriptions, listingTracker, schedulerProvider);
    }

    /**
     * The arguments are passed as default filters, then applied filters, then the search request,
     * an order that differs from newInstance's parameter order.
     */
    public void loadFilterData() {
        ((FilterListPresenter) getPresenter()).applyFilters(Parcels.unwrap(getArguments().getParcelable(DEFAULT_FILTER_DATA_KEY)), Parcels.unwrap(getArguments().getParcelable(APPLIED_FILTER_DATA_KEY)), Parcels.unwrap(getArguments().getParcelable(FILTER_REQUEST_KEY)));
    }

    @Override
    public void showLoading() {
        // Despite its name, this callback ends the loading look: it shows the controls, hides the
        // progress bar and builds the adapter from the presenter's saved filters.
        setupToolbar();
        ViewUtils.hide(progressBar);
        filterAdapter = new FilterAdapter(getContext(), ((FilterListPresenter) getPresenter()).getSavedFilters().filterData, subscriptions);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterRecyclerView.setAdapter(filterAdapter);
    }

    @Override
    public void showError(Throwable e) {
        listingTracker.trackListingError(getString(R.string.tz_flights_screen_errors), "filter", e, FlightUtils.getErrorMessage(e));
        ZalretoApplication.getInstance().showToast(FlightUtils.getErrorMessage(e));
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Applied filters go to onSortChanged, and a clone() of the saved filters goes to
        // onSortCleared.
        callback.onSortChanged(((FilterListPresenter) getPresenter()).getAppliedFilters());
        callback.onSortCleared(((FilterListPresenter) getPresenter()).getSavedFilters().clone());
    }

    private void bindSubscriptions() {
        // Reset makes the presenter sync its filters, then reloads the adapter with the saved
        // filters. The progress view is shown and hidden around these steps.
        subscriptions.add(ViewObservables.throttledClicks(resetButton).subscribe(ignored -> {
            showProgress();
            ((FilterListPresenter) getPresenter()).syncFilters();
            filterAdapter.setFilters(((FilterListPresenter) getPresenter()).getSavedFilters().filterData);
            hideProgress();
        }, FlightListingFilterFragment::logError));
        // Each throttled apply click is flat-mapped into observeSelectedFilters. The filtered
        // flights and the saved filters go to the callback, then the dialog closes. On an error
        // the failure is logged, a toast is shown and the dialog is dismissed, and the Rx error
        // also ends this click stream.
        subscriptions.add(ViewObservables.throttledClicks(applyButton)
                .flatMap(ignored -> ((FilterListPresenter) getPresenter()).observeSelectedFilters())
                .subscribe(filteredFlights -> {
                    callback.onFiltersChanged(filteredFlights, ((FilterListPresenter) getPresenter()).getSavedFilters());
                    dismissAllowingStateLoss();
                }, throwable -> {
                    Logger.logError(TAG, throwable);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_hotel_filter_error));
                    dismissAllowingStateLoss();
                }));
    }

/* default */ static void logError(Throwable throwable) {
        // Used as the error handler for the reset-click subscription.
        Logger.logError(TAG, throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the shared container stops the click streams along with any presenter or
        // adapter work added to it.
        NetworkModule.disposeSubscription(subscriptions);
    }

}
