/*
 * Exposes the saved sort selection as an Observable and records which sorts were applied, using
 * the subscription, tracker and schedulers held by its base presenter.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.model.FlightSortData;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.List;

public class SortSelectionPresenter extends FlightListPresenterImpl {
    static final String TAG = SortSelectionPresenter.class.getSimpleName();

    public SortSelectionPresenter(CompositeSubscription subscription, ListingTracker repository, SchedulerProvider schedulerProvider) {
        super(subscription, repository, schedulerProvider);
    }

    public Observable<List<Integer>> notifyViewUpdated() {
        // Creation is deferred, so each subscriber gets a fresh snapshot from SortSelectionAction.
        return Observable.create(SortSelectionAction.create(this));
    }

    public void resetFilters(List<Integer> appliedSorts) {
        if(!StringUtils.isEmptyList(appliedSorts)) {
            String firstTag = String.valueOf(appliedSorts.get(0));
            // Only the first applied sort is always sent. The second is sent only when exactly two
            // are applied, so a list of three reports just the first.
            String secondTag = appliedSorts.size() == 2 ?String.valueOf(appliedSorts.get(1)) : "";
            // The applied sort at position i is checked against saved group i. Two applied sorts
            // need at least two saved groups.
            String firstSource = getSortSource(appliedSorts.get(0), getSavedFilters().sortData.get(0));
            String secondSource = appliedSorts.size() == 2 ? getSortSource(appliedSorts.get(1), getSavedFilters().sortData.get(1)) : "";
            repository.trackSortApplied(firstTag, secondTag, firstSource, secondSource);
        }
    }

    /**
     * Returns "default" when the id is a preselected item in the group, otherwise "manual".
     * Example: applied [4] with group 0 preselecting id 4 tracks ("4", "", "default", "").
     */
    private String getSortSource(int appliedSortId, FlightSortData flightSortData) {
        for(FlightSortData.ItemData itemData : flightSortData.data){
            if(itemData.isSelected == 1 && itemData.id == appliedSortId){
                return "default";
            }
        }
        return "manual";
    }
}
