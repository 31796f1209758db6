/*
 * Extends the flight list presenter to turn saved filter data into search-box Filter objects.
 * observeSelectedFilters emits, through FilterLoadAction, one Filter for each saved filter entry
 * that has selected values; buildFilter and the two addIf methods are the steps that action calls.
 * syncFilters copies the applied filter list into the saved filters.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.model.FlightFilterData.Value;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FilterListPresenter extends FlightListPresenterImpl
{
    private static final String TAG = FilterListPresenter.class.getSimpleName();

    public FilterListPresenter(CompositeSubscription subscriptions, ListingTracker repository, SchedulerProvider transformer) {
        super(subscriptions, repository, transformer);
    }

    public Observable<List<FlightSearchBoxModel.Filter>> observeSelectedFilters() {
        // The work runs on each subscription and reads savedFilters at that moment, so
        // savedFilters must be set first, for example by applyFilters.
        return Observable.create(FilterLoadAction.of(this));
    }

    FlightSearchBoxModel.Filter buildFilter(FlightFilterData datum) {
        // The Filter starts with an empty selected list and takes only the id from the datum;
        // FilterLoadAction adds the selected value ids afterwards.
        FlightSearchBoxModel.Filter filter = new FlightSearchBoxModel.Filter();
        FlightSearchBoxModel.FilterData fdata = new FlightSearchBoxModel.FilterData();
        fdata.selected = new ArrayList<>();
        filter.data = fdata;
        filter.id = datum.filterId;

        return filter;
    }

    public void syncFilters() {
        // Needs filters to have been applied first, since getAppliedFilters returns null before
        // that; only filterData is replaced, and the other fields of savedFilters stay as they
        // are.
        FlightListSortFilterData appliedFilters = getAppliedFilters();
        savedFilters.filterData = appliedFilters.filterData;
    }

    /**
     * Adds the id only when isSelected is non-null and equals 1; null, 0 or any other value leaves
     * the filter unchanged.
     */
    final void addIfSelected(Value value, FlightSearchBoxModel.Filter filter) {
        if (!StringUtils.isNull(value.isSelected)) {
            if (value.isSelected == 1) filter.data.selected.add(value.id);
        }
    }

    /**
     * Same rule as addIfSelected but reads state, so a value whose state is 0 or null is skipped.
     */
    final void addIfStateSelected(Value value, FlightSearchBoxModel.Filter filter) {
        if (!StringUtils.isNull(value.state)) {
            if (1 == value.state) filter.data.selected.add(value.id); // states: 0 - not selected; 1 - selected
        }
    }
}
