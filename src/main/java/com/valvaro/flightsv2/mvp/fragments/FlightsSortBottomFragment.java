/*
 * Presents flight sort options in a bottom sheet, with one tab page per sort group. The applied
 * sort data, the full sort data and the search request travel through the arguments. loadFilters
 * hands them to SortSelectionPresenter, whose view callbacks build the pager, report errors or
 * push the applied sort to the parent. A choice reaches the parent through
 * FlightListSortFilterCallback when done is clicked, or, with a single page, as soon as one is
 * picked. The click, selection and apply subscriptions share one CompositeSubscription that is
 * also given to the presenter and disposed in onDestroyView.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.Laundry.MvpBottomSheetDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.WrapContentViewPager;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.FragmentTabsAdapter;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightSortData;
import com.valvaro.flightsv2.mvp.contract.FlightListContract;
import com.valvaro.flightsv2.mvp.contract.FlightListSortFilterCallback;
import com.valvaro.flightsv2.mvp.presenter.SortSelectionPresenter;

import flights.config.R;

import rx.Subscription;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.List;

import org.parceler.Parcels;

public class FlightsSortBottomFragment extends MvpBottomSheetDialogFragment<FlightListContract
        .FlightListView, SortSelectionPresenter> implements FlightListContract.FlightListView {

    static final String TAG = FlightsSortBottomFragment.class.getSimpleName();
    private static final String APPLIED_FILTER_KEY = "flights_applied_filter_data";
    private static final String DEFAULT_FILTER_KEY = "flights_default_filter_data";
    private static final String FILTER_REQUEST_KEY = "flights_filter_request";
    /**
     * Cast from the parent fragment without a check in onViewCreated, so a parent that does not
     * implement FlightListSortFilterCallback fails there with ClassCastException.
     */
    FlightListSortFilterCallback parentListener;
    WrapContentViewPager viewPager;
    /**
     * Created in onCreate and handed to the presenter by createPresenter, so work added here and
     * there ends together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Obtained from chatApi() on a ReviewModule subcomponent and passed to the presenter as its
     * SchedulerProvider.
     */
    private SchedulerProvider component;
    private ListingTracker eventTracker;
    private FragmentTabsAdapter pagerAdapter;
    private TextView titleView;
    private TabLayout tabLayout;
    private JhampakView progressBar;
    private Button doneButton;

    /**
     * appliedSort goes under APPLIED_FILTER_KEY and allSort under DEFAULT_FILTER_KEY; loadFilters
     * reads them back in the opposite order.
     */
    public static FlightsSortBottomFragment newInstance(FlightListSortFilterData appliedSort,
                                                        FlightListSortFilterData allSort, FlightSearchBoxModel searchData) {
        FlightsSortBottomFragment frag = new FlightsSortBottomFragment();
        Bundle args = new Bundle();
        args.putParcelable(APPLIED_FILTER_KEY, Parcels.wrap(appliedSort));
        args.putParcelable(DEFAULT_FILTER_KEY, Parcels.wrap(allSort));
        args.putParcelable(FILTER_REQUEST_KEY, Parcels.wrap(searchData));
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        component = FlightsApplication.getInstance().component()
                .plus(new ReviewModule()).chatApi();
        eventTracker = FlightsApplication.getInstance().component()
                .plus(new ReviewModule()).fareRules();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_fragment_flights_sort_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentListener = (FlightListSortFilterCallback) getParentFragment();
        viewPager = (WrapContentViewPager) view.findViewById(R.id.sort_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.sort_tabs);
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        titleView = (TextView) view.findViewById(R.id.sort_title_tv);
        doneButton = (Button) view.findViewById(R.id.sort_done_cta);
        tabLayout.setupWithViewPager(viewPager);
        // Pager, tabs, title and done button stay hidden until showLoading picks which to reveal
        // from the number of sort groups; loadFilters shows the progress bar meanwhile.
        ViewUtils.hide(viewPager, tabLayout, titleView, doneButton);
        bindDoneClick();
        loadFilters();
    }

    @Override
    public SortSelectionPresenter createPresenter() {
        return new SortSelectionPresenter(subscriptions, eventTracker, component);
    }

    public void loadFilters() {
        ViewUtils.show(progressBar);
        // Arguments reach the presenter as default data first, then applied data, then the search
        // request.
        getPresenter().applyFilters(((FlightListSortFilterData) Parcels.unwrap(getArguments().getParcelable
                        (DEFAULT_FILTER_KEY))),
                ((FlightListSortFilterData) Parcels.unwrap(getArguments().getParcelable(APPLIED_FILTER_KEY))),
                (FlightSearchBoxModel) Parcels.unwrap(getArguments().getParcelable(FILTER_REQUEST_KEY)));
    }

    private void bindDoneClick() {
        // Clicks pass through a 100 ms throttle before applying, which limits repeated taps.
        subscriptions.add(ViewObservables.throttledClicks(doneButton, 100L).subscribe(click -> applyFilters()));
    }

    private void subscribeToSortChanges() {
        // Only the first page's selection subject is watched, and the cast expects every page made
        // by setupPager to be a FlightListingSortFragment.
        Subscription tempSubscription = ((FlightListingSortFragment) pagerAdapter.getItem(0)).getSelectionSubject().subscribe(index -> {
            // with a single sort page there is no done button, so selection applies immediately
            if (viewPager.getAdapter().getCount() == 1) {
                applyFilters();
            }
        });
        subscriptions.add(tempSubscription);
    }

    /**
     * The list from notifyViewUpdated is reset into the presenter, then sent to the parent with
     * the saved filters. Success closes the sheet, and failure shows a toast and then closes it.
     */
    final void applyFilters() {
        subscriptions.add(getPresenter().notifyViewUpdated()
                .subscribe(list -> {
                    getPresenter().resetFilters(list);
                    parentListener.onFilterIdsChanged(list, getPresenter().getSavedFilters());
                    dismissAllowingStateLoss();
                }, e -> {
                    Logger.log(TAG, e);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_hotel_filter_error));
                    dismissAllowingStateLoss();
                }));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.GONE);
        List<FlightSortData> sortData = getPresenter().getSavedFilters().sortData;
        toggleViews(sortData.size());
        setupPager(sortData);
    }

    /**
     * A size of 1 shows the title and hides the tabs and done button, so a pick applies at once.
     * Any other size, 0 included, shows tabs and done and hides the title.
     */
    public void toggleViews(int size) {
        ViewUtils.show(viewPager);
        if (size == 1) {
            ViewUtils.show(titleView);
            ViewUtils.hide(tabLayout);
            ViewUtils.hide(doneButton);
        } else {
            ViewUtils.show(tabLayout);
            ViewUtils.show(doneButton);
            ViewUtils.hide(titleView);
        }
    }

    private void setupPager(List<FlightSortData> data) {
        pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager());
        for (int i = 0; i < data.size(); i++)
            pagerAdapter.addFragment(FlightListingSortFragment.newInstance(data.get(i)), data.get(i).title);
        viewPager.setAdapter(pagerAdapter);
        // Posts requestLayout onto the main thread so the pager is measured again after the
        // adapter is set.
        rx.Observable.just(Integer.valueOf(1)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> viewPager.requestLayout());
        // Must follow setAdapter, since subscribeToSortChanges reads pagerAdapter and the pager's
        // adapter count.
        subscribeToSortChanges();
    }

    @Override
    public void showError(Throwable e) {
        // The error is tracked under the "sort" label and shown as a toast with the same message,
        // then the sheet closes.
        eventTracker.trackListingError(getString(R.string.tz_flights_screen_errors), "sort", e, FlightUtils.getErrorMessage(e));
        ZalretoApplication.getInstance().showToast(FlightUtils.getErrorMessage(e));
        dismissAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // The parent is told first of a change and then of a clear, both with the presenter's
        // applied filters.
        parentListener.onSortChanged(getPresenter().getAppliedFilters());
        parentListener.onSortCleared(getPresenter().getAppliedFilters());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here ends the throttled-click, selection and apply subscriptions added in this
        // class.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
