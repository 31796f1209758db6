/*
 * Keeps two sort and filter states for the flight list, appliedFilters and savedFilters.
 * applyFilters either takes both from the caller or, when either is missing, fetches them from the
 * ListingTracker. SortFilterSuccessAction and FlightListErrorAction then route the result to
 * applyAndRefresh or handleError. Subscriptions are added to the injected CompositeSubscription,
 * and view calls are made only while a view is attached.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.model.FlightFilterData.Value;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.mvp.contract.FlightListContract;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FlightListPresenterImpl extends FlightListContract.FlightListPresenter
{
    private static final String TAG = FlightListPresenterImpl.class.getSimpleName();

    final ListingTracker repository;

    private final CompositeSubscription subscriptions;

    /**
     * Stays null until applyFilters or setSortFilter sets it, and getAppliedFilters returns null
     * in that case.
     */
    protected FlightListSortFilterData appliedFilters;
    protected FlightListSortFilterData savedFilters;

    private final SchedulerProvider transformer;

    public FlightListPresenterImpl(CompositeSubscription subscriptions,
            ListingTracker repository, SchedulerProvider transformer)
    {
        this.repository = repository;
        this.subscriptions = subscriptions;
        this.transformer = transformer;
    }

    @Override
    public void applyFilters(FlightListSortFilterData appliedData, FlightListSortFilterData savedData, FlightSearchBoxModel searchBox) {
        // Passing null for either argument ignores the other argument and starts a fetch instead.
        if ((null == savedData) || (null == appliedData)) {
            Observable<FlightListSortFilterData> observable = repository.fetchSortFilterData(searchBox);
            Subscription subscription = ObservableSchedulers.applySchedulers(observable, transformer)
                    .subscribe(SortFilterSuccessAction.of(this), FlightListErrorAction.of(this));

            subscriptions.add(subscription);
        } else {
            // The caller's data becomes the applied state as it is, while the saved state goes
            // through saveFilters and is cloned.
            appliedFilters = appliedData;
            saveFilters(savedData);
            notifyViewUpdated();
        }

    }

    final void applyAndRefresh(FlightListSortFilterData data) {
        setSortFilter(data);
        notifyViewUpdated();
    }

    void handleError(Throwable e) {
        // The error is logged before the view is told, so it is recorded even when no view is
        // attached.
        repository.getAnalyticsLogger().logErrorWithTag(TAG, "sort and filter load failed", e);

        if (isViewAttached()) {
            getView().showError(e);
        }
    }

    private void notifyViewUpdated() {
        if (isViewAttached()) {
            getView().showLoading();
        }
    }

    public void setSortFilter(FlightListSortFilterData data) {
        // resetFilterStates works on data.clone(), not on data, and saveFilters clones data again;
        // for example, a value with state 1 is set to 0 in the applied clone.
        appliedFilters = resetFilterStates(data.clone());
        saveFilters(data);
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    private FlightListSortFilterData resetFilterStates(FlightListSortFilterData data) {
        List<FlightFilterData> filterData = data.filterData;
        resetFilters(filterData);
        return data;
    }

    private void resetFilters(List<FlightFilterData> filterData) {
        for (FlightFilterData filterDatum : filterData) {
            List<Value> values = filterDatum.itemData.values;
            for (Value value : values) {
                // Filter "7" keeps its selection in isSelected, the others in state
                if ("7".equalsIgnoreCase(filterDatum.filterId)) {
                    resetSelected(value);
                } else {
                    resetState(value);
                }
            }
        }
    }

    private void resetSelected(Value value) {
        // Only a value of exactly 1 becomes 0; null and any other value are left as they are.
        if (!StringUtils.isNull(value.isSelected)) {
            if (value.isSelected == 1) value.isSelected = 0;
        }
    }

    private void resetState(Value value) {
        if (!StringUtils.isNull(value.state)) {
            if (1 == value.state) value.state = 0;
        }
    }

    public void saveFilters(FlightListSortFilterData data) {
        savedFilters = data.clone();
    }

    public FlightListSortFilterData getAppliedFilters() {
        // Returns a clone of appliedFilters, or null when none has been set.
        return StringUtils.isNotNull(appliedFilters) ? appliedFilters.clone() : null;
    }

    public FlightListSortFilterData getSavedFilters() {
        // Unlike getAppliedFilters this returns the stored object itself, so changes made through
        // it, as syncFilters makes, change savedFilters.
        return savedFilters;
    }
}
