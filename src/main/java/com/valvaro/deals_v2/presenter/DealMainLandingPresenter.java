/*
 * Loads the deals landing screen and its deal lists for a DealMainLandingView. fetchData requests
 * the landing model for the current location. loadDeals serves a list page through a Reservoir
 * disk cache: CacheReadAction checks the key, CacheLookupFunc picks cache or network,
 * CacheCheckAction refetches stale entries and saveToCache stores complete responses. fetchDeals
 * appends a page straight from the network with fresh empty filters. loadDeals calls
 * filters.hashCode(), so setFilters must come first.
 */
package com.valvaro.deals_v2.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.anupcowkur.reservoir.Reservoir;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.model.CachedDealList;
import com.valvaro.deals_v2.model.DealFilter;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import com.valvaro.deals_v2.model.DealFilterHeaderItem;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.views.DealMainLandingView;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DealMainLandingPresenter extends LcePresenter<DealMainLandingView, DealMainLandingModel> {

    /**
     * Package-private so that the cache helper classes log under the same tag.
     */
    static final String TAG = DealMainLandingPresenter.class.getSimpleName();

    /**
     * api, filters and maxCacheAgeMillis are package-private because CacheCheckAction and
     * CacheLookupFunc read them to build refetch requests.
     */
    com.valvaro.deals_v2.di.DealRepository api;
    /**
     * Shared by loadDeals and fetchDeals, so starting either one cancels the other's unfinished
     * request.
     */
    private Subscription subscription;

    DealFilter2 filters;
    /**
     * Until setMaxCacheAge is called this is 0, so a cached entry counts as fresh only if its
     * timestamp lies in the future.
     */
    long maxCacheAgeMillis;

    public DealMainLandingPresenter() {
        api = DealsApplication.getInstance().component().dealRepository();
    }

    @Override
    public boolean isEmpty(DealMainLandingModel obj) {
        return isContentEmpty(obj);
    }

    @Override
    public Observable<Boolean> saveData(DealMainLandingModel obj) {
        return saveContent(obj);
    }

    public void setFilters(DealFilter2 filters) {
        this.filters = filters;
    }

    public void setMaxCacheAge(long cacheAge) {
        // Takes seconds and stores milliseconds, so 300 becomes 300000. Values above
        // Long.MAX_VALUE / 1000 overflow the long multiplication.
        this.maxCacheAgeMillis = cacheAge * 1000;
    }

    /** Loads the landing again while the list keeps its rows. */
    public void reloadLanding() {
        loadData(true);
    }

    /** Loads the landing again after a failure, from the loading state. */
    public void retryLoad() {
        loadData(false);
    }

    /**
     * Landing request for the current location, with errors routed through errorTransformer. The
     * LCE base class subscribes to it.
     */
    @Override
    public Observable<DealMainLandingModel> fetchData() {
        return api.getMainLanding(StringUtils.getUserLocation().lat,
                StringUtils.getUserLocation().lon).compose(NetworkModule.errorTransformer());
    }

    /**
     * Shows or appends one page of an endpoint's deals, preferring the disk cache. Any unfinished
     * loadDeals or fetchDeals request is cancelled first.
     */
    public void loadDeals(String endPoint, int page) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Cache key from endpoint, location, page and filters.
        final String cacheKey = endPoint + "+" + StringUtils.getUserLocation().lat + "+" +
                StringUtils.getUserLocation().lon + "+" + page + "+" + filters.hashCode();

        // The cache check and the cache or network choice run on io threads. Results switch to the
        // main thread before the doOnNext and the subscriber touch the view.
        subscription = Observable.create(CacheReadAction.create(cacheKey)) // Look if value is present in disc cache
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(CacheLookupFunc.create(this, cacheKey, endPoint, page))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (result != null) {
                        bindFilters((DealGenericList) result);
                    }
                })
                .subscribe(result -> dispatchResult((DealGenericList) result, page, endPoint),
                        throwable -> {
                            Logger.log(TAG, (Throwable) throwable);
                            dispatchResult(null, page, endPoint);
                        });

        subscriptions.add(subscription);
    }


    /**
     * Network-only paging that never reads or writes the cache. It sends a new DealFilter2 rather
     * than the presenter's filters.
     */
    public void fetchDeals(String endPoint, int page) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = api.getDeals(DealHelper.dealsApiBaseUrl() + endPoint, StringUtils.getUserLocation().lat,
                StringUtils.getUserLocation().lon, page, new DealFilter2())
                .compose(NetworkModule.errorTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DealGenericList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Checks for both a null view and attachment before touching the view. On
                        // error the view receives appendDeals(null) and the error is logged.
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        ((DealMainLandingView) getView()).appendDeals((DealGenericList) null);
                        Logger.log(DealMainLandingPresenter.TAG, (Object) e);
                    }

                    @Override
                    public void onNext(DealGenericList result) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }

                        ((DealMainLandingView) getView()).appendDeals(result);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Page 0 goes to showDeals and any other page to appendDeals, for null and non-null results
     * alike. Example: a failed page 2 becomes appendDeals(null). Nothing happens without an
     * attached view.
     */
    final void dispatchResult(DealGenericList result, int page, String cacheKey) {
        if (result != null) {
            if (page == 0) {
                if (isViewAttached()) ((DealMainLandingView) getView()).showDeals(result);
            } else {
                if (isViewAttached()) ((DealMainLandingView) getView()).appendDeals(result);
            }
        } else {
            if (page == 0) {
                if (isViewAttached()) ((DealMainLandingView) getView()).showDeals((DealGenericList) null);
            } else {
                if (isViewAttached()) ((DealMainLandingView) getView()).appendDeals((DealGenericList) null);
            }
        }
    }

    /**
     * Builds the same row layout as DealListPresenter.bindFilters, but also sets each header's key
     * and tracks whether any selected attribute was reported. If none was, onNoFilterSelected is
     * called. The result must be non-null, and loadDeals checks this.
     */
    @SuppressLint("WrongConstant")
    private void bindFilters(DealGenericList result) {

        List<DealFilterItem> filterList = new ArrayList<>();
        HashMap<String, Integer> filterRequired = new HashMap<>();

        // Set only when a selected attribute is reported to an attached view. It is set whenever
        // any such attribute is found, not just the first.
        boolean isFirstFilterChecked = false;

        if (!StringUtils.isEmptyList(result.filter)) {

            for (DealFilter filter : result.filter) {

                filterRequired.put(filter.key, filter.oldFilterRequired);

                if (!StringUtils.isEmptyList(filter.filterAttr)) {

                    // Add Header
                    DealFilterHeaderItem filterHeaderItem = new DealFilterHeaderItem();
                    filterHeaderItem.title = filter.title;
                    filterHeaderItem.setKey(filter.key);
                    filterHeaderItem.setItemViewType(1);
                    filterList.add(filterHeaderItem);

                    if ("checkbox".equalsIgnoreCase(filter.type)) {

                        // Create ViewMore List
                        DealFilterViewMoreItem filterViewMore = null;
                        if (!TextUtils.isEmpty(filter.viewMoreText)) {
                            filterViewMore = new DealFilterViewMoreItem();
                            filterViewMore.text = filter.viewMoreText;
                            filterViewMore.title = filter.title;
                            filterViewMore.invisibleFilterAttr = new ArrayList<>();
                            filterViewMore.setKey(filter.key);
                            filterViewMore.setItemViewType(3);

                        }

                        // Build whole list
                        int listSize;
                        for (int i = 0; i < filter.filterAttr.size(); i++) {
                            DealFilterAttribute attr = filter.filterAttr.get(i);
                            // Visible count is showCount capped at the attribute count, or 0 when
                            // showCount is not positive. Example: showCount 4 with 2 attributes
                            // gives 2, so both become rows and the view-more row stays empty and
                            // is not added.
                            listSize = filter.showCount > 0 ? Math.min(filter.showCount, filter.filterAttr.size()) : 0;

                            if (listSize != 0 && i < listSize) {
                                attr.setItemViewType(2);
                                attr.setKey(filter.key);
                                filterList.add(attr);

                                if (attr.isSelected && isViewAttached()) {
                                    ((DealMainLandingView) getView()).onFilterSelected();
                                    isFirstFilterChecked = true;
                                }

                            } else {
                                if (filterViewMore != null && filterViewMore.invisibleFilterAttr != null) {
                                    filterViewMore.invisibleFilterAttr.add(attr);
                                    if (attr.isSelected && isViewAttached()) {
                                        ((DealMainLandingView) getView()).onFilterSelected();
                                        isFirstFilterChecked = true;
                                    }
                                }
                            }
                        }

                        if (filterViewMore != null && !filterViewMore.invisibleFilterAttr.isEmpty()) {
                            filterList.add(filterViewMore);
                        }
                    }

                    if ("button_group".equalsIgnoreCase(filter.type)) {
                        DealFilterButtonGroupItem radioItem = new DealFilterButtonGroupItem();
                        radioItem.isMultiValued = filter.isMultiValued;
                        radioItem.isNoneValued = filter.isNoneValued;
                        radioItem.radioAttributeList = filter.filterAttr;
                        radioItem.setItemViewType(4);
                        radioItem.spanCount = filter.showCount;
                        radioItem.setKey(filter.key);
                        filterList.add(radioItem);


                        for (DealFilterAttribute attr : filter.filterAttr) {
                            if (attr.isSelected && isViewAttached()) {
                                ((DealMainLandingView) getView()).onFilterSelected();
                                isFirstFilterChecked = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Reached when no selected attribute was reported. The call is skipped when the view has
        // been detached.
        if (!isFirstFilterChecked && isViewAttached()) {
            ((DealMainLandingView) getView()).onNoFilterSelected();
        }

        if (isViewAttached()) {
            ((DealMainLandingView) getView()).setFilterItems(filterList);
            ((DealMainLandingView) getView()).setOldFilterRequired(filterRequired);
        }

        if (result.sorting != null && !StringUtils.isEmptyList(result.sorting.sortingAttr) && isViewAttached()) {
            ((DealMainLandingView) getView()).setSorting(result.sorting);
        }
    }

    /**
     * Stores only complete responses, meaning ones with data, sorting and at least one filter.
     * Anything else is skipped, so an incomplete response is never served from cache later.
     * Callers are CacheLookupFunc's network branch and CacheSaveAction.
     */
    void saveToCache(DealGenericList model, String cacheKey) {
        if (model == null || StringUtils.isEmptyArray(model.data) || model.sorting == null
                || StringUtils.isEmptyList(model.filter)) {
            return;
        }


        // CacheCheckAction later compares this entry's getTimestamp with maxCacheAgeMillis. The
        // write runs on io, and its subscription is tracked in subscriptions.
        final CachedDealList entity = new CachedDealList(model);
        subscriptions.add(Reservoir.putAsync(cacheKey, entity).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(DealMainLandingPresenter::logCacheSave, throwable -> Logger.log(TAG, throwable)));
    }

    /**
     * Target of the method reference in saveToCache. It logs the Boolean that Reservoir's putAsync
     * emits.
     */
    static void logCacheSave(Boolean isInserted) {
        Logger.log(TAG, "Reservoir cache save returns :" + isInserted);
    }


    @Override
    public Observable<DealMainLandingModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveContent(DealMainLandingModel model) {
        return null;
    }

    /**
     * A null model counts as empty. Layout type 2 is judged by DealHelper.hasDealContent, and any
     * other layout type by DealHelper.hasBannersOrTags.
     */
    public boolean isContentEmpty(DealMainLandingModel model) {
        boolean isEmpty = true;
        if (model != null) {
            if (model.dealMainLandingLayoutType == 2) {
                isEmpty = !DealHelper.hasDealContent(model);
            } else {
                isEmpty = !DealHelper.hasBannersOrTags(model);
            }
        }

        return isEmpty;
    }
}
