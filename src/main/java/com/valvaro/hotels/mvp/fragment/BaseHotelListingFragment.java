/*
 * Drives a hotel listing screen on an MVP load-content-error base: a presenter loads pages of
 * HotelListingData, and each page is appended to a RecyclerView adapter, with a shimmer
 * placeholder while loading and a shared error view on failure or no results. The search request
 * built in onCreate is shared state: the toolbar summary, the slide-in search box, the sort sheet
 * and the filter dialog all read it, and reloadListing hands it back to the presenter after every
 * change. Infinite scroll emits when the last row comes into view and asks the presenter for the
 * next page until the adapter holds totalCount items. Favourite taps go through the presenter and
 * return as showFavouriteToggle or showFavouriteError, while event bus messages update favourites
 * or schedule a reload for onResume. Subclasses supply the request, the search box fragment, menu
 * visibility, the search action and tracking names.
 */
package com.valvaro.hotels.mvp.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.CustomListingLinearLayoutManager;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.view.shimmer.ShimmerLayout;
import com.zalreto.view.shimmer.ShimmerRecyclerView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelListingAdapter2;
import com.valvaro.hotels.dialogs.HotelListingFilterFragment;
import com.valvaro.hotels.dialogs.HotelListingSortBottomSheet;
import com.valvaro.hotels.fragments.HotelSearchBoxFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.listeners.FilterSortListener;
import com.valvaro.hotels.listeners.SearchListener;
import com.valvaro.hotels.listeners.SortResultListener;
import com.valvaro.hotels.models.HotelFilterSortRequestWrapper;
import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.detail.HotelListingPresenter;
import com.valvaro.hotels.mvp.detail.HotelListingRepository;
import com.valvaro.hotels.mvp.model.HotelCardState;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.model.HotelListingCardData;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingItemData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelListingView;
import com.valvaro.hotels.mvp.viewstate.HotelListingViewState;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.core.view.FilterBottomView;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own MVP view and as the listener for the search box, filter, sort and search
 * callbacks, so results from the child dialogs arrive through the overridden listener methods
 * below.
 */
public abstract class BaseHotelListingFragment extends BaseMvpLceFragment<HotelListingView, HotelListingPresenter, HotelListingData> implements HotelSearchBoxFragment.HotelSelectedListener, FilterSortListener, SearchListener, SortResultListener, HotelListingView {

    private static final String TAG = BaseHotelListingFragment.class.getSimpleName();
    /**
     * The load-more footer is switched on after binding only when the reported total is above
     * this, so a total of 3 or fewer never shows it.
     */
    private static final int MIN_ITEMS_FOR_LOAD_MORE = 3;
    public SchedulerProvider analytics;
    public HotelListingRepository listingTracker;
    /**
     * Lives from onCreate to onDestroy and holds the event bus subscriptions, so search and
     * favourite events still arrive while the view is destroyed.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Created in onCreateView before any view wiring, because setupToolbar, setupLoadMore,
     * setupActions and subscribeToFavouriteClicks all add to it; unsubscribed in onDestroyView.
     */
    private CompositeSubscription viewSubscriptions;
    /**
     * searchRequest is the one request every listing load uses; searchRequestBackup holds a clone
     * taken each time the search box opens.
     */
    protected HotelListingSearchRequest searchRequest, searchRequestBackup;
    /**
     * Set when a SEARCH_REQUEST event arrives; onResume then reloads a fresh listing and clears
     * it.
     */
    boolean refreshOnResume;
    /**
     * Filled crosswise by their setters: filterResponse by onSortLoaded and sortResponse by
     * onFilterSortLoaded. Both are passed to the filter dialog, and fresh reloads null
     * filterResponse.
     */
    protected HotelFilterSortResponseWrapper filterResponse, sortResponse;
    /**
     * Filled by onSortResponse and handed to the sort bottom sheet; nulled on fresh reloads and on
     * the onResume refresh.
     */
    HotelFilterSortResponseWrapper filterSortResponse;
    protected boolean filtersApplied;
    protected boolean showFavouriteToast;
    protected boolean isSearchRefresh;
    protected String sourceName;
    /**
     * Total result count read from the first page after each reload; paging stops once the adapter
     * holds this many items.
     */
    int totalCount;
    HotelListingAdapter2 adapter;
    private EventBus eventBus;
    /**
     * Adapter size at the last load-more trigger, so reaching one list end fires only once; reset
     * to 0 on reload.
     */
    private int lastLoadedPosition;
    /**
     * The totalCount captured just before a filter reload, logged against the new count in
     * showData.
     */
    private int countWhenFiltersApplied;
    /**
     * The hosting activity captured in onCreate, used for resources, toasts and the layout
     * manager.
     */
    private Context context;
    private String listingSource;

    private Toolbar toolbar;
    private View contentView;
    private View emptyView;
    private ShimmerRecyclerView listingRecyclerView;
    private TextView headerTitle;
    private LinearLayout stickyLayout;
    private LinearLayout searchBoxLayout;
    private FilterBottomView filterBottomView;
    private ShimmerLayout filterShimmerLayout;
    private ErrorView errorView;
    private FragmentManager fragmentManager;
    private HotelSearchBoxFragment searchBoxFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Loaded once in onCreate; each open or close of the search box sets a new listener on the
     * matching animation before starting it.
     */
    private Animation slideUpAnimation, slideDownAnimation;
    /**
     * Saved in onCreateOptionsMenu so the animation listeners can toggle the edit item.
     */
    private Menu optionsMenu;
    /**
     * true once the first page of the current listing has been bound
     */
    private boolean initialLoadDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        analytics = HotelsApplication.getInstance().component().presenterComponent().schedulerProvider();
        listingTracker = HotelsApplication.getInstance().component().presenterComponent().hotelListingRepository();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        context = getActivity();
        setHasOptionsMenu(true);
        showFavouriteToast = true;
        fragmentManager = getChildFragmentManager();
        // The subclass must return a non-null request, since its check-in time is read next and
        // the toolbar and every reload use it.
        searchRequest = createSearchRequest();
        sourceName = getSourceName();
        // A stale stay is moved forward: a check-in before today becomes the
        // AppUtils.todayMidnight time and check-out one day later. The calendar is advanced in
        // place, so the check-out is read only after the add.
        if (AppUtils.isBeforeToday(new Date(searchRequest.checkInTime))) {
            Calendar calendar = AppUtils.todayMidnight();
            Date checkInDate = calendar.getTime();
            searchRequest.checkInTime = checkInDate.getTime();
            calendar.add(Calendar.DATE, 1);
            Date checkOutDate = calendar.getTime();
            searchRequest.checkOutTime = checkOutDate.getTime();
        }
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), ResourceIds.AnimRes.tz_slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), ResourceIds.AnimRes.tz_slide_down);
        // Bus subscriptions start here, not with the view, so they follow the fragment's lifetime.
        subscribeToEvents();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The filter bar stays hidden while the shimmer placeholder runs, and showData shows
        // it again.
        setFilterVisible(false);
        // Starts both the filter-bar shimmer and the list's placeholder rows.
        startListingAnimation();
    }

    @NonNull
    @Override
    public HotelListingPresenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public ViewState getViewState() {
        // Returns the base view state cast to HotelListingViewState, the type createViewState
        // supplies.
        return getListingViewState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds.LayoutRes.tz_fragment_hotel_listing, container, false);
        toolbar = (Toolbar) rootView.findViewById(ResourceIds.IdRes.toolbar_main);
        // Must exist before setupToolbar and initViews, which add subscriptions to it; a new set
        // is made for each created view.
        viewSubscriptions = new CompositeSubscription();
        setupToolbar();
        // Fills the destination, date and guest summary at once, reading the searchRequest made in
        // onCreate.
        updateToolbar(true);
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflated through the activity's inflater; the delete item is always hidden and the edit
        // icon tinted white before the subclass decides whether edit is visible.
        getActivity().getMenuInflater().inflate(ResourceIds.MenuRes.tz_hotels_listing_menu, menu);
        MenuItem menuItem = menu.findItem(ResourceIds.IdRes.menu_item_edit);
        MenuItem deleteItem = menu.findItem(ResourceIds.IdRes.menu_item_delete);
        deleteItem.setVisible(false);
        menuItem.getIcon().setColorFilter(ContextCompat.getColor(context, ResourceIds.ColorRes.white), PorterDuff.Mode.SRC_ATOP);
        this.optionsMenu = menu;
        setMenuEditVisible(optionsMenu, true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item and the toolbar summary row both open or close the search box the same
        // way.
        if (item.getItemId() == ResourceIds.IdRes.menu_item_edit) {
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_modify_icon_clicked_listing, getLogTag(), "", "", "", "");
            toggleSearchBox();
            return true;
        }

        // Other items are returned as unhandled so the activity or other fragments can process
        // them.
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created.
        if (viewSubscriptions != null) {
            viewSubscriptions.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the event bus subscriptions made in onCreate.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new HotelListingViewState();
    }

    public void onRetry() {
        // Retries through the presenter's reload, while the error view's own retry button calls
        // loadData.
        getPresenter().reload();
    }

    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    public HotelListingViewState getListingViewState() {
        return (HotelListingViewState) super.getViewState();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        // Empty and error states share one ErrorView; showError and showEmpty tell them apart by
        // error type.
        return errorView;
    }


    @Override
    public View getLoadingView() {
        return contentView;
    }

    @Override
    public void showContent() {
        super.showContent();
        hideFilterShimmer();
        // Tracks a page-shown event with a zero count and no data; bindListingData sends a second
        // one with the real count on the first page.
        getPresenter().trackListingEvent(getString(ResourceIds.StringIds.tz_hotel_listing_page_shown), getSourceName(), 0, null);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        hideFilterShimmer();
        setFilterVisible(false);
        // Type 1 marks a failure and type 0 in showEmpty marks no results; both retry by calling
        // loadData with the request already set on the presenter.
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> getPresenter().loadData());
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        hideFilterShimmer();
        setFilterVisible(false);
        // Logs the empty result with an error type derived from the throwable.
        HotelErrorReporter.logError("listing", AppUtils.errorType(e), "hotel_listing");
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> getPresenter().loadData());
    }

    @Override
    public void showData(HotelListingData listingData) {
        // Order matters: the shimmer is removed and the filter bar shown before binding, and the
        // filter log runs after binding so totalCount already holds the filtered count, e.g. 120
        // before and 35 after a filter logs 35 then 120.
        super.showData(listingData);
        showListing();
        getListingViewState().setListingData(listingData);
        setFilterVisible(true);
        bindListingData(listingData);
        if (filtersApplied) {
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_filter_applied, getLogTag(), String.valueOf(totalCount), String.valueOf(countWhenFiltersApplied), "", "");
        }
        // Reapplies the tick icon so it matches the current filter flag after binding.
        setFiltersApplied(filtersApplied);
    }

    @Override
    public void showAnimatedData(HotelListingData listingData) {
        // showData runs first so the new page is bound before the base class finishes its
        // refresh handling.
        showData(listingData);
        super.showAnimatedData(listingData);
    }

    @Override
    public void showListing(HotelListingData listingData) {
        // Only non-empty pages are bound; an empty later page leaves the list and the footer as
        // they are.
        if (listingData != null && !StringUtils.isEmptyList(listingData.hotelListingItemData)) {
            bindListingData(listingData);
        }
    }

    @Override
    public void showEmptyState() {
        // Hides the loading footer when no more items will come.
        setLoadMoreVisible(false);
    }

    @Override
    public void showFavouriteToggle(HotelCardState cardState, HotelFavouriteStatus favouriteStatus) {
        // Zero means the update went through: the row redraws and the status message is shown. Any
        // other value rolls the card's isFavourite back to its saved state, and the message is
        // shown only for the first such failure until a new search re-arms showFavouriteToast.
        if (favouriteStatus.isUpdateSuccess == 0) {
            notifyFavouriteChanged(cardState);
            ZalretoApplication.getInstance().showToast(favouriteStatus.message);
        } else {
            cardState.card.cardItem.isFavourite = cardState.card.cardItem.currentFavouriteState;
            if (showFavouriteToast) {
                ZalretoApplication.getInstance().showToast(favouriteStatus.message);
                showFavouriteToast = false;
            }
        }
    }

    @Override
    public void showFavouriteError(HotelCardState cardState, Throwable e) {
        // On a request failure the row is redrawn from its current data and the mapped error text
        // is shown.
        notifyFavouriteChanged(cardState);
        ZalretoApplication.getInstance().showToast(AppUtils.errorDisplayMessage(e));
    }

    private void notifyFavouriteChanged(HotelCardState cardState) {
        // The adapter is null before initViews has run.
        if (adapter != null) {
            adapter.notifyItemChanged(cardState.position);
        }
    }

    /**
     * The presenter as built by createPresenter; subclasses cast it to their own presenter type.
     */
    public HotelListingPresenter getListingPresenter() {
        return presenter;
    }

    protected abstract void loadInitialData();

    /**
     * Runs for every page. The first call after a reload, flagged by initialLoadDone, reads the
     * total count and fires first-page tracking; later calls only append.
     */
    private void bindListingData(HotelListingData listingData) {
        int currentCount = 0;
        // The footer is hidden while items are added and turned on again at the end if the total
        // calls for paging.
        setLoadMoreVisible(false);
        // The sticky header appears only when the response carries a features text.
        if (TextUtils.isEmpty(listingData.features)) {
            stickyLayout.setVisibility(View.GONE);
        } else {
            stickyLayout.setVisibility(View.VISIBLE);
            headerTitle.setText(listingData.features);
        }
        if (!initialLoadDone) {
            totalCount = listingData.count;
            // With a zero count nothing is tracked or posted, but initialLoadDone is still set, so
            // later pages skip this block.
            if (searchRequest != null && totalCount > 0) {
                // The count toast and the smart-trigger event go out only for loads started as
                // searches, e.g. a total of 42 shows the plural count string with 42 and the
                // search title.
                if (isSearchRefresh) {
                    ZalretoApplication.getInstance().showToast(context.getResources().getQuantityString(ResourceIds.PluralsRes.tz_hotel_toast_count, listingData.count, listingData.count, searchRequest.title));
                    trackListingShown(searchRequest);
                }
                // The subclass hook runs once per reload, then LOCATION_SELECTED is posted on the
                // bus.
                loadInitialData();
                ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.LOCATION_SELECTED, true);
                getPresenter().trackListingEvent(getString(ResourceIds.StringIds.tz_hotel_listing_page_shown), getSourceName(), totalCount, listingData);
            }
            initialLoadDone = true;
        }
        HotelImageUrlMeta hotelImageUrlMeta = new HotelImageUrlMeta(listingData.imgBaseUrl, listingData.deviceType, listingData.imgType);
        // Number of items already in the adapter before this page; card tracking uses it as the
        // offset.
        if (adapter != null) {
            currentCount = adapter.getItemCount();
        }
        updateItems(listingData.hotelListingItemData, hotelImageUrlMeta);
        // Card impressions are tracked only when AppUtils.isMobileEndsWith4 returns true.
        if (AppUtils.isMobileEndsWith4()) {
            trackCardsShown(listingData, currentCount);
        }
        // E.g. a total of 25 turns the footer on; the scroll handler turns it off once all 25 are
        // loaded.
        if (totalCount > MIN_ITEMS_FOR_LOAD_MORE) {
            setLoadMoreVisible(true);
        }
    }

    /**
     * Sends one shown event per card in the page; position is the index within the page and
     * currentCount the items loaded before it, so index 2 of a page appended after 10 items is
     * sent with 10 and 2. Non-card items are skipped but still use an index.
     */
    private void trackCardsShown(HotelListingData listingData, int currentCount) {
        int position;
        HotelListingItemData itemData;
        for (position = 0; position < listingData.hotelListingItemData.size(); position++) {
            itemData = listingData.hotelListingItemData.get(position);
            if (itemData instanceof HotelListingCardData) {
                getPresenter().trackCardEvent(getString(ResourceIds.StringIds.tz_hotel_shown_listing), getLogTag(), listingSource, ((HotelListingCardData) itemData).cardItem, currentCount, position);
            }
        }
    }

    private void trackListingShown(HotelListingSearchRequest request) {
        // Builds a smart-trigger event from the search request and source name; the subtitle key
        // is added only when the subtitle is non-empty.
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder("hotels_listing_page_shown", 1)
                .putData("title", request.title)
                .putData("type", request.placeType)
                .putData("lat", request.lat)
                .putData("lon", request.lon)
                .putData("cin", request.checkInTime)
                .putData("cout", request.checkOutTime)
                .putData("source", sourceName);
        if (!TextUtils.isEmpty(request.subtitle)) {
            builder.putData("subtitle", request.subtitle);
        }
        builder.build().send();
    }

    private void updateItems(List<HotelListingItemData> itemList, HotelImageUrlMeta hotelImageUrlMeta) {
        // An empty or null list hides the footer instead of appending, which ends paging.
        if (StringUtils.isEmptyList(itemList)) {
            setLoadMoreVisible(false);
        } else {
            adapter.addItems(itemList, hotelImageUrlMeta);
        }

    }

    protected abstract void onCardFavouriteToggled(HotelCardState cardState);

    /**
     * When the search box layout is visible, or not yet found, the current request is searched and
     * the box slides up; otherwise the layout is made visible and the box slides down.
     */
    protected void toggleSearchBox() {
        if (isSearchBoxHidden()) {
            performSearch(searchRequest);
            animateSearchBoxOut();
        } else {
            searchBoxLayout.setVisibility(View.VISIBLE);
            showSearchBox();
        }
    }

    private void showSearchBox() {
        try {
            // A clone of the request is kept before the user edits it; if cloning fails the stack
            // trace is printed and the previous backup stays.
            searchRequestBackup = searchRequest.clone();
        } catch (CloneNotSupportedException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        searchBoxFragment = createSearchBoxFragment();
        // The fragment is added under a fixed tag only when none is present, so repeated opens do
        // not stack copies; commitAllowingStateLoss lets the commit proceed after state has been
        // saved.
        if (fragmentManager.findFragmentByTag("hotel_search_box_fragment") == null) {
            fragmentManager.beginTransaction().replace(ResourceIds.IdRes.fragment_container_search_box, searchBoxFragment, "hotel_search_box_fragment").commitAllowingStateLoss();
        }
        animateSearchBoxIn();
    }

    private void animateSearchBoxIn() {
        try {
            if (null != slideDownAnimation) {
                // The listener is set each time because the same Animation object is reused for
                // every open.
                slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                        setMenuEditVisible(BaseHotelListingFragment.this.optionsMenu, false);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    // At the end the toolbar switches from the search summary to the modify-search
                    // title, and fillAfter keeps the box at its slid-in position.
                    public void onAnimationEnd(Animation animation) {

                        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_modify_screen_shown_listing, getLogTag(), "", "", "", "");
                        BaseHotelListingFragment.this.updateToolbar(false);
                        animation.setFillAfter(true);
                    }
                });
                searchBoxLayout.findViewById(ResourceIds.IdRes.hotel_listing_search_box).startAnimation(slideDownAnimation);
            }
        } catch (Resources.NotFoundException e) {
            Logger.log(TAG, (Object) e);
        }
    }

    protected boolean isSearchBoxHidden() {
        // True when the layout reference is null or the layout is VISIBLE; toggleSearchBox uses it
        // to choose between closing and opening.
        return searchBoxLayout == null || searchBoxLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * true shows the summary row under an empty action bar title; false hides the row and sets the
     * modify-search title.
     */
    private void updateToolbar(boolean isVisible) {
        RelativeLayout toolbarLayout = (RelativeLayout) toolbar.findViewById(ResourceIds.IdRes.rl_listing_toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (isVisible) {
            actionBar.setTitle("");
            toolbarLayout.setVisibility(View.VISIBLE);
            TextView cityTV = (TextView) toolbarLayout.findViewById(ResourceIds.IdRes.listing_toolbar_city_name);
            TextView detailsTV = (TextView) toolbarLayout.findViewById(ResourceIds.IdRes.listing_toolbar_booking_details);
            TextView guestsTV = (TextView) toolbarLayout.findViewById(ResourceIds.IdRes.listing_no_of_guests_tv);
            String dateFormat = formatDateRangeMillis(searchRequest.checkInTime, searchRequest.checkOutTime, false);

            // City text: an empty title gives empty text, a title alone is shown as it is, and a
            // title with subtitle becomes "title, subtitle " with a trailing space.
            if (TextUtils.isEmpty(searchRequest.title)) {
                cityTV.setText("");
            } else if (TextUtils.isEmpty(searchRequest.subtitle)) {
                cityTV.setText(searchRequest.title);
            } else {
                cityTV.setText(String.format("%s, %s ", searchRequest.title, searchRequest.subtitle));
            }
            // The rooms text is the plural form for roomData's size, so two rooms pick the plural;
            // the details line is the date range, then the rooms text, each followed by a
            // separator.
            String roomsString = context.getResources().getQuantityString(ResourceIds.PluralsRes.tz_rooms, searchRequest.roomData.size(), searchRequest.roomData.size());
            detailsTV.setText(String.format(Locale.getDefault(), "%s  |  %s  |", dateFormat, roomsString));
            ViewUtils.setText(guestsTV, String.valueOf(searchRequest.getGuestsCount()));
        } else {
            actionBar.setTitle(context.getString(ResourceIds.StringIds.tz_modify_search));
            toolbarLayout.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        // Skipped when the fragment has no activity, which leaves the toolbar without listeners.
        if (getActivity() != null) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            }
            // The up arrow forwards to the activity's back handling.
            toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            // Taps on the summary row are throttled to one per 500 ms and toggle the search box,
            // logged as the same modify click as the edit menu item.
            viewSubscriptions.add(ViewObservables.throttledClicks(toolbar.findViewById(ResourceIds.IdRes.rl_listing_toolbar), 500L)
                            .subscribe(ignored -> {
                                HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_modify_icon_clicked_listing, getLogTag(), "", "", "", "");
                                toggleSearchBox();
                            })
            );

        }
    }

    protected void initViews(View rootView) {

        filterShimmerLayout = (ShimmerLayout) rootView.findViewById(ResourceIds.IdRes.filter_shimmer_view);
        listingRecyclerView = (ShimmerRecyclerView) rootView.findViewById(ResourceIds.IdRes.rv_hotels_listing);
        // Nested scrolling is turned off on the list; the scroll listener added by setupLoadMore
        // drives paging.
        layoutManager = new CustomListingLinearLayoutManager(context);
        listingRecyclerView.setLayoutManager(layoutManager);
        listingRecyclerView.setNestedScrollingEnabled(false);
        // The adapter must be set before setupLoadMore and subscribeToFavouriteClicks, which use
        // it or its subject.
        adapter = new HotelListingAdapter2(getActivity());
        listingRecyclerView.setAdapter(adapter);
        filterBottomView = (FilterBottomView) rootView.findViewById(ResourceIds.IdRes.listing_filter_bottom_view);
        contentView = rootView.findViewById(ResourceIds.IdRes.rl_listing_content_view);
        errorView = (ErrorView) rootView.findViewById(ResourceIds.IdRes.listing_error_view);
        emptyView = rootView.findViewById(ResourceIds.IdRes.listing_empty_view);
        headerTitle = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_hotel_header_title);
        stickyLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.listing_sticky);
        searchBoxLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.hotel_listing_search_view);
        // These three add to viewSubscriptions, which onCreateView creates first.
        setupLoadMore();
        setupActions();
        subscribeToFavouriteClicks(adapter.getModelSubject());
    }

    private void subscribeToFavouriteClicks(rx.subjects.PublishSubject<HotelCardState> modelSubject) {
        // Taps are throttled to the first in each second and delivered on the main thread;
        // selected states are favourite taps and the rest open the card. An error is logged and
        // ends the stream.
        viewSubscriptions.add(modelSubject
                .subscribeOn(Schedulers.io())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardState -> {
                    if (cardState.selected) {
                        onFavouriteClicked(cardState);
                    } else {
                        onCardClicked(cardState);
                    }
                }, throwable -> Logger.log(TAG, throwable)));
    }

    /**
     * Opens the detail screen of the tapped hotel card.
     *
     * @param cardState the model containing tapped view info and corresponding card data
     */
    private void onCardClicked(HotelCardState cardState) {
        // Taps without card data are ignored; after the detail screen opens, the subclass hook
        // onCardFavouriteToggled runs with the same state.
        if (cardState != null && cardState.card instanceof HotelListingCardData) {
            HotelListingCardData cardData = cardState.card;
            if (cardData.cardItem != null) {
                HotelRequestHelper.openDetail(getActivity(), getLogTag(), searchRequest, cardData.cardItem.id);
                onCardFavouriteToggled(cardState);
            }
        }
    }

    private void onFavouriteClicked(HotelCardState cardState) {
        // The presenter reports back through showFavouriteToggle or showFavouriteError.
        getPresenter().updateFavourite(cardState);
        trackFavouriteClick(cardState);
    }

    private void subscribeToEvents() {
        // Search requests from the bus copy only the dates and rooms into the current request and
        // set refreshOnResume, so the reload happens in onResume rather than at once.
        subscriptions.add(eventBus.subscribe(HotelEvents.SEARCH_REQUEST, rx.observers.Subscribers.create(
                (HotelListingSearchRequest request) -> {
                    refreshOnResume = true;
                    searchRequest.checkInTime = request.checkInTime;
                    searchRequest.checkOutTime = request.checkOutTime;
                    searchRequest.roomData = request.roomData;
                },
                (Throwable throwable) -> Logger.log(TAG, (Object) throwable))));
        // Favourite updates are delivered on the main thread and ignored until the adapter exists.
        subscriptions.add(eventBus.subscribeOnMain(HotelEvents.FAVOURITE_UPDATE, rx.observers.Subscribers.create(
                (HotelFavouriteUpdate update) -> {
                    if (adapter != null) {
                        onFavouriteUpdate(update);
                    }
                },
                (Throwable throwable) -> Logger.log(TAG, (Object) throwable))));
    }

    protected void onFavouriteUpdate(HotelFavouriteUpdate update) {
        // The presenter finds and updates the matching item and returns its position, negative
        // when no item matches, in which case nothing is redrawn.
        int position = getPresenter().updateFavouriteInList(update, adapter.getItems());
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    private void setupActions() {
        // Touches outside the search box close it, at most once per second.
        viewSubscriptions.add(
                ViewObservables.throttledClicks(searchBoxLayout.findViewById(ResourceIds.IdRes.view_touch_outside), 1000L)
                        .subscribe(ignored -> toggleSearchBox()));
        filterBottomView.getSortLayoutClickObservable().subscribe(ignored -> {
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_sort_clicked, getLogTag(), "", "", "", "");
            // The sort sheet gets filterSortResponse and the shared request, is added under its
            // own tag, and reports back through the listener methods.
            HotelListingSortBottomSheet sortSheet = HotelListingSortBottomSheet.newInstance(filterSortResponse, searchRequest);
            getChildFragmentManager().beginTransaction().add(sortSheet, "hotel_sort_bottom_sheet").commit();
        });
        filterBottomView.getFilterLayoutClickObservable().subscribe(ignored -> {
            HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_filter_clicked, getLogTag(), String.valueOf(totalCount), "", "", "");
            // The filter dialog receives both stored responses and the request; its choice arrives
            // in onFiltersLoaded.
            HotelListingFilterFragment filterFragment = HotelListingFilterFragment.newInstance(filterResponse, sortResponse, searchRequest);
            getChildFragmentManager().beginTransaction().add(filterFragment, "hotel_filter_fragment").commit();
        });
    }

    private void startListingAnimation() {
        showFilterShimmer();
        // Placeholder rows use the listing animation layout until showListing hides them.
        listingRecyclerView.setAnimLayoutReference(ResourceIds.LayoutRes.tz_item_hotel_listing_anim_view);
        listingRecyclerView.showShimmer();
    }

    private void showListing() {
        hideFilterShimmer();
        listingRecyclerView.hideShimmer();
    }

    private void showFilterShimmer() {
        filterShimmerLayout.setVisibility(View.VISIBLE);
        filterShimmerLayout.startShimmerAnimation();

    }

    protected void hideFilterShimmer() {
        filterShimmerLayout.setVisibility(View.GONE);
        filterShimmerLayout.stopShimmerAnimation();
    }

    /**
     * Emits once each time a downward scroll reaches the last item of the list.
     */
    @NonNull
    private Observable<Boolean> createScrollObservable() {
        return Observable.create(
                new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        subscribeToScroll(subscriber);
                    }

                    public void subscribeToScroll(final Subscriber<? super Boolean> subscriber) {
                        listingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Only downward scrolls of more than 10 px count. The last row is
                                // in view when first visible position plus child count equals the
                                // item count, e.g. 6 + 4 = 10 with 10 items; lastLoadedPosition
                                // then stores 10, so further scrolling at that end emits nothing
                                // until new items raise the count.
                                if (dy > 10) {
                                    int visibleItemPosition = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                                    if (visibleItemPosition == layoutManager.getItemCount() && lastLoadedPosition != visibleItemPosition) {
                                        lastLoadedPosition = visibleItemPosition;
                                        subscriber.onNext(true);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    private void setupLoadMore() {
        // Emissions within 200 ms collapse into one before the page request runs on the main
        // thread.
        viewSubscriptions.add(
                createScrollObservable()
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<Boolean>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log(TAG, e);
                                    // A stream error hides the footer; the subscription then ends,
                                    // so no further pages load for this view.
                                    setLoadMoreVisible(false);
                                }

                                @Override
                                public void onNext(Boolean canLoad) {
                                    if (adapter != null) {
                                        int loadedItemCount = adapter.getItemCount();
                                        // E.g. 10 of 25 loaded requests the page from index 9;
                                        // once 25 are loaded the footer is hidden instead.
                                        if (loadedItemCount < totalCount) {

                                            getPresenter().loadPage(loadedItemCount - 1);
                                        } else {
                                            setLoadMoreVisible(false);
                                        }
                                    }
                                }
                            }
                        )
        );
    }

    private void setLoadMoreVisible(boolean visible) {
        // Needs the adapter from initViews.
        adapter.setLoading(visible);
    }

    /**
     * showDay picks the EE_dd_MMM pattern, otherwise dd_MMM; the two dates are joined by " - ".
     */
    protected String formatDateRange(Date checkInDate, Date checkOutDate, boolean showDay) {
        String checkInString;
        String checkOutString;

        if (showDay) {
            checkInString = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkInDate.getTime());
            checkOutString = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkOutDate.getTime());
        } else {
            checkInString = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkInDate.getTime());
            checkOutString = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkOutDate.getTime());
        }
        return checkInString + " - " + checkOutString;
    }

    /**
     * Same as formatDateRange but takes epoch millis; the toolbar summary calls it with showDay
     * false.
     */
    private String formatDateRangeMillis(long checkInDate, long checkOutDate, boolean showDay) {
        String checkInString;
        String checkOutString;
        if (showDay) {
            checkInString = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkInDate);
            checkOutString = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkOutDate);
        } else {
            checkInString = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkInDate);
            checkOutString = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkOutDate);
        }
        return checkInString + " - " + checkOutString;
    }

    @Override
    public void onSortResponse(HotelFilterSortResponseWrapper responseWrapper) {
        this.filterSortResponse = responseWrapper;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        // A non-empty string replaces the whole sort list with that one value and reloads without
        // clearing filters and without the search toast; an empty one is ignored.
        if (!TextUtils.isEmpty(errorMessage)) {
            searchRequest.filterSortWrapper.sort.clear();
            searchRequest.filterSortWrapper.sort.add(errorMessage);
            reloadListing(0, false);
        }
    }

    @Override
    public void onFilterSortLoaded(HotelFilterSortResponseWrapper responseWrapper) {
        this.sortResponse = responseWrapper;

    }

    @Override
    public void onSortLoaded(HotelFilterSortResponseWrapper responseWrapper) {
        this.filterResponse = responseWrapper;
    }

    @Override
    public void onFiltersLoaded(List<Map<String, List<String>>> filters) {
        // The filter list is replaced: a non-empty list records the pre-filter total and sets the
        // tick, an empty or null one clears it. The reload keeps the wrapper (fresh 0) but counts
        // as a search, so the count toast shows.
        searchRequest.filterSortWrapper.filters.clear();
        if (!StringUtils.isEmptyList(filters)) {
            searchRequest.filterSortWrapper.filters.addAll(filters);
            countWhenFiltersApplied = totalCount;
            setFiltersApplied(true);
        } else {
            setFiltersApplied(false);
        }
        reloadListing(0, true);
    }


    public void animateSearchBoxOut() {
        try {
            if (null != slideUpAnimation) {
                slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                        setMenuEditVisible(BaseHotelListingFragment.this.optionsMenu, true);
                    }

                    public void onAnimationRepeat(Animation animation) {

                    }

                    // When the slide-out ends, the layout is hidden, the search box fragment
                    // removed and the toolbar summary redrawn from the possibly new request.
                    public void onAnimationEnd(Animation animation) {
                        searchBoxLayout.setVisibility(View.GONE);
                        fragmentManager.beginTransaction().remove(searchBoxFragment).commit();
                        updateToolbar(true);
                    }
                });
                searchBoxLayout.findViewById(ResourceIds.IdRes.hotel_listing_search_box).startAnimation(slideUpAnimation);
            }
        } catch (Resources.NotFoundException e) {
            Logger.log(TAG, (Object) e);
        }
    }

    protected abstract HotelSearchBoxFragment createSearchBoxFragment();

    protected abstract void setMenuEditVisible(Menu optionsMenu, boolean isVisible);

    protected abstract void performSearch(HotelListingSearchRequest request);

    @Override
    protected abstract String getLogTag();

    @Override
    public void onSearchRequested(HotelListingSearchRequest searchRequest) {
        // The previous title is read before the field is replaced, so the old request must be
        // non-null.
        String previousSearchTitle = this.searchRequest.title;
        this.searchRequest = searchRequest;
        // Closing the box also calls performSearch with the new request.
        toggleSearchBox();
        // placeType 0 goes straight to the detail screen for placeId; any other type reloads a
        // fresh listing as a search. The search is logged either way and the favourite failure
        // toast is re-armed.
        if (searchRequest != null && searchRequest.placeType == 0) {
            HotelRequestHelper.openDetail(context, getLogTag(), searchRequest, searchRequest.placeId);
        } else if (!searchRequest.title.equals(previousSearchTitle)) {
            reloadListing(1, true);
        } else {
            reloadListing(1, true);
        }
        String date1 = getPresenter().formatDate(searchRequest.checkInTime);
        String date2 = getPresenter().formatDate(searchRequest.checkOutTime);
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_search_button_clicked_listing, getLogTag(), searchRequest.title, String.valueOf(searchRequest.placeType), date1,
                date2, String.valueOf(searchRequest.roomData.size()), String.valueOf(searchRequest.getGuestsCount()));
        showFavouriteToast = true;
    }


    @Override
    public void onSearchCleared() {
    }

    @Override
    public void onLocationSelected(HotelListingSearchRequest autoSearchRequest, long id) {
        // Closing the search box runs performSearch on the current request before the detail
        // screen opens for the chosen id.
        toggleSearchBox();
        HotelRequestHelper.openDetail(context, getLogTag(), autoSearchRequest, id);
    }


    protected void setFilterVisible(boolean isVisible) {
        if (isVisible) {
            filterBottomView.setVisibility(View.VISIBLE);
        } else {
            filterBottomView.setVisibility(View.GONE);
        }
    }


    /**
     * fresh is stored on the request; 1 also drops the loaded filter and sort responses, clears
     * the tick and gives the request a new empty filter/sort wrapper, while 0 keeps them for sort
     * and filter changes. Clearing initialLoadDone makes the next bound page read the total again,
     * and resetting lastLoadedPosition lets the list end trigger paging from the start.
     */
    protected void reloadListing(int fresh, boolean isSearch) {
        initialLoadDone = false;
        isSearchRefresh = isSearch;
        adapter.clearItems();
        lastLoadedPosition = 0;
        listingRecyclerView.getLayoutManager().scrollToPosition(0);
        searchRequest.isFresh = fresh;
        if (fresh == 1) {
            filterSortResponse = null;
            filterResponse = null;
            setFiltersApplied(false);

            searchRequest.filterSortWrapper = new HotelFilterSortRequestWrapper();
            searchRequest.filterSortWrapper.sort = new ArrayList<>();
            searchRequest.filterSortWrapper.filters = new ArrayList<>();
        }
        // The presenter gets the updated request before loading.
        getPresenter().setRequest(searchRequest);
        getPresenter().loadData();
    }


    protected void setFiltersApplied(boolean filtersApplied) {
        this.filtersApplied = filtersApplied;
        if (filtersApplied) {
            // The tick on the filter bar follows the flag.
            ViewUtils.show( filterBottomView.findViewById(ResourceIds.IdRes.image_filter_tick));
        } else {
            ViewUtils.hide( filterBottomView.findViewById(ResourceIds.IdRes.image_filter_tick));
        }
    }

    protected abstract String getSourceName();


    protected abstract HotelListingSearchRequest createSearchRequest();

    @Override
    public void onResume() {
        super.onResume();
        // A search from the bus received while paused redraws the toolbar and reloads a fresh
        // listing once.
        if (refreshOnResume) {
            updateToolbar(true);
            filterSortResponse = null;
            filterResponse = null;
            reloadListing(1, true);
            refreshOnResume = false;
        }
    }

    /**
     * Logs the favourite tap with the operation from the card's current state, rooms and guests,
     * the title, both dates and the card id.
     */
    private void trackFavouriteClick(HotelCardState cardState) {
        String date1 = getPresenter().formatDate(searchRequest.checkInTime);
        String date2 = getPresenter().formatDate(searchRequest.checkOutTime);
        HotelListingCardData.CardItem cardItem = cardState.card.cardItem;

        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotels_listing_favorite_click, getLogTag(), HotelRequestHelper.favouriteOperation(cardItem.currentFavouriteState), searchRequest.roomData.size() + "," + searchRequest.getGuestsCount(),
                searchRequest.title, date1 + "," + date2, cardItem.id + "", "");

    }

}
