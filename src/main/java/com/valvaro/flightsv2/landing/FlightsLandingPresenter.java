/*
 * Builds the list of sections shown on the flights landing screen. A full load sends one batch of
 * three GET requests, for screen config, ad-server data and upcoming bookings, each answered
 * through an AsyncSubject captured as its request is built. The config response fixes the section
 * order: onConfigLoaded indexes the known sections, fills the list with placeholders, drops in
 * cached recent searches and banners, then starts the booking load. Ad data can trigger a banner
 * fetch whose results fill the banner slot and are cached for later visits. All subscriptions go
 * into the shared composite subscription.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.controller.UserManager;
import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.network.BatchRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.flightsv2.analytics.LandingTracker;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.PlaceholderItem;
import com.valvaro.flightsv2.model.SearchBoxState;
import com.valvaro.flightsv2.model.ViewTypedItem;
import com.valvaro.flightsv2.view.FlightsLandingUpcomingBookingView;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;
import com.valvaro.flightsv2.view.viewholder.LandingBookingItem;
import com.valvaro.flightsv2.view.viewholder.OfferBannerItem;
import com.valvaro.flightsv2.view.viewholder.RecentSearchesItem;
import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

public class FlightsLandingPresenter extends LcePresenter<FlightsLandingUpcomingBookingView, FlightsLandingUpcomingBooking> {
    private static final String TAG = FlightsLandingPresenter.class.getName();
    public final int noPosition = -1;
    /**
     * One entry per configured section in config order; empty until the config arrives, then sized
     * to the config's section list.
     */
    private final List<ViewTypedItem> items;
    /**
     * Holds positions in items for the three recognised section names; a name absent from the
     * config has no key, and each write into a named slot is guarded by a containsKey check.
     */
    private final android.support.v4.util.ArrayMap<String, Integer> sectionIndices;
    private LandingTracker logger;
    /**
     * These subjects are replaced each time a batch is built, so they refer to the latest batch;
     * fetchData and the subscribe methods read them and need load to have run first.
     */
    private rx.subjects.AsyncSubject<FlightSearchBoxModel> searchBoxSubject;
    private rx.subjects.AsyncSubject<AdRequestData> adSubject;
    private rx.subjects.AsyncSubject<FlightsLandingUpcomingBooking> bookingSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * While true, every load sends the full batch, whether or not a view is attached.
     */
    private boolean firstLoad;

    public FlightsLandingPresenter(LandingTracker logger, SchedulerProvider schedulerProvider, rx.subscriptions.CompositeSubscription subscriptions) {
        this.logger = logger;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = subscriptions;
        items = new ArrayList<>();
        sectionIndices = new android.support.v4.util.ArrayMap<>();
        firstLoad = true;
    }

    /**
     * Both registration id arguments get the same value. Subscribing after execute still works
     * because an AsyncSubject hands its final value to subscribers that arrive after completion.
     */
    public void load() {
        if(firstLoad || StringUtils.isNull(getView())) {

            BatchRequest batch = new BatchRequest();
            batch.addRequest(buildConfigRequest()).addRequest(buildAdRequest()).addRequest(buildBookingRequest());
            batch.executeWithParams(AppUtils.getRegistrationId(), AppUtils.getRegistrationId());

            subscribeConfig();
            subscribeAds();
        }else{
            // Later loads with an attached view only refresh the recent searches section
            if(sectionIndices.containsKey("recent_searches")) {
                showCachedRecentSearches();
                getView().showCount(sectionIndices.get("recent_searches"));
            }
        }
    }

    @Override
    public boolean isEmpty(FlightsLandingUpcomingBooking data) {
        return isBookingEmpty(data);
    }

    @Override
    public rx.Observable<FlightsLandingUpcomingBooking> fetchData() {
        // The booking subject is an AsyncSubject, so a subscriber added after the response
        // completed still receives it.
        return bookingSubject.asObservable();
    }

    @Override
    public rx.Observable<FlightsLandingUpcomingBooking> fetchCachedData() {
        return null;
    }

    public rx.Observable<Boolean> bookingEmptyObservable(FlightsLandingUpcomingBooking dataSource) {
        return null;
    }

    @Override
    public rx.Observable<Boolean> saveData(FlightsLandingUpcomingBooking data) {
        return bookingEmptyObservable(data);
    }

    public void updateUpcomingBooking(FlightsLandingUpcomingBooking booking) {
        // A null booking, null data or an empty list is only logged and never reaches items.
        if( (booking != null) && (booking.data != null) && (booking.data.size() > 0) ) {
                // Written only once onConfigLoaded has indexed "upcoming_bookings".
                if (sectionIndices.containsKey("upcoming_bookings"))
                    items.set(sectionIndices.get("upcoming_bookings"), new LandingBookingItem(booking));
        }else{
            logger.getPreferences().logMessage(TAG + ": " + "booking data null or empty");
        }
    }

    public List<ViewTypedItem> getItems() {
        return items;
    }

    public boolean isBookingEmpty(FlightsLandingUpcomingBooking booking) {
        return ((booking.data == null) || (booking.data.size() == 0));
    }

    private BatchRequest.RequestBuilder buildConfigRequest() {
        BatchRequest.RequestBuilder<FlightSearchBoxModel> configRequest = new BatchRequest.RequestBuilder<>(FlightSearchBoxModel.class);
        configRequest.setMethod("GET").setPath(buildConfigUrl());
        searchBoxSubject = configRequest.getSubscriber();
        return configRequest;
    }

    /**
     * Returns the config path ending in a query marker; with a known location, lat and lon are
     * appended, each followed by an ampersand. Example: lat 12.9 and lon 77.6 give
     * /transit/flights/api/v1/config?lat=12.9&lon=77.6&.
     */
    private String buildConfigUrl() {
        StringBuilder url = new StringBuilder();
        url.append("/transit/flights/api/v1/config?");
        UserLocation location = UserManager.getInstance().getLocation();
        if (location != null) {
            url.append("lat").append("=").append(Double.toString(location.lat)).append("&").
                    append("lon").append("=").append(Double.toString(location.lon)).append("&");
        }
        return url.toString();
    }

    /**
     * The request is recorded for tracking before it is built; the literal 15 identifies it in
     * every ad tracking call here.
     */
    private BatchRequest.RequestBuilder buildAdRequest() {
        BatchRequest.RequestBuilder<AdRequestData> request = new BatchRequest.RequestBuilder<>(AdRequestData.class);
        DfpAdHelper.trackAdServerRequest("15");
        request.setPath("/notification/adserver/ad/15").setMethod("GET");
        adSubject = request.getSubscriber();
        return request;
    }

    public BatchRequest.RequestBuilder buildBookingRequest() {
        BatchRequest.RequestBuilder<FlightsLandingUpcomingBooking> request = new BatchRequest.RequestBuilder<>(FlightsLandingUpcomingBooking.class);
        request.setMethod("GET").setPath("/transit/flights/api/v1/booking/upcoming");
        bookingSubject = request.getSubscriber();
        return request;
    }

    /**
     * Work is subscribed on the provider's unsubscribe scheduler and delivered on its observe
     * scheduler, so onConfigLoaded and onConfigError run there.
     */
    private void subscribeConfig() {
        subscriptions.add(searchBoxSubject.subscribeOn(schedulerProvider.unsubscribeScheduler()).observeOn(schedulerProvider.observeScheduler()).
                subscribe(SearchBoxModelAction.create(this), SearchBoxErrorAction.create(this)));
    }

    /**
     * The error is always logged; the view is told only if attached, so a response arriving after
     * detach is just logged.
     */
    void onConfigError(Throwable error) {
        logger.getPreferences().logException(error);
        if (isViewAttached()) getView().showLoadError(error);
    }

    private void subscribeAds() {
        subscriptions.add(adSubject.subscribeOn(schedulerProvider.unsubscribeScheduler()).observeOn(schedulerProvider.observeScheduler()).
                subscribe(AdRequestAction.create(this), AdErrorAction.create(this)));
    }

    /**
     * Tracks the ad-server response with result -1 and the error flag set, then shows a retry
     * error if a view is attached.
     */
    void onAdError(Throwable error) {
        logger.getPreferences().logException(error);
        DfpAdHelper.trackAdServerResponse("15", -1, true);
        if (isViewAttached()) getView().showRetryError(error);
    }

    void onConfigLoaded(FlightSearchBoxModel model) {
        // Indexing must precede resetItems and the cache reads, since their writes look up
        // positions in sectionIndices; resetItems also discards whatever items held before.
        indexSections(model.displayItemsList);
        resetItems(model.displayItemsList.size());
        if (sectionIndices.containsKey("recent_searches"))
            showCachedRecentSearches();

        if (sectionIndices.containsKey("banners"))
            showCachedBanners();
        // The upcoming booking loads only now, so that its section is indexed when it arrives.
        loadData();
    }

    private void showCachedRecentSearches() {
        List<SearchBoxState> recentSearches = logger.getRecentSearches();
        if (!StringUtils.isEmptyList(recentSearches)) {
            items.set(sectionIndices.get("recent_searches"), new RecentSearchesItem(recentSearches));
        }
    }

    private void showCachedBanners() {
        OfferBannerItem bannerItem = AdCache.load("flights_landing_cache_dfp", OfferBannerItem.class);
        if (StringUtils.isNotNull(bannerItem)) {
            logger.getPreferences().logMessage(TAG + ": " + "showing banners from cache");
            items.set(sectionIndices.get("banners"), bannerItem);
            reportBannerImpressions(bannerItem.getOffers());
        }
    }

    void onAdDataReceived(AdRequestData adRequestData) {
        // The tracked result is -1 for null data, 0 when ads are disabled for it, and 1 when a
        // banner fetch starts; for example, disabled data is tracked as 0 with no fetch.
        int dfpResult = -1;
        if (!StringUtils.isNull(adRequestData)) {
            if (DfpAdHelper.isDfpEnabled(adRequestData)) {
                dfpResult = 1;
                logger.getPreferences().logMessage(TAG + ": " + "Downloading DFP Banners from DFP server" + adRequestData.getAdData().size());
                long startTime = System.currentTimeMillis();
                subscriptions.add(AdExploreMapper.fetchAds(adRequestData, "15").
                        subscribe(AdResultAction.create(this, adRequestData, startTime), AdFailureAction.create(this)));
            } else {
                dfpResult = 0;
            }
        }
        DfpAdHelper.trackAdServerResponse("15", dfpResult, false);
    }

    final void trackAdLatency(int pendingAds, int size, long startTime) {
        // Wall-clock milliseconds since startTime; a start at 1000 and a result at 1350 reports
        // 350 with the requested and received counts.
        long elapsedTime = System.currentTimeMillis() - startTime;
        DfpAdHelper.trackConsolidatedResponse("15", pendingAds, size, elapsedTime);
    }

    /**
     * Handles banner fetch failures: always logged, shown only when a view is attached.
     */
    void onLoadError(Throwable throwable) {
        logger.getPreferences().logException(throwable);
        if (isViewAttached()) getView().showNetworkError(throwable);
    }

    void cacheBanners(List<NativeTemplateAdHolder> adResults) {
        // An empty result leaves the current banner slot and cache untouched. Otherwise the offers
        // are cached even when the config has no banners section, so a later config that lists it
        // can show them from cache; the view is told only if the slot is indexed.
        if (adResults.size() == 0) {
            logger.getPreferences().logMessage(TAG + ": " + "no Ads are fetched");
        } else {
            List<AdExploreOffer> offers = AdExploreMapper.toExploreOffers(TAG, adResults, "flights_landing_banner");
            OfferBannerItem offerBannerItem = new OfferBannerItem(2, offers);
            if (sectionIndices.containsKey("banners"))
                items.set(sectionIndices.get("banners"), offerBannerItem);
            AdCache.save("flights_landing_cache_dfp", offerBannerItem);
            logger.getPreferences().logMessage(TAG + ": " + "banners cached");
            if (isViewAttached() && sectionIndices.containsKey("banners")) getView().showCount(sectionIndices.get("banners"));
        }
    }

    private void reportBannerImpressions(List<AdExploreOffer> exploreAds) {
        // Each offer is reported with its position in the list and its ad unit, order, line item
        // and creative ids.
        for (AdExploreOffer offer : exploreAds) {
            final int position = exploreAds.indexOf(offer);
            DfpAdHelper.trackDfpAdAdded(position, offer.adUnitId, offer.orderId, offer.lineItemId, offer.creativeId, true);
        }
    }

    /**
     * Unknown names are skipped, and a name that appears twice keeps its last index. Example:
     * recent_searches, banners, promo maps recent_searches to 0 and banners to 1.
     */
    private void indexSections(List<String> sections) {
        for (int index = 0; index < sections.size(); index++) {
            switch (sections.get(index)) {
                case "banners":
                    sectionIndices.put("banners", index);
                    break;
                case "upcoming_bookings":
                    sectionIndices.put("upcoming_bookings", index);
                    break;
                case "recent_searches":
                    sectionIndices.put("recent_searches", index);
                    break;
            }
        }
    }

    /**
     * One placeholder per section keeps later index-based set calls in bounds; size 3 gives
     * placeholders at 0, 1 and 2.
     */
    private void resetItems(int size) {
        items.clear();
        for (int index = 0; index < size; index++)
            items.add(index, new PlaceholderItem());
    }

    /**
     * Setting false makes later loads with an attached view refresh only the recent searches
     * section.
     */
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}
