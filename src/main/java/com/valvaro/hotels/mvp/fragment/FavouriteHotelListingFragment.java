/*
 * Shows the hotels of one saved favourites list. The list comes in as a Parceler-wrapped argument
 * and becomes the search request that a FavouriteListingPresenter is built around. Presenter
 * results come back through the show* overrides, which hide progress, show toasts and log errors
 * or analytics. Favourite changes post a SHOW_LOADING event through setupToolbar. Deleting runs
 * from the toolbar menu through a confirm dialog to loadFavouriteStatus; on success the screen
 * leaves via handleBackPressed.
 */
package com.valvaro.hotels.mvp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.activities.FavouriteHotelListingActivity;
import com.valvaro.hotels.fragments.HotelSearchBoxFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.mvp.detail.FavouriteListingPresenter;
import com.valvaro.hotels.mvp.detail.HotelListingPresenter;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import org.parceler.Parcels;

public class FavouriteHotelListingFragment extends BaseHotelListingFragment {

    private static final String TAG = FavouriteHotelListingFragment.class.getSimpleName();

    // Both presenter getters hand out the favourite listing presenter.
    @Override
    @NonNull
    public HotelListingPresenter getPresenter() {
        // Both getters hand out the favourite listing presenter, so the cast in getFavouritePresenter
        // must succeed.
        return getFavouritePresenter();
    }

    @Override
    @NonNull
    public HotelListingPresenter getListingPresenter() {
        return getFavouritePresenter();
    }

    public static FavouriteHotelListingFragment newInstance() {
        FavouriteHotelListingFragment fragment = new FavouriteHotelListingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the inherited isSearchRefresh flag off; reloadListing clears it again after
        // every reload.
        isSearchRefresh = false;
    }

    @NonNull
    public FavouriteListingPresenter getFavouritePresenter() {
        // The cast holds only because createPresenter builds a FavouriteListingPresenter.
        return (FavouriteListingPresenter) super.getListingPresenter();
    }

    @Override
    public String getLogTag() {
        return "favourite_hotel_listing";
    }

    @Override
    public String getSourceName() {
        // Falls back to "notification" when the arguments carry no "source" string.
        return getArguments().getString("source", "notification");
    }

    @Override
    public HotelListingSearchRequest createSearchRequest() {
        // The arguments must hold a Parceler-wrapped FavouriteListData under this key;
        // HotelRequestHelper.fromFavourite turns it into the request.
        HotelSavedFavouritesList.FavouriteListData favouriteListData = Parcels.unwrap(getArguments().getParcelable("hotel_favourite_listing_search_request"));
        return HotelRequestHelper.fromFavourite(favouriteListData);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        View layout = view.findViewById(ResourceIds.IdRes.search_frag_bg_layout);
        // getDimension gives pixels as a float and the cast truncates, so 120.75px becomes a
        // height of 120.
        layout.getLayoutParams().height = (int) getResources().getDimension(ResourceIds.Dimens.tz_favourite_search_box_height);
    }

    @Override
    @NonNull
    public HotelListingPresenter createPresenter() {
        // Clears the filters and sets isFavouriteSearchModified on the inherited request to 0;
        // reloadListing raises it to 1 when a favourite toggle arrives. The presenter gets that
        // same request object.
        setFiltersApplied(false);
        searchRequest.isFavouriteSearchModified = 0;
        return new FavouriteListingPresenter(searchRequest, listingTracker, analytics);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Keeps the filter shimmer hidden while loading, just as showContent and showData keep the
        // filter bar hidden.
        hideFilterShimmer();
    }

    @Override
    public void showContent() {
        super.showContent();
        setFilterVisible(false);
        setFiltersApplied(false);
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        HotelErrorReporter.logError("listing", AppUtils.errorType(e), "hotel_listing");
    }

    @Override
    public void showData(HotelListingData data) {
        super.showData(data);
        setFilterVisible(false);
        // Only tracks a landing event; drawing the list is left to super.showData.
        bindListingData(data);
    }

    @Override
    protected void onCardFavouriteToggled(HotelCardState cardState) {
        getFavouritePresenter().trackFavouriteEvent(getString(ResourceIds.StringIds.tz_hotels_favorite_hotel_selected), "favourite_hotel_listing", cardState, searchRequest);
    }

    @Override
    protected HotelSearchBoxFragment createSearchBoxFragment() {
        // Builds the search box from searchRequestBackup rather than the live searchRequest.
        return HotelSearchBoxFragment.newInstance(getLogTag(), searchRequestBackup, true);
    }

    /**
     * Has no body and does not call super, so this hook starts no search here.
     */
    @Override
    protected void performSearch(HotelListingSearchRequest request) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(ResourceIds.IdRes.menu_item_delete);
        // findItem returns null if the inflated menu lacks menu_item_delete, so the base menu must
        // contain it.
        item.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.IdRes.menu_item_delete) {
            showDeleteDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Confirming runs onDeleteConfirmed; cancelling only closes the dialog, with no presenter
        // call.
        builder.setTitle(ResourceIds.StringIds.tz_delete_text)
                .setMessage(ResourceIds.StringIds.tz_delete_dialog_list_desc)
                .setPositiveButton(ResourceIds.StringIds.tz_delete_text, (dialog, which) -> onDeleteConfirmed())
                .setNegativeButton(ResourceIds.StringIds.tz_cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    final void onDeleteConfirmed() {
        // This progress is hidden again in showFavouriteStatus or showListingError.
        showProgress();
        getFavouritePresenter().loadFavouriteStatus();
    }

    @Override
    protected void reloadListing(int toggleFavouriteBundleValue, boolean isSearchRefresh) {
        super.reloadListing(toggleFavouriteBundleValue, isSearchRefresh);
        // A value of 1 flags the request as modified and posts the event; any other value only
        // runs the base reload.
        if (toggleFavouriteBundleValue == 1) {
            searchRequest.isFavouriteSearchModified = 1;
            setupToolbar();
        }

        // Cleared whatever isSearchRefresh argument was passed.
        this.isSearchRefresh = false;
    }

    /**
     * Empty and without a super call, so this hook starts no initial load.
     */
    @Override
    protected void loadInitialData() {
    }

    @Override
    protected void setMenuEditVisible(Menu menu, boolean visibility) {
        // Group 0 holds items added without an explicit group, so they are all shown or hidden
        // together.
        menu.setGroupVisible(0,visibility);
    }

    @Override
    protected void onFavouriteUpdate(HotelFavouriteUpdate update) {
        super.onFavouriteUpdate(update);
        setupToolbar();
    }

    @Override
    public void showFavouriteToggle(HotelCardState cardState, HotelFavouriteStatus status) {
        super.showFavouriteToggle(cardState, status);
        // Only isUpdateSuccess == 1 posts the event; other values get just the base handling.
        if (status.isUpdateSuccess == 1) {
            setupToolbar();
        }
    }

    @Override
    public void showFavouriteStatus(HotelFavouriteStatus status) {
        hideProgress();
        // The toast shows on success and failure alike; only 1 also posts the event and leaves
        // through handleBackPressed.
        ZalretoApplication.getInstance().showToast(status.message);
        if (status.isUpdateSuccess == 1) {
            setupToolbar();
            handleBackPressed();
        }
    }

    @Override
    public void showListingError(Throwable error) {
        hideProgress();
        ZalretoApplication.getInstance().showToast(AppUtils.errorDisplayMessage(error));
    }

    protected void setupToolbar() {
        // Posts Boolean.TRUE under SHOW_LOADING on the application's event bus.
        ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.SHOW_LOADING, Boolean.TRUE);
    }

    public boolean handleBackPressed() {
        // A hidden search box is toggled and the screen stays; otherwise navigateBack runs only
        // inside FavouriteHotelListingActivity. Every path returns true.
        if (isSearchBoxHidden()) {
            toggleSearchBox();
        } else {
            if (getActivity() instanceof FavouriteHotelListingActivity) {
                ((FavouriteHotelListingActivity) getActivity()).navigateBack();
            }
        }
        return true;
    }

    private void bindListingData(HotelListingData listingData) {
        // The size goes out as text, so 12 items becomes "12", beside the request title and three
        // empty fields.
        HotelErrorReporter.trackEvent(ResourceIds.StringIds.tz_hotels_favorite_list_landing, searchRequest.title,
                "" + listingData.hotelListingItemData.size(), "", "", "");
    }
}
