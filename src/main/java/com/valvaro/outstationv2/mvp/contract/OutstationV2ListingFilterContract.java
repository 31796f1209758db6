/*
 * Contract for the listing filter screen. The presenter takes changes through applyFilter,
 * applySelection and applyFilterOptions, and loadFilters and publishFilters lead to a
 * ListingFilterView that shows the filter model, request filters, options or an error.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;
import com.valvaro.outstationv2.mvp.model.ListingFilters;

import java.util.List;

public interface OutstationV2ListingFilterContract {

    interface ListingFilterView extends MvpView {

        void showFilterModel(ListingFilters listingFilters);

        void showFilterError(Throwable throwable);

        void showRequestFilters(List<OutstationV2ListingFilterRequestModel> filterModels);

        void showFilterOptions(List<OutstationV2ListingFilterResponseModel> filterOptions);
    }

    public static abstract class ListingFilterPresenter extends MvpBasePresenter<ListingFilterView> {

        /**
         * Takes a request type, a group value and whether that entry is checked.
         */
        public abstract void applyFilter(int requestType, int groupValue, boolean checked);

        /**
         * Takes a selected type together with a list of integer indices for it.
         */
        public abstract void applySelection(int selectedType, List<Integer> indices);

        public abstract void applyFilterOptions(List<OutstationV2ListingFilterResponseModel> filterOptions);

        public abstract void loadFilters();

        public abstract void publishFilters();
    }
}
