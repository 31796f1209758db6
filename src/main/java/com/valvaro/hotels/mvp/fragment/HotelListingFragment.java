/*
 * Shows hotel search results for a request passed in the fragment arguments, with most behaviour
 * in BaseHotelListingFragment. The source argument decides how the presenter is built.
 * createPresenter always clears sorting and marks the request fresh, but keeps existing filters
 * only for the "notification" source. loadInitialData records a copy of the search, with sort and
 * filters cleared, as JSON in the recent-search store. The search-box action either reopens the
 * box or saves the search and returns to the previous screen.
 */
package com.valvaro.hotels.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.HotelListingActivity;
import com.valvaro.hotels.fragments.HotelSearchBoxFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.mvp.detail.HotelListingPresenter;
import com.valvaro.hotels.mvp.detail.PagedHotelListingPresenter;
import com.valvaro.hotels.models.HotelFilterSortRequestWrapper;
import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.Parcels;

public class HotelListingFragment extends BaseHotelListingFragment
{
	public static final String HOTEL_LISTING_TAG = "hotel_listing";
	private static final String TAG;
	
	@Override
	@NonNull
	public HotelListingPresenter getPresenter()
	{
		// Both presenter getters return the same paged presenter, cast from the base class's
		// instance.
		return getPagedPresenter();
	}
	
	@Override
	@NonNull
	public HotelListingPresenter getListingPresenter()
	{
		return getPagedPresenter();
	}
	
	public static HotelListingFragment newInstance()
	{
		return new HotelListingFragment();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set after the base onCreate so this fragment starts with isSearchRefresh true.
		isSearchRefresh = true;
	}
	
	@NonNull
	public PagedHotelListingPresenter getPagedPresenter()
	{
		return (PagedHotelListingPresenter) super.getListingPresenter();
	}
	
	@Override
	public String getLogTag()
	{
		return "hotel_listing";
	}
	
	@Override
	public String getSourceName()
	{
		// A missing "source" argument counts as "notification", the value createPresenter tests
		// for.
		return getArguments().getString("source", "notification");
	}
	
	@Override
	public HotelListingSearchRequest createSearchRequest()
	{
		// The request must have been wrapped with Parceler under this key.
		return (HotelListingSearchRequest) Parcels.unwrap(getArguments().getParcelable("hotel_listing_search_request"));
	}
	
	@Override
	@NonNull
	public HotelListingPresenter createPresenter()
	{
		// A null wrapper is created so the sort and filter lists below can be assigned.
		if (searchRequest.filterSortWrapper == null)
		{
			searchRequest.filterSortWrapper = new HotelFilterSortRequestWrapper();
		}
		searchRequest.filterSortWrapper.sort = new ArrayList<>();
		searchRequest.isFresh = Integer.valueOf(1);
		// Only the "notification" source keeps incoming filters; for example, two stored filters
		// stay in place and the fragment is marked as having filters applied. Every other source,
		// and an empty filter list, ends up with an empty list and no filters applied.
		if (sourceName.equals("notification"))
		{
			if (StringUtils.isEmptyList(searchRequest.filterSortWrapper.filters))
			{
				searchRequest.filterSortWrapper.filters = new ArrayList<>();
				setFiltersApplied(false);
			}
			else
			{
				setFiltersApplied(true);
			}
		}
		else
		{
			searchRequest.filterSortWrapper.filters = new ArrayList<>();
			setFiltersApplied(false);
		}
		return new PagedHotelListingPresenter(searchRequest, listingTracker, analytics);
	}
	
	@Override
	public void showContent()
	{
		super.showContent();
		// Re-applies filter visibility from filtersApplied after the base class shows the content.
		setFilterVisible(filtersApplied);
		setFiltersApplied(filtersApplied);
	}
	
	@Override
	public void showEmpty(Throwable e)
	{
		super.showEmpty(e);
		// Empty results are also reported, with the error's message under the listing category.
		HotelErrorReporter.reportError("listing", AppUtils.getErrorMessage(e), "hotel_listing");
	}
	
	@Override
	public void showData(HotelListingData hotelListingData)
	{
		super.showData(hotelListingData);
	}
	
	@Override
	protected void performSearch(HotelListingSearchRequest searchRequest)
	{
		// Here a search only saves the request to HotelSearchStorage.
		HotelSearchStorage.saveSearch(searchRequest);
	}
	
	@Override
	protected HotelSearchBoxFragment createSearchBoxFragment()
	{
		return HotelSearchBoxFragment.newInstance(getLogTag(), searchRequestBackup);
	}
	
	@Override
	protected void loadInitialData()
	{
		// The date-range text is built from the check-in and check-out times and stored with the
		// recent search.
		String checkInDate = formatDateRange(new Date(searchRequest.checkInTime), new Date(searchRequest.checkOutTime), true);
		try
		{
			// Sort and filters are cleared on the clone before it is serialized with Gson; if
			// cloning fails, the error is logged and nothing is saved.
			HotelListingSearchRequest request = (HotelListingSearchRequest) searchRequest.clone();
			request.filterSortWrapper.sort.clear();
			request.filterSortWrapper.filters.clear();
			String request_data = toJson(request);
			UserRecentSearchDao.saveSearch(0L, HotelRequestHelper.getSearchTitle(request), checkInDate, request_data, "", Integer.valueOf(1), Integer.valueOf(1));
		}
		catch (CloneNotSupportedException e)
		{
			Logger.log(TAG, (Object) e);
		}
	}
	
	private String toJson(HotelListingSearchRequest request)
	{
		return GsonProvider.getInstance().getGson().toJson(request);
	}
	
	@Override
	public void onFilterSortLoaded(HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper)
	{
		sortResponse = hotelFilterSortResponseWrapper;
	}
	
	@Override
	public void onSortLoaded(HotelFilterSortResponseWrapper hotelFilterSortResponseWrapper)
	{
		filterResponse = hotelFilterSortResponseWrapper;
	}
	
	@Override
	protected void setMenuEditVisible(Menu menu, boolean visible)
	{
		// Only the first menu item is toggled.
		menu.getItem(0).setVisible(visible);
	}
	
	@Override
	public void showFavouriteStatus(HotelFavouriteStatus favouriteStatus)
	{
	}
	
	@Override
	public void showListingError(Throwable t)
	{
	}
	
	@Override
	public boolean isNetworkMonitoringEnabled()
	{
		// Both branches return true. A hidden search box is toggled open; otherwise the search is
		// saved and, when the host is HotelListingActivity, it goes back.
		if (isSearchBoxHidden())
		{
			toggleSearchBox();
		}
		else
		{
			performSearch(searchRequest);
			if (getActivity() instanceof HotelListingActivity)
			{
				((HotelListingActivity) getActivity()).goBack();
			}
		}
		return true;
	}
	
	@Override
	protected void onCardFavouriteToggled(HotelCardState cardState)
	{
		// Tracks the chosen card with the listing label and the "hotel_listing" tag.
		getPagedPresenter().trackSelectedHotel(getString(R.string.tz_hotel_selected_from_listing), "hotel_listing", cardState);
	}
	
	static
	{
		TAG = HotelListingFragment.class.getSimpleName();
	}
}
