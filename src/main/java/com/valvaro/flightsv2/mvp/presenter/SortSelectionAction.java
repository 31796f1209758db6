/*
 * Produces the ids of every preselected item across all of the presenter's saved sort groups. It
 * emits the list once per subscription and then completes.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.valvaro.flightsv2.model.FlightSortData;
import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

final class SortSelectionAction implements Observable.OnSubscribe
{
    private final SortSelectionPresenter sortPresenter;

    private SortSelectionAction(SortSelectionPresenter sortPresenter)
    {
        this.sortPresenter = sortPresenter;
    }

    public static Observable.OnSubscribe create(SortSelectionPresenter sortSelectionPresenter)
    {
        return new SortSelectionAction(sortSelectionPresenter);
    }

    @Override
    public void call(Object o) {
        // Each subscription runs this again and reads savedFilters at that moment.
        Subscriber<? super List<Integer>> subscriber = (Subscriber<? super List<Integer>>) o;
        ArrayList<Integer> sortIds = new ArrayList<>();
        try {
            for(FlightSortData sortData : sortPresenter.savedFilters.sortData){
                for(FlightSortData.ItemData item : sortData.data){
                    if(item.isSelected == 1){
                        sortIds.add(item.id);
                    }
                }
            }
            subscriber.onNext(sortIds);
            subscriber.onCompleted();
        }catch (Exception e){
            sortPresenter.repository.getAnalyticsLogger().logMessage(SortSelectionPresenter.TAG + ": " + e.getMessage());
        }
    }
}
