/*
 * Picks the data source once CacheReadAction has reported whether the key is in the Reservoir disk
 * cache. A true flag reads the stored CachedDealList asynchronously and passes it to
 * CacheCheckAction for the freshness decision. A false flag requests the deals from the network
 * and saves each response under the key through presenter.saveToCache. The returned Observable is
 * flattened into the stream built by loadDeals.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.anupcowkur.reservoir.Reservoir;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.model.CachedDealList;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

final class CacheLookupFunc implements Func1 {

    private final DealMainLandingPresenter presenter;
    private final String key;
    private final String endpoint;
    private final int page;

    private CacheLookupFunc(DealMainLandingPresenter presenter, String key, String endpoint, int page) {
        this.presenter = presenter;
        this.key = key;
        this.endpoint = endpoint;
        this.page = page;
    }

    public static Func1 create(DealMainLandingPresenter presenter, String key, String endpoint, int page) {
        return new CacheLookupFunc(presenter, key, endpoint, page);
    }

    @Override
    public Object call(Object o) {
        // The flag arrives as an untyped Object through the raw Func1.
        Boolean isInCache = (Boolean) o;
        if (isInCache) {
            // The read runs on the io scheduler. flatMap turns the single cached entry into
            // CacheCheckAction's Observable, which receives endpoint, page and key so that a stale
            // entry can be refetched and saved again.
            return Reservoir.getAsync(key, CachedDealList.class).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap(cached -> Observable.create(CacheCheckAction.create(presenter, cached, endpoint, page, key)));
        } else {
            Logger.log(DealMainLandingPresenter.TAG, "Response not found in cache");

            // Fall back to the network response and save it
            return presenter.api.getDeals(DealHelper.dealsApiBaseUrl() + endpoint, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon,
                    page, presenter.filters).compose(NetworkModule.errorTransformer())
                    .doOnNext(list -> presenter.saveToCache(list, key));
        }

    }

}
