/*
 * Loads the explore screen's banners and grid in one batched request, and chooses between DFP and
 * normal banners. loadData first shows a placeholder and any cached banners, then builds the
 * banner, DFP, grid and surfacing requests. Building each builder assigns the AsyncSubject that
 * loadBanners, loadDfpData and fetchData read, so the create calls must run before those
 * subscriptions. Normal banners are only stored and cached as they arrive. The DFP request data
 * decides what is shown: either DFP ads are fetched unit by unit and displayed, or the stored
 * normal banners are used as a fallback.
 */
package com.zalreto.landing.explore;

import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.batch.RequestSender;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.BatchRequest.RequestBuilder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.GridItemSource;
import com.google.gson.reflect.TypeToken;

import rx.Subscriber;
import rx.Subscription;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ExplorePresenter extends LcePresenter {
    private static final String TAG = ExplorePresenter.class.getSimpleName();
    private ExploreOffer[] normalBanners;
    /**
     * Null until loadData builds the requests; an AsyncSubject hands subscribers only its last
     * value, and only after it completes.
     */
    private rx.subjects.AsyncSubject<AdRequestData> dfpRequest;
    private rx.subjects.AsyncSubject<ExploreOffer[]> bannerRequest;
    private rx.subjects.AsyncSubject<List<GridItem>> gridRequest;

    /**
     * Both overrides cast the LCE data to a List<GridItem>; a null or empty list counts as empty.
     */
    @Override
    public boolean isEmpty(Object data) {
        return isGridEmpty((List<GridItem>) data);
    }

    @Override
    public rx.Observable saveData(Object data) {
        return saveGridCache((List<GridItem>) data);
    }

    public void loadData() {
        showLoading();
        // Runs before the requests are built and sent, so placeholder or cached banners are on
        // screen while the network loads.
        loadBannersFromCache();

        BatchRequest rs = new BatchRequest();
        List<BatchRequest.RequestBuilder> requests = new ArrayList<>();
        requests.add(createBannerRequest());
        requests.add(createDfpRequest());
        requests.add(createGridRequest());
        requests.add(com.zalreto.ZalretoApplication.getInstance().component().surfacingRepository().buildSurfacingRequest());

        // All three subscriptions are set up before the batch is sent.
        loadBanners();
        loadDfpData();
        loadData(false);
        RequestSender.send(requests, null, null);
    }

    // Get Banners using v4 Request
    private void loadBanners() {
        // Only stores and caches the offers, and errors are dropped. Normal banners reach the view
        // later, through showBanners or processDfpResults reading the stored field.
        Subscription s = bannerRequest.subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExploreOffer[]>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExploreOffer[] exploreOffers) {
                        normalBanners = exploreOffers;
                        cacheNormalBanners(normalBanners);
                    }
                });
        subscriptions.add(s);
    }

    // Get DFP request data and show banners
    private void loadDfpData() {
        Subscription s = dfpRequest.subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdRequestData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed DFP lookup still calls showBanners with no data, which falls
                        // through to any stored normal banners, and passes true as the tracking
                        // flag.
                        Logger.d(TAG, "load dfp request data failed " + e.getMessage());
                        showBanners(null, true);
                    }

                    @Override
                    public void onNext(AdRequestData adRequestData) {
                        showBanners(adRequestData, false);

                    }
                });

        subscriptions.add(s);
    }


    private RequestBuilder<ExploreOffer[]> createBannerRequest() {
        RequestBuilder<ExploreOffer[]> requestBuilder = new RequestBuilder<>(ExploreOffer[].class);
        requestBuilder.setPath("/mobileapp/v4/banner").setMethod("GET");

        bannerRequest = requestBuilder.getSubscriber();
        return requestBuilder;
    }

    private RequestBuilder<AdRequestData> createDfpRequest() {
        RequestBuilder<AdRequestData> dfpRequestBuilder = new RequestBuilder<>(AdRequestData.class);
        // The ad server request is tracked when the builder is created, before the batch is sent.
        DfpAdHelper.trackAdServerRequest("1");

        dfpRequestBuilder.setPath("/notification/adserver/ad/1").setMethod("GET");

        dfpRequest = dfpRequestBuilder.getSubscriber();
        return dfpRequestBuilder;
    }

    private RequestBuilder<List<GridItem>> createGridRequest() {
        RequestBuilder<List<GridItem>> r = new RequestBuilder<>(new TypeToken<List<GridItem>>(){}.getType());
        r.setMethod("GET").setPath("/mobileapp/v4/sectionsv2/5.6.3");

        gridRequest = r.getSubscriber();
        return r;
    }

    @Override
    public rx.Observable<List<GridItem>> fetchData() {
        return gridRequest.asObservable();
    }

    @Override
    public rx.Observable<List<GridItem>> fetchCachedData() {
        return GridItemSource.loadGridItems();
    }

    /**
     * Returns null rather than an Observable for a null or empty list; otherwise it returns an
     * Observable that saves the list on subscribe and emits true.
     */
    public rx.Observable<Boolean> saveGridCache(List<GridItem> gridItems) {
        rx.Observable<Boolean> s;
        if (gridItems == null || gridItems.size() == 0) {
            s = null;
        } else {
            s = rx.Observable.create(SaveToCacheAction.of(gridItems));
        }
        return s;
    }

    //Bind Data to view depending upon what data is availble
    private void showBanners(AdRequestData adRequestData, boolean fromCache) {
        // responseType stays -1 when there is no view or neither branch applies; 1 marks the DFP
        // branch and 0 the normal one. trackAdServerResponse gets the final value on both return
        // paths.
        int responseType = -1;
        if (StringUtils.isNull(getView())) {
            DfpAdHelper.trackAdServerResponse("1", responseType, fromCache);
            Logger.d(TAG, "populateExploreBanners getView() is null");
            return;
        }

        // DFP is chosen whenever the request data reports it enabled. Those banners are fetched
        // asynchronously and shown by processDfpResults, so nothing is shown here yet.
        if (!StringUtils.isNull(adRequestData) && DfpAdHelper.isDfpEnabled(adRequestData)) {
            responseType = 1;
            fetchDfpBanners(adRequestData);
            Logger.d(TAG, "Downloading DFP Banners from DFP server" + adRequestData.getAdData().size());
        } else if (!StringUtils.isEmptyArray(normalBanners)) {
            responseType = 0;
            Logger.d(TAG, "Launching and saving Normal Banners " + normalBanners.length);
            ((ExploreView) getView()).showBanners(normalBanners);
            // Dropping the DFP cache makes the next loadBannersFromCache fall through to the
            // cached normal banners, since that method checks the DFP cache first.
            AdCache.remove("dfp_cache_dfp_explore_banner");
        }

        DfpAdHelper.trackAdServerResponse("1", responseType, fromCache);
    }

    private void loadBannersFromCache() {
        Logger.d(TAG, "Fetching Banners From Cache ");
        if (StringUtils.isNull(getView())) {
            Logger.d(TAG, "getView() is null");
            return;
        }

        ((ExploreView) getView()).showPlaceholder(placeholderOffers());
        // The placeholder shown above stays unless one of the caches holds data; the DFP cache
        // takes precedence over the normal one.
        ArrayList<AdExploreOffer> data = (ArrayList<AdExploreOffer>) AdCache.load("dfp_cache_dfp_explore_banner", new TypeToken<List<AdExploreOffer>>(){}.getType());

        ArrayList<ExploreOffer> ncrData = (ArrayList<ExploreOffer>) AdCache.load("dfp_cache_normal_explore_banner", new TypeToken<List<ExploreOffer>>(){}.getType());

        if (!StringUtils.isEmptyList(data)) {
            Logger.d(TAG, "Showing DFP Banners From Cache " + data.size());
            for (AdExploreOffer offer : data) {
                String adUnitName = StringUtils.isNull(offer.adUnitId) ? "explore_banner" : offer.adUnitId;
                // Cached ads are tracked by their list position with the flag true;
                // processDfpResults passes false for freshly fetched ones.
                DfpAdHelper.trackDfpAdAdded(data.indexOf(offer), adUnitName, offer.orderId,
                        offer.lineItemId, offer.creativeId, true);
            }
            ((ExploreView) getView()).showDfpBanners(data);
        } else if (!StringUtils.isEmptyList(ncrData)) {
            ExploreOffer[] offers = ncrData.toArray(new ExploreOffer[ncrData.size()]);
            Logger.d(TAG, "Showing Normal Banners From Cache " + offers.length);
            ((ExploreView) getView()).showBanners(offers);
        }
    }

    private void cacheNormalBanners(ExploreOffer[] exploreOffers) {
        // A null or empty array leaves the existing cache as it is.
        if (!StringUtils.isEmptyArray(exploreOffers)) {
            Logger.d(TAG, "store ExploreBanner Data In Cache " + exploreOffers.length);
            AdCache.save("dfp_cache_normal_explore_banner", Arrays.asList(exploreOffers));
        }
    }

    private void cacheDfpBanners(ArrayList<AdExploreOffer> data) {
        Logger.d(TAG, "cache Dfp ExploreBanners " + data.size());
        DfpAdHelper.trackDfpDataCached("1", "manual", data.size());
        AdCache.save("dfp_cache_dfp_explore_banner", data);
    }

    public boolean isGridEmpty(List<GridItem> data) {
        return (data == null || data.size() == 0);
    }

    static void log(Object msg) {
        Logger.d(TAG, msg + "");
    }

    /**
     * A single offer with blank fields and a null image, shown while real banners load.
     */
    public ExploreOffer[] placeholderOffers(){
        ExploreOffer[] viewPlaceholder = new ExploreOffer[1];
        viewPlaceholder[0] = new ExploreOffer();
        viewPlaceholder[0].bannerCategory = "";
        viewPlaceholder[0].bannerName = "";
        viewPlaceholder[0].deeplink = "";
        viewPlaceholder[0].imageUrl = null;

        return viewPlaceholder;
    }

    public void showLoading() {
        if (getView() != null) {
            ((ExploreView) getView()).showLoading();
        }
    }

    public void hideLoading() {
        if (getView() != null) {
            ((ExploreView) getView()).hideLoading();
        }
    }

    private void processDfpResults(List<NativeTemplateAdHolder> listOfTemplates) {
        if (StringUtils.isNull(getView())) {
            Logger.d(TAG, "cacheDfpExploreBanners getView() is null");
            return;
        }
        Iterator iterator = listOfTemplates.listIterator();

        ArrayList<AdExploreOffer> exploreOffers = new ArrayList<>();

        // Each template is mapped in its own try block, so a failing one is logged, tracked with
        // index -1 and skipped while the rest are kept.
        while (iterator.hasNext()) {
            try {
                NativeTemplateAdHolder templateAd = (NativeTemplateAdHolder) iterator.next();
                AdExploreOffer exploreOffer = new AdExploreOffer();
                exploreOffer.dfpImageUri = AdExploreMapper.getImageUrl(templateAd.nativeAd);
                exploreOffer.deeplink = AdExploreMapper.getTextOrNull("deep_link", templateAd.nativeAd);
                exploreOffer.dfpAdData = templateAd.nativeAd;
                exploreOffer.adUnitId = templateAd.templateId;
                exploreOffer.orderId = AdExploreMapper.getTextOrNull("order_id", templateAd.nativeAd);
                exploreOffer.lineItemId = AdExploreMapper.getTextOrNull("line_item_id", templateAd.nativeAd);
                exploreOffer.creativeId = AdExploreMapper.getTextOrNull("creative_id", templateAd.nativeAd);

                String adUnitName = StringUtils.isNull(exploreOffer.adUnitId) ? "explore_banner" : exploreOffer.adUnitId;

                // The tracked index is the count of offers mapped so far; for templates a, bad and
                // c, the calls get 0, -1 and 1.
                DfpAdHelper.trackDfpAdAdded(exploreOffers.size(), adUnitName,
                        AdExploreMapper.getTextOrNull("order_id", templateAd.nativeAd),
                        AdExploreMapper.getTextOrNull("line_item_id", templateAd.nativeAd),
                        AdExploreMapper.getTextOrNull("creative_id", templateAd.nativeAd), false);

                exploreOffers.add(exploreOffer);

            } catch (Exception ex) {
                Logger.d(TAG, ex);
                DfpAdHelper.trackDfpAdAdded(-1, "", "", "", "", false);
            }
        }

        // On success the DFP offers are shown and cached, and normalBanners is cleared, so a later
        // fallback here or in showBanners has nothing to show. If no template mapped, the stored
        // normal banners are shown instead.
        if (!exploreOffers.isEmpty()) {
            Logger.d(TAG, "Refreshing with Dfp ExploreBanners " + exploreOffers.size());
            ((ExploreView) getView()).showDfpBanners(exploreOffers);
            cacheDfpBanners(exploreOffers);
            normalBanners = null;
        } else if (!StringUtils.isEmptyArray(normalBanners)) {
            Logger.d(TAG, "Data from DFP is null and Refreshing with Normal Banners " + normalBanners.length);
            ((ExploreView) getView()).showBanners(normalBanners);
        }
    }

    public void fetchDfpBanners(AdRequestData adRequestData) {
        final List<AdRequestData.AdUnit> adUnits = adRequestData.adData;
        AdRequestData.AdUnit[] template = adUnits.toArray(new AdRequestData.AdUnit[adUnits.size()]);

        final long startTime = System.currentTimeMillis();
        // concatMap requests one ad unit at a time, in list order, and subscribeOn puts those
        // requests on the io scheduler. Null results are filtered out. toList emits a single list
        // once every unit is done, so onNext runs once, on the main thread.
        Subscription subscription = rx.Observable.from(template).concatMap(DfpBannerFunc.of(adRequestData))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .filter(NonNullFunc.getInstance()).toList()
                .subscribe(new Subscriber<List<NativeTemplateAdHolder>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // processDfpResults isn't reached on error, so the view keeps the
                        // placeholder or cached banners it already had.
                        Logger.e(TAG, "fetchAndCacheBannersDfpData onError", e);
                    }

                    @Override
                    public void onNext(List<NativeTemplateAdHolder> templateList) {
                        final long endTime = System.currentTimeMillis();
                        // Tracks units requested against ads received, such as 3 and 2, plus the
                        // milliseconds since the fetch began.
                        DfpAdHelper.trackConsolidatedResponse("1", adUnits.size(), templateList.size(), endTime - startTime);
                        processDfpResults(templateList);
                    }
                });
        subscriptions.add(subscription);
    }
}
