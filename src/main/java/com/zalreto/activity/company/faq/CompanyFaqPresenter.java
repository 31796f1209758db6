/*
 * Loads a company's tile menu for a grid category, caches it in TileMenuStore, and drives the FAQ
 * view's offer banner and landing analytics. The base LcePresenter pulls fetchData,
 * fetchCachedData and saveData, and fetchData goes through the network chain built in
 * buildDataObservable. reload refreshes the banners, the menu and the recharge event subscription
 * in that order, and the subscriptions it creates are added to subscriptions. Dependencies are
 * injected in the constructor.
 */
package com.zalreto.activity.company.faq;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.landing.TileMenu;
import com.zalreto.landing.TileMenuStore;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.RechargeEvent;

import javax.inject.Inject;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompanyFaqPresenter extends LcePresenter<CompanyFaqView, TileMenu> {

    private static final String TAG = CompanyFaqPresenter.class.getSimpleName();
    /**
     * Grid category. It is used as the menu request key, the cache key, the tile name set on each
     * menu, and the recharge check.
     */
    final String category;

    @Inject EventBus eventBus;
    @Inject MobileAppApi networkService;
    private final int companyId;
    private Subscription rechargeSubscription;

    public CompanyFaqPresenter(String category, int companyKey) {
        // Injection runs first, so eventBus and networkService are set before this instance is
        // returned to any caller.
        ZalretoApplication.getInstance().component().inject(this);
        this.category = category;
        this.companyId = companyKey;
    }

    public void reload() {
        loadExploreOffers();
        loadData();
        subscribeRechargeEvents();
    }

    @Override
    public Observable<TileMenu> fetchData() {
        return buildDataObservable();
    }

    @Override
    public Observable<TileMenu> fetchCachedData() {
        return TileMenuStore.getInstance().observeMenu(category);
    }

    @Override
    public Observable<Boolean> saveData(TileMenu data) {
        return saveToCache(data);
    }

    /**
     * Cold observable: nothing is written until it is subscribed, and each subscription writes
     * once and emits true before completing.
     */
    public Observable<Boolean> saveToCache(final TileMenu offer) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                log("Saving to cache #start");
                TileMenuStore.saveMenu(offer);
                subscriber.onNext(true);
                subscriber.onCompleted();
                log("Saved to cache #done");
            }
        });
    }

    @Override
    public boolean isEmpty(TileMenu data) {
        return isValid(data);
    }

    // cached data is never treated as valid
    public boolean isValid(TileMenu data) {
        return false;
    }

    /**
     * Order matters: the category is attached before the menu is saved, so the stored menu carries
     * its tile name. Each error reaches both doOnError steps, so it is logged twice through Log.e
     * with its message.
     */
    public Observable<TileMenu> buildDataObservable() {
        return networkService.loadTileMenus(category)
             .map(CompanyFaqMapFunc.create(this))
             .doOnNext(CacheSaveAction.getInstance())
             .doOnError(FetchErrorLogAction.getInstance())
             .doOnNext(CacheEvictAction.create(this))
             .doOnError(ErrorLogAction.getInstance());
    }

    static void logCacheError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());
    }

    static void logEvictError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());
    }

    /**
     * Mutates and returns the same menu. The tile name comes from the field, which
     * CompanyFaqMapFunc also passes as the argument.
     */
    final TileMenu attachCategory(TileMenu data, String category) {
        data.setTileName(this.category);
        return data;
    }

    public void onViewReady() {
    }

    /**
     * A key of -1 means no banner request: the title card is shown and the offers are hidden
     * directly. Otherwise banners load on the io scheduler and are delivered on the main thread. A
     * failure is logged and the view's empty view is made visible.
     */
    private void loadExploreOffers() {
        if (companyId != -1) {
            Subscription s = networkService.loadTileBanners(companyId).compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ExploreOffer[]>() {
                        @Override
                        public void call(ExploreOffer[] offers) {

                            ((CompanyFaqView) getView()).showOffers(offers);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.debug(TAG, (Object) throwable);
                            ((CompanyFaqView) getView()).getEmptyView().setVisibility(View.VISIBLE);

                        }
                    });
            subscriptions.add(s);
        }else {
            ((CompanyFaqView) getView()).setTitleCardVisibility(View.VISIBLE);
            ((CompanyFaqView) getView()).setOfferPageVisibility(View.GONE);
        }
    }

    /**
     * Only the recharge category listens to the event bus, and the active-subscription check keeps
     * repeated reloads from stacking listeners. Each RechargeEvent tracks the landing screen with
     * a banner, and a bus error tracks it without one. Other categories track it without a banner
     * on every call.
     */
    private void subscribeRechargeEvents() {

        if (!TextUtils.isEmpty(category) && "recharge".equals(category)) {
            if (rechargeSubscription != null && !rechargeSubscription.isUnsubscribed()) {
                return;
            }

            Subscription subscription = eventBus.subscribeOnMain(EventKeys.behaviorFEvent, new Subscriber<RechargeEvent>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.debug(TAG, e.toString());
                    ((CompanyFaqView) getView()).trackLandingScreen(false);
                }

                @Override
                public void onNext(RechargeEvent rechargeEvent) {

                    ((CompanyFaqView) getView()).trackLandingScreen(true);
                }
            });
            rechargeSubscription = subscription;
            subscriptions.add(subscription);
        } else {
            ((CompanyFaqView) getView()).trackLandingScreen(false);
        }
    }

    private static void log(final Object object) {
        Logger.debug(TAG, "" + object);
    }


}
