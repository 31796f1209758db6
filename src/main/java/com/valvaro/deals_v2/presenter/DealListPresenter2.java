/*
 * Loads deal lists for one category or for all deals near the user's location and passes them to a
 * DealListView. The LCE base class drives fetchData, which always asks for the first page (page
 * 0). loadDeals fetches any given page and cancels an earlier page request that is still running,
 * so only one is active at a time. Whether the category or the general endpoint is called depends
 * on categoryId, which stays -1 unless the one-argument constructor set it.
 */
package com.valvaro.deals_v2.presenter;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.views.DealListView;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealListPresenter2 extends LcePresenter < DealListView, DealGenericList > {
    private static String TAG = DealListPresenter2.class.getSimpleName();

    private DealRepository repository;
    private Subscription       subscription;
    /**
     * -1 means no category, so both loadDeals and fetchData call getDeals instead of
     * getCategoryDeals.
     */
    private int                categoryId = -1;
    public DealListPresenter2(int category) {
        // Chains to the no-argument constructor so the repository is set before categoryId.
        this();
        categoryId = category;

    }

    public DealListPresenter2() {
        // Takes the repository from the application's dependency component, so the application
        // instance has to exist before any presenter is created.
        repository = DealsApplication.getInstance().component().dealRepository();
    }

    public void loadDeals(final int pageNo) {
        // Cancels a page request that is still running, so a slow earlier page cannot call
        // showDeals after a newer one.
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (categoryId != -1) {
            // Network work runs on the io scheduler and results arrive on the Android main thread,
            // where the view is updated. Errors are only logged, so the view receives nothing for
            // a failed page.
            subscription = repository
                    .getCategoryDeals(categoryId, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, pageNo)
                    .compose(NetworkModule.errorTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber < DealGenericList >() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(TAG, e);
                        }

                        @Override
                        public void onNext(DealGenericList res) {
                            getView().showDeals(res);
                        }
                    });
        } else {
            subscription = repository
                    .getDeals(StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, pageNo)
                    .compose(NetworkModule.errorTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber < DealGenericList >() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logException(TAG, e);
                        }

                        @Override
                        public void onNext(DealGenericList  list) {
                            getView().showDeals(list);
                        }
                    });
        }
        // The request is also kept in the inherited subscriptions collection, besides the
        // single-request handle above.
        subscriptions.add(subscription);

    }

    @Override
    public Observable < DealGenericList > fetchData() {
        // Always fetches page 0; later pages come only through loadDeals.
        return categoryId != -1 ?  repository
                .getCategoryDeals(categoryId, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, 0)
                .compose(NetworkModule.errorTransformer()) : repository
                .getDeals(StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, 0)
                .compose(NetworkModule.errorTransformer()) ;
    }

    @Override
    public Observable < DealGenericList > fetchCachedData() {
        return null;
    }

    public Observable < Boolean > validateList(DealGenericList list) {
       return null  ;
    }

    public boolean isListEmpty(DealGenericList list) {
        // Only a null list counts as empty; a list object with no rows is not treated as empty.
        return list == null ;
    }

    @Override
    public boolean isEmpty(DealGenericList data) {
        return isListEmpty(data);
    }

    @Override
    public Observable<Boolean> saveData(DealGenericList data) {
        return validateList(data);
    }
}
