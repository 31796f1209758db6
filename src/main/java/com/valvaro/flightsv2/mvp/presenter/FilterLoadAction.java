/*
 * OnSubscribe that builds the selected-filters list for
 * FilterListPresenter.observeSelectedFilters. On each subscription it walks the presenter's saved
 * filter data and builds a Filter per entry. It collects the selected value ids using the flag
 * that the entry's id calls for, then emits the non-empty Filters as one list followed by
 * completion. Exceptions are logged.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightFilterData;
import com.valvaro.flightsv2.model.FlightFilterData.Value;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

final class FilterLoadAction implements OnSubscribe {

    private final FilterListPresenter presenter;

    private FilterLoadAction(FilterListPresenter p) {
        presenter = p;
    }

    public static OnSubscribe of(FilterListPresenter p) {
        return new FilterLoadAction(p);
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe type hands over an Object, which is cast here to the subscriber type
        // that observeSelectedFilters returns.
        Subscriber<? super List<FlightSearchBoxModel.Filter>> subscriber = (Subscriber<? super List<FlightSearchBoxModel.Filter>>) o;

        List<FlightSearchBoxModel.Filter> savedFilters = new ArrayList<>();
        try {
            List<FlightFilterData> filterData = presenter.savedFilters.filterData;
            for (FlightFilterData datum : filterData) {
                FlightSearchBoxModel.Filter filter = presenter.buildFilter(datum);

                List<Value> values = datum.itemData.values;
                for (Value value : values) {
                    // Entry "7" is read through isSelected and every other entry through state,
                    // the same split FlightListPresenterImpl uses when resetting them.
                    if ("7".equalsIgnoreCase(datum.filterId)) {
                        presenter.addIfSelected(value, filter);
                    } else {
                        presenter.addIfStateSelected(value, filter);
                    }
                }

                // Entries with no selected ids are dropped, so an empty list is emitted when
                // nothing is selected.
                if (!StringUtils.isEmptyList(filter.data.selected)) savedFilters.add(filter);
            }
            subscriber.onNext(savedFilters);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logger.logException(e);
            Logger.log(e);
        }
    }
}
