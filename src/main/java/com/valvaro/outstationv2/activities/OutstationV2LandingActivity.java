package com.valvaro.outstationv2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.data.RecentSearch;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.HomeAdapter;
import com.valvaro.outstationv2.annotations.listing.TabIndex;
import com.valvaro.outstationv2.fragments.OutstationV2SearchBoxFragment;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.contract.OutstationV2LandingContract;
import com.valvaro.outstationv2.mvp.listing.LandingPresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingListItemAdapterModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.repository.LandingRepository;
import com.valvaro.outstationv2.mvp.viewstate.LandingViewState;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.common.constants.BookingEvents;

import in.garmefen.mvp.lce.AbstractLceView;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Outstation home: the search box on top, then the sections the server lists (upcoming booking,
 * banners, suggested routes, recent searches). A recent search fills the search box; a suggested
 * route fills the destination.
 */
public class OutstationV2LandingActivity extends AbstractLceView<OutstationV2LandingContract.LandingView, LandingPresenter, OutstationV2LandingDataModel>
        implements OutstationV2LandingContract.LandingView {

    private static final String TAG = OutstationV2LandingActivity.class.getSimpleName();
    private static final String SCREEN_NAME = "outstation_v2_landing";
    private static final String SECTION_SUGGESTED_ROUTES = "SUGGESTED_ROUTES";
    private static final String SECTION_RECENT_SEARCHES = "RECENT_SEARCHES";
    private static final String SECTION_BANNERS = "BANNERS";
    private static final String SECTION_UPCOMING_BOOKING = "UPCOMING_BOOKING";

    public LandingRepository landingRepository;
    public SchedulerProvider schedulerProvider;
    public OutstationV2SearchHelper searchHelper;
    public EventBus eventBus;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private RecyclerView sectionsView;
    private HomeAdapter adapter;
    private OutstationV2SearchBoxFragment searchBoxFragment;
    private final HashMap<String, Integer> sectionPositions = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private long sourceCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built from the injected repository, so injection comes first.
        OutstationV2Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_outstation_v2_activity_landing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_outstation_v2_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tz_outstation_v2_landing_title);
        contentView = findViewById(R.id.tz_outstation_v2_landing_content);
        loadingView = findViewById(R.id.tz_outstation_v2_loading);
        errorView = findViewById(R.id.tz_outstation_v2_error);
        emptyView = findViewById(R.id.tz_outstation_v2_empty);
        sectionsView = (RecyclerView) findViewById(R.id.tz_rv_outstation_v2_landing);
        sectionsView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(this);
        sectionsView.setAdapter(adapter);

        if (savedInstanceState == null) {
            searchBoxFragment = OutstationV2SearchBoxFragment.newInstance(SCREEN_NAME);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tz_outstation_v2_search_box_container, searchBoxFragment)
                    .commit();
        } else {
            searchBoxFragment = (OutstationV2SearchBoxFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.tz_outstation_v2_search_box_container);
        }
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadLandingData();
            }
        });
        bindSections();
    }

    private void bindSections() {
        subscriptions.add(searchBoxFragment.getSearchModelSubject().subscribe(search -> startActivity(
                new Intent(this, OutstationV2ListingActivity.class).putExtra(OutstationV2ListingActivity.SEARCH_REQUEST_KEY, Parcels.wrap(search))), logError()));
        // The prefilled pickup and each pickup picked later bring the suggested routes of their city.
        subscriptions.add(searchBoxFragment.getPreFillSubject().subscribe(preFill -> loadSuggestedRoutes(preFill.cityId), logError()));
        subscriptions.add(searchBoxFragment.getSourceCityIdSubject().subscribe(this::loadSuggestedRoutes, logError()));
        subscriptions.add(adapter.getRecentSearchSubject().subscribe(new Action1<OutstationV2UserSearchModel>() {
            @Override
            public void call(OutstationV2UserSearchModel search) {
                searchBoxFragment.onSearchModelSelected(search);
            }
        }, logError()));
        subscriptions.add(adapter.getLocationSubject().subscribe(new Action1<OutstationV2GenericLocationModel>() {
            @Override
            public void call(OutstationV2GenericLocationModel location) {
                if (searchBoxFragment != null) {
                    searchBoxFragment.onLocationSelected(location);
                }
            }
        }, logError()));
        // The upcoming booking opens its own link, as a row of my bookings does; its view-all, my bookings.
        subscriptions.add(adapter.getUpcomingSubject().subscribe(new Action1<String>() {
            @Override
            public void call(String deepLink) {
                if (!StringUtils.isBlank(deepLink)) {
                    DeepLinkRouter.resolveUrlIntent(deepLink).performAction(OutstationV2LandingActivity.this);
                }
            }
        }, logError()));
        subscriptions.add(adapter.getUpcomingVisibleSubject().subscribe(viewAll -> startActivity(
                new Intent(this, OutstationV2MyBookingsActivity.class)), logError()));
        // A booking made elsewhere changes the upcoming booking, so the page reloads.
        subscriptions.add(eventBus.subscribeOnMain(BookingEvents.BOOLEAN_EVENT, new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(Boolean booked) {
                getPresenter().refreshLanding();
            }
        }));
    }

    /**
     * Routes are asked for only once their section is placed; until then the city is kept for it.
     */
    private void loadSuggestedRoutes(long cityId) {
        sourceCityId = cityId;
        if (sectionPositions.containsKey(SECTION_SUGGESTED_ROUTES)) {
            getPresenter().loadByTimestamp(cityId);
        }
    }

    private Action1<Throwable> logError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, throwable);
            }
        };
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @NonNull
    @Override
    public LandingPresenter createPresenter() {
        return new LandingPresenter(landingRepository, schedulerProvider);
    }

    @Override
    public ViewState<OutstationV2LandingContract.LandingView> createViewState() {
        LandingViewState viewState = new LandingViewState();
        viewState.inject();
        return viewState;
    }

    @Override
    public void onNewViewStateInstance() {
        showLoading();
        getPresenter().loadLandingData();
    }

    private LandingViewState getLandingViewState() {
        return (LandingViewState) getViewState();
    }

    /**
     * Replaces one section in place; the adapter takes the item at the section's position.
     */
    private void updateSection(String section, int viewType, Object data) {
        Integer position = sectionPositions.get(section);
        if (position == null || position >= adapter.getItemCount()) {
            return;
        }
        List<OutstationV2ListItem> items = new ArrayList<>();
        for (int i = 0; i <= position; i++) {
            items.add(null);
        }
        OutstationV2ListItem item = new OutstationV2ListItem();
        item.viewType = viewType;
        item.viewData = data;
        items.set(position, item);
        if (SECTION_SUGGESTED_ROUTES.equals(section)) {
            adapter.updateSuggestedRoutes(items);
        } else if (SECTION_RECENT_SEARCHES.equals(section)) {
            adapter.updateRecentSearches(items);
        } else if (SECTION_UPCOMING_BOOKING.equals(section)) {
            adapter.updateUpcomingBooking(items);
        } else {
            adapter.updateBanners(items);
        }
    }

    @Override
    public void showLandingData(OutstationV2LandingDataModel data) {
        getLandingViewState().setLandingData(data);
        getPresenter().applyLandingData(data);
        showContent();
        // Each placed section loads on its own.
        loadSuggestedRoutes(sourceCityId);
        if (sectionPositions.containsKey(SECTION_RECENT_SEARCHES)) {
            getPresenter().refreshLanding();
        }
        if (sectionPositions.containsKey(SECTION_BANNERS)) {
            getPresenter().loadCity(null);
        }
        if (sectionPositions.containsKey(SECTION_UPCOMING_BOOKING)) {
            getPresenter().selectTab(TabIndex.UPCOMING, 1);
        }
    }

    @Override
    public void showCategoryCounts(HashMap<String, Integer> categoryCounts, List<OutstationV2ListItem> routeItems) {
        sectionPositions.clear();
        sectionPositions.putAll(categoryCounts);
        adapter.setData(categoryCounts, routeItems);
    }

    @Override
    public void showSuggestedRoutes(OutstationV2SuggestedRouteModelWrapper routeModelWrapper) {
        updateSection(SECTION_SUGGESTED_ROUTES, 3, routeModelWrapper);
    }

    @Override
    public void showSearchHistory(List<RecentSearch> searchHistory) {
        updateSection(SECTION_RECENT_SEARCHES, 4, getPresenter().mapSearchHistory(searchHistory));
    }

    @Override
    public void showAd(AdRequestData adRequest) {
        getPresenter().requestAd(adRequest, SCREEN_NAME, System.currentTimeMillis());
    }

    @Override
    public void hideAds() {
        updateSection(SECTION_BANNERS, 1, new ArrayList<com.zalreto.landing.explore.data.AdExploreOffer>());
    }

    @Override
    public void showAdWithSlots(AdRequestData adRequest, List<NativeTemplateAdHolder> adsList, long now) {
        updateSection(SECTION_BANNERS, 1, getPresenter().getExploreOffers());
    }

    @Override
    public void showCity(OutstationV2CityModel cityModel) {
        if (searchBoxFragment != null && cityModel != null) {
            OutstationV2GenericLocationModel location = new OutstationV2GenericLocationModel();
            location.cityId = cityModel.cityId;
            location.cityName = cityModel.cityName;
            searchBoxFragment.onLocationSelected(location);
        }
    }

    @Override
    public void showBookings(OutstationV2MyBookingsResponseModel myBookings) {
        getPresenter().applyBookings(myBookings);
    }

    @Override
    public void showBooking(OutstationV2MyBookingsResponseModel.BookingsData bookingData) {
        if (StringUtils.isEmptyList(bookingData.bookingDetailDataList)) {
            return; // no upcoming booking (the presenter hands an empty one): the section stays empty
        }
        OutstationV2MyBookingsResponseModel.BookingDetailData booking = bookingData.bookingDetailDataList.get(0);
        OutstationV2BookingListItemAdapterModel model = new OutstationV2BookingListItemAdapterModel();
        model.carIcon = bookingData.typeSpecificCarIcon;
        model.pickupCity = booking.pickupCity;
        model.dropCity = booking.dropCity;
        model.pickupTime = booking.pickupTime;
        model.returnTime = booking.returnTime;
        model.carType = booking.carType;
        model.capacity = booking.capacity;
        model.deepLink = booking.deepLink;
        updateSection(SECTION_UPCOMING_BOOKING, 2, model);
    }

    @Override
    public void hideProgress() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showFetchError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public void showEmptyState() {
        showEmpty(null);
    }

    @Override
    public void showLandingError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public void showEmptySearchHistory() {
        // Called for an empty search history: only the recent searches stay empty.
        updateSection(SECTION_RECENT_SEARCHES, 4, new ArrayList<OutstationV2UserSearchModel>());
    }

    @Override
    public void showAdError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public void showBookingError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public void showRouteError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public void showCityError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }
}
