/*
 * Presenter for the landing screen that starts each data load from the repository held in
 * landingInteractor and routes the results to small callback classes. Every request subscribes on
 * the provider's subscribe scheduler, delivers on its observe scheduler and is added to the
 * inherited subscriptions, so it is tracked with the others. The callbacks read getView() and
 * mostly skip their work when it is null, and they reach back into the package-visible
 * cityValidator for emptiness and validity checks. Besides the network calls, it turns landing
 * section names and booking responses into view-ready items and forwards ad offer caching to the
 * repository.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.data.RecentSearch;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.contract.OutstationV2LandingContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;
import com.valvaro.outstationv2.mvp.repository.LandingRepository;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import rx.Observable;
import rx.Subscription;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPresenter extends OutstationV2LandingContract.LandingPresenter {
    /**
     * Package-visible so the callback classes can call isValidCity and the emptiness checks on it;
     * it is created once in the constructor.
     */
    OutstationV2SearchHelper cityValidator;
    private LandingRepository landingInteractor;
    /**
     * Holds only the latest suggested-routes request, so loadByTimestamp can cancel it before
     * starting another.
     */
    private Subscription subscription;

    @Override
    public Observable<OutstationV2LandingDataModel> fetchData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(OutstationV2LandingDataModel outstationV2LandingDataModel) {
        return null;
    }

    @Override
    public Observable<OutstationV2LandingDataModel> fetchCachedData() {
        return null;
    }

    @Override
    public boolean isEmpty(OutstationV2LandingDataModel outstationV2LandingDataModel) {
        return false;
    }

    /**
     * cityValidator is created here, not passed in, so the callbacks have a helper as soon as the
     * presenter exists.
     */
    public LandingPresenter(LandingRepository landingRepository, SchedulerProvider schedulerProvider) {
        this.landingInteractor = landingRepository;
        this.schedulerProvider = schedulerProvider;
        this.cityValidator = new OutstationV2SearchHelper();
    }

    /**
     * Landing data reaches the view through LandingSuccessAction, which shows empty content or the
     * data; failures go to LandingErrorAction, which separates IOException from other errors.
     */
    @Override
    public void loadLandingData() {
        Subscription subscribe = this.landingInteractor.fetchLandingData().subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(LandingSuccessAction.create(this), LandingErrorAction.create(this));
        subscriptions.add(subscribe);
    }

    @Override
    public void fetchByCoordinates(double latitude, double longitude) {
        // The coordinates are boxed into a map under the keys latitude and longitude as request
        // parameters; CitySelectAction validates the resolved city before it is shown.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("latitude", latitude);
        hashMap.put("longitude", longitude);
        Subscription subscribe = this.landingInteractor.fetchCities(hashMap).subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(CitySelectAction.create(this), CitySelectErrorAction.create(this));
        subscriptions.add(subscribe);
    }

    @Override
    public void applyLandingData(OutstationV2LandingDataModel outstationV2LandingDataModel) {
        // Nothing reaches the view for a null model or an empty section list.
        if (outstationV2LandingDataModel != null && !StringUtils.isEmptyList(outstationV2LandingDataModel.landingSectionsList)) {
            // One placeholder item per section; the map records where each known section sits.
            HashMap<String, Integer> hashMap = new HashMap<>();
            List<OutstationV2ListItem> arrayList = new ArrayList<>();
            for (int i = 0; i < outstationV2LandingDataModel.landingSectionsList.size(); i++) {
                OutstationV2ListItem outstationV2ListItem = new OutstationV2ListItem();
                outstationV2ListItem.viewType = 5;
                arrayList.add(outstationV2ListItem);
                // Sections are matched by exact name. An unknown name still gets a placeholder but
                // no map entry, and a repeated name keeps the index of its last occurrence. For
                // example, [BANNERS, X, RECENT_SEARCHES] yields three items and the map
                // {BANNERS=0, RECENT_SEARCHES=2}.
                String str = outstationV2LandingDataModel.landingSectionsList.get(i);
                switch (str) {
                    case "BANNERS":
                        hashMap.put("BANNERS", Integer.valueOf(i));
                        break;
                    case "UPCOMING_BOOKING":
                        hashMap.put("UPCOMING_BOOKING", Integer.valueOf(i));
                        break;
                    case "SUGGESTED_ROUTES":
                        hashMap.put("SUGGESTED_ROUTES", Integer.valueOf(i));
                        break;
                    case "RECENT_SEARCHES":
                        hashMap.put("RECENT_SEARCHES", Integer.valueOf(i));
                        break;
                    default:
                        break;
                }
            }
            if (getView() != null) {
                ((OutstationV2LandingContract.LandingView) getView()).showCategoryCounts(hashMap, arrayList);
            }
        }
    }

    @Override
    public void loadByTimestamp(long j) {
        // Zero or a negative value starts no request and reports an "Invalid city id" error to the
        // view instead.
        if (j > 0) {
            // A still-active earlier request is cancelled first, so only the newest response
            // reaches SuggestedRoutesAction; a request that has already finished is left alone.
            if (!(this.subscription == null || this.subscription.isUnsubscribed())) {
                this.subscription.unsubscribe();
            }
            this.subscription = this.landingInteractor.fetchSuggestedRoutes(j).subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(SuggestedRoutesAction.create(this), SuggestedRoutesErrorAction.create(this));
            subscriptions.add(this.subscription);
        } else if (getView() != null) {
            getView().showAdError(new Throwable("Invalid city id"));
        }
    }

    /**
     * Reads the repository's cached ad offers without a network request; applyExploreOffers below
     * writes to that same cache.
     */
    @Override
    public List<AdExploreOffer> getExploreOffers() {
        return this.landingInteractor.getCachedAdOffers();
    }

    @Override
    public void applyExploreOffers(List<AdExploreOffer> list) {
        this.landingInteractor.saveAdOffers(list);
    }

    @Override
    public void loadCity(String str) {
        Subscription subscribe = this.landingInteractor.fetchAdRequest().subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(AdRequestAction.create(this), ErrorHandlerAction.create(this));
        subscriptions.add(subscribe);
    }

    // Callbacks for the ad request and ad banner subscriptions.
    static void onAdRequestDataLoaded(LandingPresenter landingPresenter, AdRequestData adRequestData) {
        // Ads are shown only when request data is present and DfpAdHelper reports it enabled; null
        // or disabled data hides the ads instead.
        if (landingPresenter.getView() != null) {
            if (adRequestData != null && DfpAdHelper.isDfpEnabled(adRequestData)) {
                landingPresenter.getView().showAd(adRequestData);
            } else {
                landingPresenter.getView().hideAds();
            }
        }
    }

    static void onAdRequestDataError(LandingPresenter landingPresenter, Throwable th) {
        if (landingPresenter.getView() != null) {
            landingPresenter.getView().showAdError(th);
        }
    }

    @Override
    public void requestAd(AdRequestData adRequestData, String str, long j) {
        // The callbacks run on the observe scheduler.
        Subscription subscribe = this.landingInteractor.fetchAdBanners(adRequestData, str).subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(AdListAction.create(this, adRequestData, j), BannerErrorAction.create(this));
        subscriptions.add(subscribe);
    }

    /**
     * A non-empty banner list is shown with the request data and the long value; an empty or null
     * list is reported through showRouteError instead.
     */
    static void onAdBannersLoaded(LandingPresenter landingPresenter, AdRequestData adRequestData, long j, List list) {
        if (landingPresenter.getView() != null) {
            if (!StringUtils.isEmptyList(list)) {
                ((OutstationV2LandingContract.LandingView) landingPresenter.getView()).showAdWithSlots(adRequestData, list, j);
            } else {
                landingPresenter.getView().showRouteError(new Throwable("No banners received"));
            }
        }
    }

    @Override
    public void refreshLanding() {
        // The ride history result goes to BannerListAction, which shows either an empty history or
        // the list; a failure reaches the view's showCityError through SearchErrorAction.
        Subscription subscribe = this.landingInteractor.fetchRideHistory().subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(BannerListAction.create(this), SearchErrorAction.create(this));
        subscriptions.add(subscribe);
    }

    @Override
    public List<OutstationV2UserSearchModel> mapSearchHistory(List<RecentSearch> list) {
        // The repository parses each recent search, and entries for which it returns null are left
        // out, so the output can be shorter than the input; a null input list throws
        // NullPointerException in the for-each.
        List<OutstationV2UserSearchModel> arrayList = new ArrayList<>();
        for (RecentSearch recentSearch : list) {
            OutstationV2UserSearchModel userSearchModel = this.landingInteractor.parseUserSearch(recentSearch);
            if (userSearchModel != null) {
                arrayList.add(userSearchModel);
            }
        }
        return arrayList;
    }

    @Override
    public void selectTab(int i, int i2) {
        // The two ints travel as the request parameters bookingType and bookingSize;
        // MyBookingsSuccessAction then checks the result for upcoming bookings.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bookingType", Integer.valueOf(i));
        hashMap.put("bookingSize", Integer.valueOf(i2));
        Subscription subscribe = this.landingInteractor.fetchMyBookings(hashMap).subscribeOn(this.schedulerProvider.subscribeScheduler()).observeOn(this.schedulerProvider.observeScheduler()).subscribe(MyBookingsSuccessAction.create(this), MyBookingsErrorAction.create(this));
        subscriptions.add(subscribe);
    }

    /**
     * Substitutes a new, empty BookingsData when StringUtils.isNull reports upcomingBookingData as
     * null, so the caller gets an object it can write to.
     */
    private OutstationV2MyBookingsResponseModel.BookingsData resolveBookingsData(OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel) {
        return !StringUtils.isNull(outstationV2MyBookingsResponseModel.upcomingBookingData) ? outstationV2MyBookingsResponseModel.upcomingBookingData : new OutstationV2MyBookingsResponseModel.BookingsData();
    }

    @Override
    public void applyBookings(OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel) {
        if (outstationV2MyBookingsResponseModel != null) {
            // The car icon is copied onto the booking data even when that data is the empty
            // fallback, so the view receives it either way; when the response has its own data,
            // this writes into the response's object.
            OutstationV2MyBookingsResponseModel.BookingsData resolveBookingsData = resolveBookingsData(outstationV2MyBookingsResponseModel);
            resolveBookingsData.typeSpecificCarIcon = outstationV2MyBookingsResponseModel.carIcon;
            if (getView() != null) {
                getView().showBooking(resolveBookingsData);
            }
        }
    }

    @Override
    public List<OutstationV2ListItem> getRouteItems(int i) {
        List<OutstationV2ListItem> arrayList = new ArrayList<>();
        for (int i2 = 0; i2 < i; i2++) {
            OutstationV2ListItem outstationV2ListItem = new OutstationV2ListItem();
            outstationV2ListItem.viewType = 5;
            arrayList.add(outstationV2ListItem);
        }
        return arrayList;
    }
}
