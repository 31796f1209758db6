/*
 * Decides, for a deal list already read from the disk cache, whether to emit it or replace it from
 * the network. An entry younger than the presenter's maxCacheAgeMillis is emitted and the stream
 * completes. An older entry triggers a network request built from the presenter's api and filters.
 * Each response is saved under the same key through CacheSaveAction and relayed with
 * ForwardNextAction and ForwardErrorAction. A null entry becomes an error.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.model.CachedDealList;
import com.valvaro.deals_v2.model.DealGenericList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.io.InvalidObjectException;

final class CacheCheckAction implements Observable.OnSubscribe {

    private final DealMainLandingPresenter presenter;
    private final CachedDealList cachedList;
    private final String endpoint;
    private final int page;
    private final String key;


    private CacheCheckAction(DealMainLandingPresenter presenter, CachedDealList cachedList, String endpoint,
                             int page, String key) {
        this.presenter = presenter;
        this.cachedList = cachedList;
        this.endpoint = endpoint;
        this.page = page;
        this.key = key;
    }

    public static Observable.OnSubscribe create(DealMainLandingPresenter presenter, CachedDealList cachedList,
                                                String endpoint, int page, String key) {
        return new CacheCheckAction(presenter, cachedList, endpoint, page, key);
    }


    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over an untyped Object, so it is cast to the subscriber of
        // deal lists this action emits to.
        Subscriber<? super DealGenericList> subscriber = (Subscriber<? super DealGenericList>) o;
        if (cachedList != null) {
            Logger.log(DealMainLandingPresenter.TAG, "Response found in cache");

            // Age is the current time minus the saved timestamp, in milliseconds. Example: with a
            // limit of 300000 (setMaxCacheAge(300)), an entry 200000 ms old is emitted, while one
            // 400000 ms old is refetched. The check is strict, so an entry exactly at the limit is
            // refetched.
            if (System.currentTimeMillis() - cachedList.getTimestamp() < presenter.maxCacheAgeMillis) {
                Logger.log(DealMainLandingPresenter.TAG, "Response is fresh");
                subscriber.onNext(cachedList.list);
                subscriber.onCompleted();
            } else {
                Logger.log(DealMainLandingPresenter.TAG, "Response is stale");

                // Forward network response to the observer
                presenter.api.getDeals(DealHelper.dealsApiBaseUrl() + endpoint, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon,
                        page, presenter.filters).compose(NetworkModule.errorTransformer())
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .doOnNext(CacheSaveAction.create(presenter, key))   // Save the network response
                        .subscribe(ForwardNextAction.create(subscriber), ForwardErrorAction.create(subscriber));

            }

        } else {
            // The error travels back through the flatMap in loadDeals, whose error handler logs it
            // and dispatches a null result.
            subscriber.onError(new InvalidObjectException("Object Wrapper found to be null in cache"));
        }
    }

}
