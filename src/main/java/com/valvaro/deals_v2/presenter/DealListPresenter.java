/*
 * Loads a paged, filterable deal list for one endpoint and feeds results and filter rows to a
 * DealSortFilterView. Each request goes to dealsBaseUrl plus the endpoint suffix, with the user's
 * location, a page number and the current filters, and adds the section id when it is non-empty.
 * fetchData serves the LCE base class's first load and builds the filter UI as a side effect.
 * reload refetches page 0 into DealListResultAction or DealListErrorAction, and loadPage appends
 * later pages. setFilters and setSectionId affect only requests built after they are called.
 */
package com.valvaro.deals_v2.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zalreto.AppConfig;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.DealsApplication;
import com.valvaro.deals_v2.di.DealRepository;
import com.valvaro.deals_v2.model.DealFilter;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import com.valvaro.deals_v2.model.DealFilterHeaderItem;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.views.DealSortFilterView;

import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DealListPresenter extends LcePresenter {

    private static String TAG = DealListPresenter.class.getSimpleName();
    /**
     * Appended to DealHelper.dealsBaseUrl() to form the URL of every request this presenter makes.
     */
    private String endpointSuffix;
    /**
     * Handle for the latest loadPage request. It is kept apart from refreshSubscription so that a
     * page load and a reload each cancel only their own earlier request.
     */
    private Subscription subscription;
    /**
     * Passed unchanged to every request. It stays null until setFilters is called.
     */
    private DealFilter2 filters;
    private DealRepository api;
    private String sectionId;
    private Subscription refreshSubscription;

    /**
     * The repository comes from the application component, and the endpoint suffix is never
     * reassigned afterwards.
     */
    public DealListPresenter(String endpointSuffix) {
        api = DealsApplication.getInstance().component().dealRepository();
        this.endpointSuffix = endpointSuffix;
    }

    /**
     * isEmpty and saveData adapt the base class's untyped hooks to the DealGenericList helpers
     * below by casting.
     */
    @Override
    public boolean isEmpty(Object obj) {
        return isContentEmpty((DealGenericList) obj);
    }

    @Override
    public Observable saveData(Object obj) {
        return saveContent((DealGenericList) obj);
    }

    public void setFilters(DealFilter2 filters) {
        this.filters = filters;
    }

    public void setSectionId(String id) {
        this.sectionId = id;
    }

    /**
     * Appends page pageNo to the view. An unfinished earlier loadPage request is cancelled first,
     * so rapid paging keeps only the newest page. Errors are only logged, and the list stays as it
     * is.
     */
    public void loadPage(int pageNo) {

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Observable<DealGenericList> objObservable;
        // Chooses the getDeals overload that carries the section id when one is set. Both branches
        // route errors through NetworkModule.errorTransformer().
        if (hasSectionId()) {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, pageNo, filters, sectionId)
                    .compose(NetworkModule.errorTransformer());
        } else {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, pageNo, filters)
                    .compose(NetworkModule.errorTransformer());
        }

        // The request runs on the io scheduler and delivers on the main thread, because onNext
        // calls appendDeals on the view.
        subscription = objObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DealGenericList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(DealGenericList result) {
                ((DealSortFilterView) getView()).appendDeals(result);
            }
        });
        // The subscription is also registered in the base class's subscriptions, alongside the
        // presenter's other work.
        subscriptions.add(subscription);
    }


    /**
     * Always requests page 0. The doOnNext builds the filter and sorting UI from each response
     * before the response reaches the base class's subscriber. No schedulers are applied here.
     */
    @Override
    public Observable<DealGenericList> fetchData() {
        Observable<DealGenericList> objObservable;
        if (hasSectionId()) {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat,
                    StringUtils.getUserLocation().lon, 0, filters, sectionId).compose(NetworkModule.errorTransformer());
        } else {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat,
                    StringUtils.getUserLocation().lon, 0, filters).compose(NetworkModule.errorTransformer());
        }

        return objObservable.doOnNext(DealListSuccessAction.create(this));
    }

    /**
     * Refetches page 0 independently of loadPage, cancelling any unfinished earlier reload.
     * DealListResultAction handles results by binding filters and then showing either the deals or
     * the empty state. DealListErrorAction handles errors.
     */
    public void reload() {

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }

        Observable<DealGenericList> objObservable;
        if (hasSectionId()) {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, 0, filters, sectionId)
                    .compose(NetworkModule.errorTransformer());
        } else {
            objObservable = api.getDeals(DealHelper.dealsBaseUrl() + endpointSuffix, StringUtils.getUserLocation().lat, StringUtils.getUserLocation().lon, 0, filters)
                    .compose(NetworkModule.errorTransformer());
        }

        refreshSubscription = ObservableSchedulers.applyMainThreadSchedulers(objObservable)
                .subscribe(DealListResultAction.create(this), DealListErrorAction.create(this));
        subscriptions.add(refreshSubscription);
    }


    /**
     * Null and the empty string both count as no section, following TextUtils.isEmpty.
     */
    private boolean hasSectionId() {
        return !TextUtils.isEmpty(sectionId);
    }

    @Override
    public Observable<DealGenericList> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> saveContent(DealGenericList result) {
        return null;
    }

    /**
     * True for a null result, or when result.data is empty according to StringUtils.isEmptyArray.
     * False otherwise.
     */
    public boolean isContentEmpty(DealGenericList result) {
        boolean isContentEmpty = false;
        if (result == null || StringUtils.isEmptyArray(result.data)) {
            isContentEmpty = true;
        }

        return isContentEmpty;
    }

    /**
     * Turns result.filter into flat, typed rows for the filter UI. Each filter with attributes
     * gets a header (type 1). A checkbox filter then gets its first showCount attributes as rows
     * (type 2) and the rest inside one view-more row (type 3). A button_group filter gets one grid
     * row (type 4). The result must be non-null, and both callers check this. The method is
     * package-private so those actions can call it.
     */
    @SuppressLint("WrongConstant")
    final void bindFilters(DealGenericList result) {


        List<DealFilterItem> filterList = new ArrayList<>();
        HashMap<String, Integer> filterRequired = new HashMap<>();
        int listSize;


        if (!StringUtils.isEmptyList(result.filter)) {

            for (DealFilter filter : result.filter) {

                // Recorded for every filter, even one without attributes. Entries are keyed by
                // filter.key, so a duplicate key keeps the last value.
                filterRequired.put(filter.key, filter.oldFilterRequired);

                if (!StringUtils.isEmptyList(filter.filterAttr)) {

                    // Add Header
                    DealFilterHeaderItem filterHeaderItem = new DealFilterHeaderItem();
                    filterHeaderItem.title = filter.title;
                    filterHeaderItem.setItemViewType(1);
                    filterList.add(filterHeaderItem);

                    // The type match ignores case. A filter whose type is neither checkbox nor
                    // button_group gets only its header.
                    if ("checkbox".equalsIgnoreCase(filter.type)) {

                        // Create ViewMore List
                        DealFilterViewMoreItem filterViewMore = null;
                        // A view-more row is built only when viewMoreText is non-empty. Without
                        // one, attributes past the visible count are added to no row.
                        if (!TextUtils.isEmpty(filter.viewMoreText)) {
                            filterViewMore = new DealFilterViewMoreItem();
                            filterViewMore.text = filter.viewMoreText;
                            filterViewMore.title = filter.title;
                            filterViewMore.invisibleFilterAttr = new ArrayList<>();
                            filterViewMore.setKey(filter.key);
                            filterViewMore.setItemViewType(3);
                        }

                        // Build whole list
                        listSize = 0;
                        for (int i = 0; i < filter.filterAttr.size(); i++) {

                            DealFilterAttribute attr = filter.filterAttr.get(i);
                            // Visible count is showCount capped at the attribute count, or 0 when
                            // showCount is not positive. Example: showCount 3 with 5 attributes
                            // gives 3, so indexes 0 to 2 become rows and 3 to 4 go into the
                            // view-more row. showCount 0 sends all five there.
                            listSize = filter.showCount > 0 ? Math.min(filter.showCount, filter.filterAttr.size()) : 0;

                            if (listSize != 0 && i < listSize) {
                                attr.setItemViewType(2);
                                attr.setKey(filter.key);
                                filterList.add(attr);

                                // Fires once for every selected attribute, so a filter with two
                                // selected attributes calls onFilterSelected twice.
                                if (attr.isSelected && isViewAttached()) ((DealSortFilterView) getView()).onFilterSelected();

                            } else {
                                if (filterViewMore != null && filterViewMore.invisibleFilterAttr != null) {
                                    filterViewMore.invisibleFilterAttr.add(attr);
                                    if (attr.isSelected && isViewAttached()) ((DealSortFilterView) getView()).onFilterSelected();
                                }
                            }
                        }

                        // The view-more row follows the visible rows, and only when it holds at
                        // least one attribute.
                        if (filterViewMore != null && !filterViewMore.invisibleFilterAttr.isEmpty()) {
                            filterList.add(filterViewMore);
                        }
                    }

                    if ("button_group".equalsIgnoreCase(filter.type)) {
                        DealFilterButtonGroupItem radioItem = new DealFilterButtonGroupItem();
                        radioItem.isMultiValued = filter.isMultiValued;
                        radioItem.isNoneValued = filter.isNoneValued;
                        // The grid receives the whole attribute list. Here showCount sets the span
                        // count instead of limiting how many attributes are shown.
                        radioItem.radioAttributeList = filter.filterAttr;
                        radioItem.setItemViewType(4);
                        radioItem.spanCount = filter.showCount;
                        radioItem.setKey(filter.key);
                        filterList.add(radioItem);

                        // The break limits each button group to at most one onFilterSelected call.
                        for (DealFilterAttribute attr : filter.filterAttr) {
                            if (attr.isSelected && isViewAttached()) {
                                ((DealSortFilterView) getView()).onFilterSelected();
                                break;
                            }
                        }

                    }
                }
            }
        }


        // The rows and the required map are sent even when the response had no filters, in which
        // case both are empty.
        if (isViewAttached()) {
            ((DealSortFilterView) getView()).setFilterItems(filterList);
            ((DealSortFilterView) getView()).setOldFilterRequired(filterRequired);
        }

        // setSorting is called only when sorting exists and has at least one attribute.
        if (result.sorting != null && !StringUtils.isEmptyList(result.sorting.sortingAttr) && isViewAttached()) {
            ((DealSortFilterView) getView()).setSorting(result.sorting);
        }
    }


}
