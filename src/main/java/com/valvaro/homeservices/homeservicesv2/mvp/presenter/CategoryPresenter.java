/*
 * Loads the product listing for one category at a location. fetchData copies the current
 * LocationDetails into a request map and returns the data source's category observable, or null
 * when either coordinate is exactly zero. setCriteria replaces the criteria that later fetchData
 * calls read, so new criteria apply only to fetches made after it. isValid and createObservable
 * cast their untyped input to CategoryListingModel and hand it to isEmpty and saveData.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.CategoryContract;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationDetails;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.HashMap;

public class CategoryPresenter extends CategoryContract.CategoryPresenter {

    private static final String TAG = CategoryPresenter.class.getName();
    private HomeServicesCategoryPresenter dataSource;
    /**
     * Read on every fetchData call and replaced by setCriteria; hasValidCoordinates dereferences
     * it, so it must be non-null before either runs.
     */
    private LocationDetails criteria;

    
    /**
     * The cast has no type check, so any other type throws ClassCastException; a null model counts
     * as empty and so as invalid.
     */
    public boolean isValid(Object data) {
        return !isEmpty((CategoryListingModel) data);
    }

    
    public Observable createObservable(Object data) {
        return saveData((CategoryListingModel) data);
    }

    public CategoryPresenter(HomeServicesCategoryPresenter dataSource, LocationDetails criteria,
                             SchedulerProvider schedulerProvider) {
        this.dataSource = dataSource;
        this.criteria = criteria;
        this.schedulerProvider = schedulerProvider;
    }

    public void setCriteria(LocationDetails criteria) {
        this.criteria = criteria;
    }

    /**
     * A coordinate of exactly 0.0 is treated as unset: latitude 12.9 with longitude 0.0 gives
     * false.
     */
    public boolean hasValidCoordinates() {
        return criteria.latitude != 0.0 && criteria.longitude != 0.0;
    }

    @Override
    public Observable<CategoryListingModel> fetchData() {
        Observable<CategoryListingModel> obs = null;
        // No request is built here; callers get null rather than an empty observable and must
        // check for it.
        if (!hasValidCoordinates()) return obs;

        final HashMap<String, Object> params = new HashMap<>();
        params.put("vendors", criteria.vendors);
        params.put("lat", criteria.latitude);
        params.put("long", criteria.longitude);
        params.put("hasProducts", Boolean.valueOf(criteria.hasProducts));
        params.put("showAllVendors", Boolean.valueOf(criteria.showAllVendors));
        params.put("categoryId", criteria.categoryId);

        obs = dataSource.getCategories(params);
        return obs;
    }

    @Override
    public Observable<CategoryListingModel> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveData(CategoryListingModel data) {
        return null;
    }

    /**
     * Empty when the model, its productParent or the productList inside it is missing, or when
     * StringUtils reports that list as empty.
     */
    public boolean isEmpty(CategoryListingModel data) {
        return  data == null ||
                data.productParent == null ||
                StringUtils.isEmptyList(data.productParent.productList);
    }

}
