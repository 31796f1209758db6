/*
 * Loads the landing screen for a city from the repository using the user's current location, and
 * lets the view request deal list pages per category. The LCE base class calls fetchData and
 * judges the result with isEmpty. loadDeals runs on its own path: it keeps at most one list
 * request alive through the subscription field and reports either the result or a failure to
 * showDealList. loadDeals reads the filter given to setFilter on each call, so the filter has to
 * be set before the request it should shape.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.AppConfig2;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealOnlineOfflineLanding;
import com.valvaro.deals_v2.views.DealOnlineOfflineLandingView;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the online/offline landing screen; data comes only from the network because
 * fetchCachedData returns null.
 */
public class DealsLandingPresenter extends LcePresenter < DealOnlineOfflineLandingView, DealOnlineOfflineLanding > {
    private static final String TAG = DealMainLandingPresenter.class.getSimpleName();
    private DealRepository      repository;
    private Subscription        subscription;
    private DealFilter2          filter;
    /**
     * City passed to getLanding on every fetch; it is fixed for the life of the presenter.
     */
    private String              cityName;

    public DealsLandingPresenter(String cityName) {
        this.cityName = cityName;
        repository = DealsApplication.getInstance().component().dealRepository();
    }

    public void setFilter(DealFilter2 filter) {
        // Only later loadDeals calls see the new filter, because a request already running was
        // built with the old one.
        this.filter = filter;
    }

    /** Loads the landing again while the list keeps its rows. */
    public void refresh() {
        loadData(true);
    }

    @Override
    public Observable < DealOnlineOfflineLanding > fetchCachedData() {
        return null;
    }

    @Override
    public Observable < DealOnlineOfflineLanding > fetchData() {
        // Location is read at fetch time, so a refresh picks up a changed user location.
        return repository.getLanding(cityName, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon)
                .compose(NetworkModule.errorTransformer());
    }

    @Override
    public boolean isEmpty(DealOnlineOfflineLanding data) {
        return isLandingEmpty(data);
    }

    public Observable < Boolean > checkLanding(DealOnlineOfflineLanding list) {
      return null;
    }

    @Override
    public Observable<Boolean> saveData(DealOnlineOfflineLanding data) {
        return checkLanding(data);
    }

    public boolean isLandingEmpty(DealOnlineOfflineLanding landingData) {
        // The landing counts as empty when it is null or lacks either deals or categories. For
        // example, three deals with zero categories is still empty.
        return landingData == null || landingData.dealsList == null || landingData.dealsList.length == 0 || landingData.dealCategories == null || landingData.dealCategories.length == 0;
    }

    public void loadDeals(final String categoryId,int pageNo) {
      // Cancels the previous list request, so results for an older category or page cannot reach
      // the view after a newer one.
      if(subscription != null && !subscription.isUnsubscribed())
        subscription.unsubscribe();
        // The endpoint is the deals base URL with the category id appended unchanged, and the
        // current filter is passed along.
        subscription = repository
                .getDeals(DealHelper.dealsBaseUrl() + categoryId, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, pageNo, filter)
                        .compose(NetworkModule.errorTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber < DealGenericList >() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets a null list and an empty category. If the view
                        // is already gone, nothing is shown and nothing is logged.
                        if (getView() != null) {
                            getView().showDealList(null,"");
                            Logger.log(TAG, e);
                        }
                    }

                    @Override
                    public void onNext(DealGenericList res) {
                        if (getView() != null) {
                            // The category id is passed back so the view knows which category this
                            // page belongs to.
                            getView().showDealList(res,categoryId);
                        }
                    }
                });
        subscriptions.add(subscription);

    }

}
