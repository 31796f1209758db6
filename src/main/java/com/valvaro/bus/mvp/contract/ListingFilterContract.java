/*
 * Contract for the listing filter sheet, built on Mosby MVP. The presenter checks whether an item
 * is selected, resets filters, and turns BusListingFilterData into a list of maps from key to
 * value list. It can do this directly or as an RxJava 1 Observable. The view shows the filters,
 * their count and loading state, reports filter errors, applies the chosen data and dismisses
 * itself with allowed state loss.
 */
package com.valvaro.bus.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.bus.constants.feature.WidgetTypeKeys;
import com.valvaro.bus.models.BusListingFilterData;

import java.util.List;
import java.util.Map;

public interface ListingFilterContract {

    interface ListingFilterView extends MvpView {

        void showFilters(BusListingFilterData filterData);

        void showFilterError(Throwable throwable);

        void showFilterCount(int count);

        void setLoading(boolean flag);

        String getFilterTitle(int title);

        void applyFilters(BusListingFilterData filterData);

        void showFilterList();

        void dismissAllowingStateLoss();
    }

    abstract class ListingFilterPresenter extends MvpBasePresenter<ListingFilterView> {

        /**
         * The WidgetTypeKeys annotation limits widgetListType to its values, so one FilterItem can
         * be tested against different widget types.
         */
        public abstract boolean isFilterItemSelected(BusListingFilterData.FilterItem item, @WidgetTypeKeys String widgetListType);

        public abstract void resetFilters();

        /**
         * Asynchronous form that emits the same list-of-maps shape that buildFilterMap returns
         * directly.
         */
        public abstract rx.Observable<List<Map<String, List<String>>>> fetchFilterOptions(BusListingFilterData filterData);

        public abstract List<Map<String, List<String>>> buildFilterMap(BusListingFilterData filterData);

        /**
         * Each apply method takes the map to fill as a parameter rather than returning one. One
         * filter map can therefore be passed to the departure, features and slider methods in
         * turn.
         */
        public abstract void applyDepartureTimeFilter(BusListingFilterData.BusDepartureTimeFilterData model, Map<String, List<String>> filter);

        public abstract void applyFeaturesFilter(BusListingFilterData.BusFeaturesFilterData model, Map<String, List<String>> filter);

        public abstract void applySliderFilter(BusListingFilterData.BusSliderFilter model, Map<String, List<String>> filter);
    }
}
