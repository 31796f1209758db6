/*
 * Fetches the filter options for a route and date from a repository and converts the user's
 * selections into request parameters. resetFilters starts the fetch with FilterLoadAction and
 * FilterErrorAction as callbacks; on success the data is stored in filterData. buildFilterMap
 * walks each filter item, checks its type and then its class, and passes it to the matching apply
 * or put method. Each of these methods writes at most one key into a map and may switch the view's
 * loading state. fetchFilterOptions runs buildFilterMap lazily inside an Observable.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.RxUtils;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.BusListingFilterRequest;
import com.valvaro.bus.mvp.contract.ListingFilterContract;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.constants.feature.WidgetTypeKeys;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusListingFilterPresenter extends ListingFilterContract.ListingFilterPresenter {
	static final String TAG = BusListingFilterPresenter.class.getSimpleName();
	/**
	 * Written by FilterLoadAction after a successful load, which is why it is package-private.
	 */
	BusListingFilterData filterData;
	private Float minPrice;
	private Float maxPrice;
	/**
	 * This holds the repository that resetFilters fetches from, not the attached view that
	 * getView() returns.
	 */
	private ListingRepository view;
	private BusListingFilterRequest request;
	private SchedulerProvider schedulerProvider;
	private rx.subscriptions.CompositeSubscription subscriptions;

	/**
	 * @param view              the repository the filters are fetched from
	 * @param request           request object
	 * @param schedulerProvider scheduler provider
	 * @param subscriptions     subscriptions of this presenter
	 */
	public BusListingFilterPresenter(ListingRepository view, BusListingFilterRequest request,
									 SchedulerProvider schedulerProvider, rx.subscriptions.CompositeSubscription subscriptions) {
		this.view = view;
		this.request = request;
		this.schedulerProvider = schedulerProvider;
		this.subscriptions = subscriptions;
	}

	@Override
	public void resetFilters() {
		// Nothing is fetched while no view is attached.
		if (getView() != null) {
			RxUtils.applyMainThreadSchedulers(view.fetchListingFilters(getSearchParams())).subscribe(FilterLoadAction.of(this), FilterErrorAction.of(this));
		}
	}

	@Override
	public boolean isFilterItemSelected(BusListingFilterData.FilterItem filterItem, @WidgetTypeKeys String type) {
		// Returns true only for a non-null item whose view type matches type ignoring case and
		// whose class fits that type, so the casts in buildFilterMap cannot fail; any other type
		// string gives false.
		switch (type) {
			case "BUS_DEPARTURE_TIME":
				return filterItem != null && filterItem.getViewType().equalsIgnoreCase(type) && filterItem instanceof BusListingFilterData.BusDepartureTimeFilterData;
			case "BUS_FEATURES":
				return filterItem != null && filterItem.getViewType().equalsIgnoreCase(type) && filterItem instanceof BusListingFilterData.BusFeaturesFilterData;
			case "checkbox":
				return filterItem != null && filterItem.getViewType().equalsIgnoreCase(type) && filterItem instanceof BusListingFilterData.BusCheckBoxFilterData;
			case "slider":
				return filterItem != null && filterItem.viewType.equalsIgnoreCase(type) && filterItem instanceof BusListingFilterData.BusSliderFilter;
		}
		return false;
	}

	@Override
	public rx.Observable<List<Map<String, List<String>>>> fetchFilterOptions(final BusListingFilterData originalFilterData) {
		// The map is built again each time a subscriber subscribes, using originalFilterData as it
		// is at that moment.
		return rx.Observable.create(LoadFilterOnSubscribe.of(this, originalFilterData));
	}

	@Override
	public List<Map<String, List<String>>> buildFilterMap(final BusListingFilterData filterData) {
		List<Map<String, List<String>>> filter = new ArrayList<>();
		// A null filterData or an empty filterList gives an empty list.
		if (filterData != null && !StringUtils.isEmptyList(filterData.filterList)) {
			for (BusListingFilterData.FilterItem filterItem : filterData.filterList) {
				// Each item gets its own map, and empty maps are skipped. For example, selecting
				// morning and night departures plus one boarding point gives [{departure=[morning,
				// night]}, {boardingPoint id=[attribute id]}].
				Map<String, List<String>> map = new HashMap<>();
				if (isFilterItemSelected(filterItem, "BUS_DEPARTURE_TIME")) {
					applyDepartureTimeFilter((BusListingFilterData.BusDepartureTimeFilterData) filterItem, map);
				} else if (isFilterItemSelected(filterItem, "BUS_FEATURES")) {
					applyFeaturesFilter((BusListingFilterData.BusFeaturesFilterData) filterItem, map);
				} else if (isFilterItemSelected(filterItem, "slider")) {
					applySliderFilter((BusListingFilterData.BusSliderFilter) filterItem, map);
				} else if (isFilterItemSelected(filterItem, "checkbox")) {
					// Only checkbox groups whose id is boardingPoint or droppingPoint, ignoring
					// case, are sent; any other checkbox group leaves the map empty.
					if (filterItem instanceof BusListingFilterData.BusCheckBoxFilterData && "boardingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) filterItem).filterData.id)) {
						putCheckBoxFilter((BusListingFilterData.BusCheckBoxFilterData) filterItem, map);
					} else if (filterItem instanceof BusListingFilterData.BusCheckBoxFilterData && "droppingPoint".equalsIgnoreCase(((BusListingFilterData.BusCheckBoxFilterData) filterItem).filterData.id)) {
						putCheckBoxFilter((BusListingFilterData.BusCheckBoxFilterData) filterItem, map);
					}
				}
				if (!map.isEmpty()) {
					filter.add(map);
				}
			}
		}
		return filter;
	}

	private void putCheckBoxFilter(BusListingFilterData.BusCheckBoxFilterData filterItem, final Map<String, List<String>> map) {
		if (filterItem != null) {
			// Gathers the ids of the selected attributes under the group's own id; if nothing is
			// selected, no key is added.
			List<String> boardingPoints = new ArrayList<>();
			for (BusListingFilterData.FilterAttribute attributeItem : filterItem.filterData.attributesList) {
				if (attributeItem.isSelected) {
					boardingPoints.add(attributeItem.id);
				}
			}
			if (!StringUtils.isEmptyList(boardingPoints)) {
				getView().setLoading(false);
				map.put(filterItem.filterData.id, boardingPoints);
			}
		}
	}

	@Override
	public void applyDepartureTimeFilter(BusListingFilterData.BusDepartureTimeFilterData busDepartureTimeFilterData, Map<String, List<String>> filterMap) {
		if (busDepartureTimeFilterData != null) {
			// Values always come out in the order morning, noon, evening, night, whatever order
			// they were picked in.
			List<String> departureFilterList = new ArrayList<>();
			if (busDepartureTimeFilterData.morningFilter.isSelected) {
				departureFilterList.add("morning");
			}
			if (busDepartureTimeFilterData.noonFilter.isSelected) {
				departureFilterList.add("noon");
			}
			if (busDepartureTimeFilterData.eveningFilter.isSelected) {
				departureFilterList.add("evening");
			}
			if (busDepartureTimeFilterData.nightFilter.isSelected) {
				departureFilterList.add("night");
			}
			if (!StringUtils.isEmptyList(departureFilterList)) {
				getView().setLoading(false);
				filterMap.put("departure", departureFilterList);
			}
		}
	}

	@Override
	public void applyFeaturesFilter(BusListingFilterData.BusFeaturesFilterData busDepartureTimeFilterData, Map<String, List<String>> filterMap) {
		if (busDepartureTimeFilterData != null) {
			// The parameter here is a features filter; values come out in the order ac, nonAc,
			// seater, sleeper.
			List<String> busFeatureFilter = new ArrayList<>();
			if (busDepartureTimeFilterData.acFilter.isSelected) {
				busFeatureFilter.add("ac");
			}
			if (busDepartureTimeFilterData.nonAcFilter.isSelected) {
				busFeatureFilter.add("nonAc");
			}
			if (busDepartureTimeFilterData.seaterFilter.isSelected) {
				busFeatureFilter.add("seater");
			}
			if (busDepartureTimeFilterData.sleeperFilter.isSelected) {
				busFeatureFilter.add("sleeper");
			}
			if (!StringUtils.isEmptyList(busFeatureFilter)) {
				getView().setLoading(false);
				filterMap.put("features", busFeatureFilter);
			}
		}
	}

	@Override
	public void applySliderFilter(BusListingFilterData.BusSliderFilter sliderFilter, Map<String, List<String>> filterMap) {
		// Unlike the other groups, the price range is always added as [selected min, selected max]
		// using each value's toString(). A range left at both bounds only turns loading on, so
		// sliderFilter must not be null.
		List<String> range = new ArrayList<>();
		range.add(sliderFilter.selectedMinRange.toString());
		range.add(sliderFilter.selectedMaxRange.toString());
		if (sliderFilter.filterData.minRange.equals(sliderFilter.selectedMinRange) && sliderFilter.filterData.maxRange.equals(sliderFilter.selectedMaxRange)) {
			getView().setLoading(true);
		}
		filterMap.put("price", range);
	}

	public HashMap<String, String> getSearchParams() {
		// All three values go through String.valueOf, so they are sent as text whatever their
		// field types.
		HashMap<String, String> queryParams = new HashMap<>();
		queryParams.put("from", String.valueOf(request.sourceId));
		queryParams.put("to", String.valueOf(request.destinationId));
		queryParams.put("date", String.valueOf(request.dateOfJourney));
		return queryParams;
	}
}
