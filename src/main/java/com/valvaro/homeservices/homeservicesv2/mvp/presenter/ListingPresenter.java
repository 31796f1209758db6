/*
 * Loads a category listing together with testimonials for the criteria in LocationDetails.
 * fetchData builds the listing request, pairs its result with the testimonials for the same
 * category through ListingCombiner, and applies the injected schedulers. loadCategoryIds runs its
 * own listing request with a caller-chosen vendor list and sends progress, error, empty or
 * category states straight to the view, keeping only the latest request alive. setCriteria changes
 * what both methods read next.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import android.support.annotation.VisibleForTesting;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.ListingContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2ListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationDetails;
import com.valvaro.homeservices.homeservicesv2.mvp.model.TestimonialParent;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class ListingPresenter extends ListingContract.ListingPresenter {

    private static final String TAG = ListingPresenter.class.getName();
    private HomeServicesCategoryPresenter dataSource;
    private LocationDetails criteria;
    /**
     * The latest loadCategoryIds request. It is cancelled when a new one starts, so an older
     * response cannot overwrite a newer one.
     */
    private Subscription subscription;

    
    public boolean isValid(Object data) {
        return !isEmpty((HomeServicesV2ListingModel) data);
    }

    
    public Observable createObservable(Object data) {
        return saveData((HomeServicesV2ListingModel) data);
    }

    public ListingPresenter(HomeServicesCategoryPresenter source, LocationDetails criteria,
                            SchedulerProvider schedulerProvider) {
        this.dataSource = source;
        this.criteria = criteria;
        this.schedulerProvider = schedulerProvider;
    }

    public void setCriteria(LocationDetails criteria) {
        this.criteria = criteria;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean hasValidCoordinates() {
        // Either coordinate at exactly 0.0 counts as unset; the method throws if criteria is null.
        return criteria.latitude != 0.0 && criteria.longitude != 0.0;
    }

    @Override
    public Observable<HomeServicesV2ListingModel> fetchData() {
        Observable obs = null;
        // Returns null with no request when the coordinates are unset.
        if (!hasValidCoordinates()) return obs;

        HashMap<String, Object> params = new HashMap<>();
        params.put("vendors", criteria.vendors);
        params.put("lat", criteria.latitude);
        params.put("long", criteria.longitude);
        params.put("hasProducts", Boolean.valueOf(criteria.hasProducts));
        params.put("showAllVendors", Boolean.valueOf(criteria.showAllVendors));
        params.put("categoryId", criteria.categoryId);

        Observable<CategoryListingModel> categoryListingModelObservable =
                dataSource.getCategories(params);

        HashMap<String, Object> testimonialParamMap = new HashMap<>();
        testimonialParamMap.put("categoryId", criteria.categoryId);

        Observable<TestimonialParent> testimonialParentObservable =
                dataSource.getTestimonials(testimonialParamMap);

        // Emits only once both the listing and the testimonials have emitted; an error in either
        // ends the combined stream with that error.
        obs =
              Observable.combineLatest(
                          categoryListingModelObservable,
                          testimonialParentObservable,
                          ListingCombiner.getInstance()
              );

        return ObservableSchedulers.applySchedulers(obs, schedulerProvider);
    }

    @Override
    public Observable<HomeServicesV2ListingModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveData(HomeServicesV2ListingModel data) {
        return null;
    }

    /**
     * Only the listing part decides emptiness; testimonials are ignored. data itself must be
     * non-null.
     */
    public boolean isEmpty(HomeServicesV2ListingModel data) {
        return data.categoryListingModel == null ||
                data.categoryListingModel.categoryParent == null ||
                StringUtils.isEmptyList(data.categoryListingModel.categoryParent.categoryList);
    }

    @Override
    public void loadCategoryIds(ArrayList<Integer> categoryIds) {
        // The previous request is cancelled before the coordinate check, so even a call with an
        // unset location stops a pending one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (!hasValidCoordinates()) return;
        final HashMap<String, Object> params = new HashMap<>();
        // The given ids replace criteria.vendors. Coordinates go as strings here, while fetchData
        // sends them as numbers.
        params.put("vendors", categoryIds);
        params.put("lat", String.valueOf(criteria.latitude));
        params.put("long", String.valueOf(criteria.longitude));
        params.put("hasProducts", criteria.hasProducts);
        params.put("showAllVendors", criteria.showAllVendors);
        params.put("categoryId", criteria.categoryId);

        // Progress is shown only if a view is attached at this moment.
        if (getView() != null) {
            getView().showProgress();
        }
        subscription = dataSource.getCategories(params)
                .observeOn(schedulerProvider.observeScheduler())
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .subscribe(new Subscriber<CategoryListingModel>() {
                    @Override
                    public void onCompleted() {
                        // Progress is hidden on completion or error; a single onNext does not hide
                        // it.
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without a view the error is dropped.
                        if (getView() == null) return;

                        getView().hideProgress();
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(CategoryListingModel categoryListingModel) {
                        if (getView() == null) return;

                        // Uses the same emptiness rule as isEmpty to choose the empty
                        // state.
                        if (categoryListingModel == null
                                || categoryListingModel.categoryParent == null
                                || StringUtils.isEmptyList(categoryListingModel.categoryParent.categoryList)) {
                            getView().showEmpty(null);
                        } else {
                            getView().showCategories(categoryListingModel);
                        }
                    }
                });
        // Kept in the shared subscription group when one exists, alongside the field that tracks
        // the latest request.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }
}
