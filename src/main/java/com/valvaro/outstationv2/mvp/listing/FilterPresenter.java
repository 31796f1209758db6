/*
 * Keeps the user's filter selection as three request models, one per filter type, with types 1, 2
 * and 3 at indexes 0, 1 and 2, seeded from the attributes marked selected in the filter response.
 * applyFilter adds or removes one id, keeps that list sorted and free of duplicates, and sends an
 * analytics event summarising all three lists. applySelection and loadFilters replace or reset the
 * lists directly. publishFilters hands the view the same model list object, so the view sees the
 * live selection.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.valvaro.outstationv2.mvp.contract.OutstationV2ListingFilterContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter used to interact with filter screen, it stores the current filter
 * configuration.
 */

public class FilterPresenter extends OutstationV2ListingFilterContract.ListingFilterPresenter {

    /**
     * A holder variable which is used to keep updated configuration of the filter.
     */
    public List<OutstationV2ListingFilterRequestModel> filterRequestModels = new ArrayList<>();
    private OutstationV2TrackingHelper analyticsTracker;
    private String listingHash;

    /**
     * init must run before initFilterState, which adds ids into the three models that init
     * creates; the tracker and listing hash are only read later, by applyFilter.
     */
    public FilterPresenter(final CompositeSubscription compositeSubscription,
                           final OutstationV2TrackingHelper tracker,
                           final List<OutstationV2ListingFilterResponseModel> filterData,
                           final String listingHash) {
        super();
        init();
        initFilterState(filterData);
        this.analyticsTracker = tracker;
        this.listingHash = listingHash;
    }

    /**
     * Pairs response entry i with filter type i + 1 and copies the ids of attributes marked
     * isSelected. Only the first three entries are read, so filterData needs at least three of
     * them or get throws IndexOutOfBoundsException.
     */
    private void initFilterState(final List<OutstationV2ListingFilterResponseModel> filterData) {
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < filterData.get(i).filterAttributeList.size(); j++) {
                if (filterData.get(i).filterAttributeList.get(j).isSelected) {
                    filterRequestModels.get(i).selectedFilterIds
                            .add(filterData.get(i).filterAttributeList.get(j).filterItemId);
                }
            }
    }

    /**
     * Initializes the filter data required for configuration.
     */
    private void init() {
        // Creates the models for types 1, 2 and 3 in that order, so the model for any type is
        // found at index type - 1.
        for (int i = 1; i <= 3; i++) {
            final OutstationV2ListingFilterRequestModel requestModel = new OutstationV2ListingFilterRequestModel();
            requestModel.filterType = i;
            requestModel.selectedFilterIds = new ArrayList<>();

            filterRequestModels.add(requestModel);
        }
    }

    @Override
    public void applyFilterOptions(
            final List<OutstationV2ListingFilterResponseModel> filterResponseModelList) {
        getView().showFilterOptions(filterResponseModelList);
    }

    @Override
    public void applyFilter(final int filterType, final int filterItemId, final boolean addFilter) {
        if (addFilter) {
            filterRequestModels.get(filterType - 1).getSelectedFilterIds().add(filterItemId);
        } else {
            // The cast to Integer selects remove(Object), so the id value is removed rather than
            // the element at that position; an id that is not in the list changes nothing.
            filterRequestModels.get(filterType - 1).getSelectedFilterIds().remove((Integer) filterItemId);
        }
        // Sorting puts equal ids together before removeDuplicates keeps one of each: adding 1 to
        // [3, 1] gives [3, 1, 1], then [1, 1, 3], then [1, 3].
        Collections.sort(filterRequestModels.get(filterType - 1).getSelectedFilterIds());
        removeDuplicates(filterRequestModels.get(filterType - 1).getSelectedFilterIds());
        analyticsTracker.sendEvent(buildTrackingEvent("os_filter_criteria_selected", listingHash, getOperatorSummary(), getDurationSummary(), getVehicleTypeSummary()));
    }

    /**
     * Keeps the first occurrence of each value in its original order, relying on HashSet.add
     * returning false for a value already seen. The list is cleared and refilled in place, so [2,
     * 1, 2] becomes [2, 1] for every holder of that list.
     */
    public static void removeDuplicates(final List<Integer> list) {
        final Set set = new HashSet();
        final List newList = new ArrayList();
        for (final Object element : list)
            if (set.add(element)) {
                newList.add(element);
            }
        list.clear();
        list.addAll(newList);
    }

    @Override
    public void publishFilters() {
        // Pushes the current filter state to the view.
        getView().showRequestFilters(filterRequestModels);
    }

    /**
     * Clears the type 1 list, then appends operatorSelectAllItems operatorSelectAll times, with no
     * sorting or duplicate removal; a count of zero or less leaves the list empty.
     */
    @Override
    public void applySelection(final int operatorSelectAll,
                               final List<Integer> operatorSelectAllItems) {
        filterRequestModels.get(0).getSelectedFilterIds().clear();
        for (int i = 0; i < operatorSelectAll; i++) {
            filterRequestModels.get(0).getSelectedFilterIds().addAll(operatorSelectAllItems);
        }
    }

    /**
     * Swaps in a new empty list for each model instead of clearing the old one, so any list
     * obtained earlier keeps its old ids.
     */
    @Override
    public void loadFilters() {
        for (int i = 0; i < filterRequestModels.size(); i++) {
            filterRequestModels.get(i).setSelectedFilterIds(new ArrayList<Integer>());
        }
    }

    /**
     * Maps each type 1 id to a label and appends ", " after every id, including the last one and
     * any id without a label; an empty selection gives an empty string.
     */
    private String getOperatorSummary() {
        final StringBuilder summaryBuilder = new StringBuilder();
        for (int i = 0; i < filterRequestModels.get(0).getSelectedFilterIds().size(); i++) {
            switch (filterRequestModels.get(0).getSelectedFilterIds().get(i)) {

                case 1:
                    summaryBuilder.append("Ola");
                    break;

                case 2:
                    summaryBuilder.append("Savaari");
                    break;
            }
            summaryBuilder.append(", ");
        }
        return summaryBuilder.toString();
    }

    /**
     * Same pattern for type 3: ids [2, 3] give "Sedan, SUV, ", and an unknown id such as 9 adds
     * only ", ".
     */
    private String getVehicleTypeSummary() {
        final StringBuilder summaryBuilder = new StringBuilder();
        for (int i = 0; i < filterRequestModels.get(2).getSelectedFilterIds().size(); i++) {
            switch (filterRequestModels.get(2).getSelectedFilterIds().get(i)) {

                case 1:
                    summaryBuilder.append("Hatchback");
                    break;

                case 2:
                    summaryBuilder.append("Sedan");
                    break;

                case 3:
                    summaryBuilder.append("SUV");
                    break;

                case 4:
                    summaryBuilder.append("Premium");
                    break;

                case 5:
                    summaryBuilder.append("Lux");
                    break;
            }
            summaryBuilder.append(", ");
        }
        return summaryBuilder.toString();
    }

    /**
     * Same pattern for type 2, where ids 1 to 4 become "4" to "7": [1, 4] gives "4, 7, ".
     */
    private String getDurationSummary() {
        final StringBuilder summaryBuilder = new StringBuilder();
        for (int i = 0; i < filterRequestModels.get(1).getSelectedFilterIds().size(); i++) {
            switch (filterRequestModels.get(1).getSelectedFilterIds().get(i)) {

                case 1:
                    summaryBuilder.append("4");
                    break;

                case 2:
                    summaryBuilder.append("5");
                    break;

                case 3:
                    summaryBuilder.append("6");
                    break;

                case 4:
                    summaryBuilder.append("7");
                    break;
            }
            summaryBuilder.append(", ");
        }
        return summaryBuilder.toString();
    }

    private AnalyticsEvent buildTrackingEvent(final String eventName, final String listingHash,
                                              final String operatorSummary, final String durationSummary, final String vehicleTypeSummary) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = eventName;
        analyticsEvent.eventCategory = "outstation_v2_listing";
        analyticsEvent.eventDesc = listingHash;
        analyticsEvent.desc1 = operatorSummary;
        analyticsEvent.desc2 = durationSummary;
        analyticsEvent.desc3 = vehicleTypeSummary;
        return analyticsEvent;
    }
}
