/*
 * Shows a paged, sortable and filterable list of deal cards for one collection URL, built on an
 * MVP loading/content/error/empty fragment whose presenter is a DealListPresenter. The presenter's
 * first page goes through showDealList, which resets paging and refills the adapter. Later pages
 * arrive through appendDeals, and a debounced scroll stream asks the presenter for the next offset
 * until the loaded offset reaches the server's count. The sort and filter callbacks write into one
 * DealFilter2 that both this fragment and the presenter hold, then trigger a reload. Analytics
 * events are sent for list views, deal clicks, retries and screen loads.
 */
package com.valvaro.deals_v2.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.generated.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.deals_v2.DealClickEvent;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.adapter.DealListAdapter;
import com.valvaro.deals_v2.adapter.QuickFilterAdapter;
import com.valvaro.deals_v2.callbacks.DealsLoadedCallback;
import com.valvaro.deals_v2.callbacks.RetryCallback;
import com.valvaro.deals_v2.callbacks.SortSelectionListener;
import com.valvaro.deals_v2.callbacks.StringResultCallback;
import com.valvaro.deals_v2.dialogs.DealSortBottomSheet;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealSortAttribute;
import com.valvaro.deals_v2.model.DealSortWrapper;
import com.valvaro.deals_v2.model.DealValueChange;
import com.valvaro.deals_v2.presenter.DealListPresenter;
import com.valvaro.deals_v2.views.DealFilterBottomView;
import com.valvaro.deals_v2.views.DealSortFilterView;
import com.valvaro.deals_v2.viewstate.DealGenericListViewState;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every call to getPresenter() is cast to DealListPresenter, so createPresenter must keep
 * returning that type. DealGenericList is the model the base class hands to showData and
 * showAnimatedData.
 */
public class DealGenericListFragment extends BaseMvpLceFragment<DealSortFilterView, in.garmefen.mvp.lce.LcePresenter<DealSortFilterView, DealGenericList>, DealGenericList> implements CouponObservable, DealsLoadedCallback, SortSelectionListener, RetryCallback,
        DealSortFilterView {

    private static final String logTag = DealGenericListFragment.class.getSimpleName();
    private String src;
    private String pageType;
    private View contentView;
    private View loaderView;
    private View emptyView;
    private ErrorView errorView;
    private RecyclerView recyclerView;
    /**
     * Offset of the next page to request: the offset of the last page received plus the number of
     * cards in it.
     */
    private int loadedOffset;
    private DealListAdapter dealsAdapter;
    private RecyclerView quickFiltersList;
    private QuickFilterAdapter quickFiltersAdapter;
    private DealFilterBottomView filterView;
    private LinearLayoutManager layoutManager;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<Boolean> scrollSubject;
    /**
     * Bottom position for which the scroll check last ran. Repeated scroll events at the same
     * bottom position therefore do not request the same page twice.
     */
    private int lastLoadedPosition;
    private String collectionUrl;
    private List<DealFilterItem> filterItems;
    private StringResultCallback dealListCallbacks;
    private View quickFiltersParent;
    /**
     * The server's total deal count for the current filters. Paging stops once loadedOffset is no
     * longer below it.
     */
    private int totalCount;
    private DealSortWrapper sortWrapper;
    /**
     * Value of the sort attribute marked selected in the last setSorting call. It is compared with
     * filterState.sortValue to decide whether to show the default sort icon.
     */
    private String selectedSortValue;
    private String leadingCategory;
    private Subscription filterSubscription;

    private rx.subjects.PublishSubject<CouponsSelection> couponsSubject;
    /**
     * The same instance is given to the presenter in createPresenter and mutated in place by the
     * sort and filter callbacks before each reload. resetFilters replaces it and hands the new one
     * to the presenter.
     */
    private DealFilter2 filterState;
    private CouponsListingData couponsData;
    /**
     * Maps each filter key to an integer from setOldFilterRequired. A value of exactly 1 makes
     * rebuildSelectedFilters attach that key's unselected values as oldValues. It is null until
     * set and is set back to null in resetFilters.
     */
    private HashMap<String, Integer> filterCounts;
    /**
     * Rebuilt by rebuildSelectedFilters and handed to onDealsLoaded, which copies it into
     * filterState.valueChanges.
     */
    List<DealValueChange> filterList;
    /**
     * Values of the selected attributes, grouped by filter key. Both maps are cleared and refilled
     * on every rebuild.
     */
    private HashMap<String, HashSet<String>> selectedAttrs;
    private HashMap<String, HashSet<String>> unselectedAttrs;

    @Override
    public void showAnimatedData(DealGenericList data) {
        showDealList((DealGenericList) data);
    }

    @Override
    public void showData(DealGenericList data) {
        applyDealList((DealGenericList) data);
    }

    public static DealGenericListFragment newInstance() {
        return new DealGenericListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView because view setup adds its subscriptions here. onDestroy
        // disposes it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        scrollSubject = rx.subjects.PublishSubject.create();
        loadedOffset = 0;
        totalCount = 0;
        // Needs an arguments Bundle. newInstance sets none, so the caller must attach one with
        // "url", "src" and "pageType" before onCreate, or getArguments() returns null and this
        // line throws.
        collectionUrl = getArguments().getString("url");
        src = getArguments().getString("src");
        pageType = getArguments().getString("pageType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_frag_deal_list, container, false);
        layoutManager = new LinearLayoutManager(getActivity());
        filterItems = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.content_state);
        recyclerView.setLayoutManager(layoutManager);
        contentView = recyclerView;
        loaderView = (JhampakView) rootView.findViewById(R.id.loader_state);
        // The loader is visible from the start, so the screen shows progress until the base class
        // switches state.
        loaderView.setVisibility(View.VISIBLE);
        errorView = (ErrorView) rootView.findViewById(R.id.deal_error_state);
        emptyView = rootView.findViewById(R.id.deal_empty_state);
        filterView = (DealFilterBottomView) rootView.findViewById(R.id.filter_view);
        // The sort/filter bar stays hidden until bindSortControls finds both sorting data and
        // filter items.
        ViewUtils.hide(filterView);
        quickFiltersParent = rootView.findViewById(R.id.quick_filters_parent);
        quickFiltersList = (RecyclerView) rootView.findViewById(R.id.rec_quick_filters);
        // The quick-filter row stays hidden until updateQuickFiltersVisibility finds items in its
        // adapter.
        ViewUtils.hide(quickFiltersParent);
        dealsAdapter = new DealListAdapter(getActivity());
        recyclerView.setAdapter(dealsAdapter);
        // The adapter gets the shared composite, so whatever it subscribes to is disposed with
        // this fragment in onDestroy.
        quickFiltersAdapter = new QuickFilterAdapter(getContext(), subscriptions);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        quickFiltersList.setLayoutManager(manager);
        quickFiltersList.setAdapter(quickFiltersAdapter);
        // Must follow the adapter's creation because it subscribes to that adapter's filterChanges
        // stream.
        subscribeFilters();

        filterList = new ArrayList<>();
        selectedAttrs = new HashMap<>();
        unselectedAttrs = new HashMap<>();
        resetScrollListener();
        // The host activity must implement StringResultCallback, or this cast throws
        // ClassCastException. It receives the deal type, or an empty string on content, error and
        // empty.
        dealListCallbacks = (StringResultCallback) getActivity();
        // Consumes the scroll events that the listener from resetScrollListener pushes into
        // scrollSubject.
        observeScrollEnd();
        observeDealClicks();
        subscribeCoupons();
        return rootView;
    }


    /**
     * Drops the previous subscription before subscribing to the current adapter, so repeated view
     * creation does not stack handlers on the filter streams.
     */
    private void subscribeFilters() {
        if (filterSubscription != null) {
            // In RxJava 1, CompositeSubscription.remove also unsubscribes the removed
            // subscription, so the check below then passes and a new subscription is made.
            subscriptions.remove(filterSubscription);
        }
        if (filterSubscription == null || filterSubscription.isUnsubscribed()) {
            filterSubscription = quickFiltersAdapter.filterChanges()
                    .subscribe(changed -> {
                                // A true emission means a quick filter was toggled. The selection
                                // is rebuilt into value changes, and onDealsLoaded stores them and
                                // reloads the list.
                                if (changed) {
                                    rebuildSelectedFilters();
                                    onDealsLoaded(filterList);
                                }
                            }, throwable -> ignoreError(throwable)
                    );
            subscriptions.add(filterSubscription);
        }
    }

    static void ignoreError(Throwable throwable) {

    }

    /**
     * Walks filterItems and turns their selection state into DealValueChange entries. Plain
     * attributes and the hidden attributes of a view-more item give both selected and unselected
     * values per key. Button-group radio attributes give only selected values. For example, with
     * key "brand" holding A selected, B and C unselected and filterCounts brand=1, this yields one
     * change brand={A} with oldValues {B,C}.
     */
    final void rebuildSelectedFilters() {
        selectedAttrs.clear();
        unselectedAttrs.clear();
        filterList.clear();
        for (DealFilterItem item : filterItems) {
            if (item instanceof DealFilterAttribute) {
                DealFilterAttribute attr = (DealFilterAttribute) item;
                collectSelected(item.getKey(), attr);
                collectUnselected(item.getKey(), attr);
            } else if (item instanceof DealFilterViewMoreItem) {
                for (DealFilterAttribute attr : ((DealFilterViewMoreItem) item).invisibleFilterAttr) {
                    collectSelected(item.getKey(), attr);
                    collectUnselected(item.getKey(), attr);
                }
            } else if (item instanceof DealFilterButtonGroupItem) {
                for (DealFilterAttribute attr : ((DealFilterButtonGroupItem) item).radioAttributeList) {
                    collectSelected(item.getKey(), attr);
                }
            }
        }

        //if all attrs are unselected for any filter key, send old_values
        if (!selectedAttrs.isEmpty()) {
            for (Map.Entry<String, HashSet<String>> entry : selectedAttrs.entrySet()) {
                DealValueChange valueChange = new DealValueChange(entry.getKey(), entry.getValue());
                // oldValues are attached only when the key has unselected values and its
                // filterCounts entry is exactly 1. With brand=2 the same selection gives brand={A}
                // and no oldValues.
                if (unselectedAttrs != null && !unselectedAttrs.isEmpty() && unselectedAttrs.get(entry.getKey()) != null && filterCounts.get(entry.getKey()) != null && filterCounts.get(entry.getKey()) == 1) {
                    valueChange.oldValues = unselectedAttrs.get(entry.getKey());
                }
                filterList.add(valueChange);
            }
        }


        // Handles keys with nothing selected. Such a key gets an empty-values change carrying its
        // unselected values as oldValues, but only if some other key has a selection and its count
        // is 1. If no key has any selection, filterList ends up empty, and onDealsLoaded then
        // shows the filter tick.
        for (Map.Entry<String, HashSet<String>> entry : unselectedAttrs.entrySet()) {
            if (!selectedAttrs.isEmpty() && !selectedAttrs.containsKey(entry.getKey())) {
                if (unselectedAttrs.get(entry.getKey()) != null && filterCounts.get(entry.getKey()) != null && filterCounts.get(entry.getKey()) == 1) {
                    DealValueChange valueChange = new DealValueChange(entry.getKey(), new HashSet<>());
                    valueChange.oldValues = unselectedAttrs.get(entry.getKey());
                    filterList.add(valueChange);
                }
            }
        }
    }

    /**
     * Adds the value to the set for its key, creating the set on the first value. The HashSet
     * drops a repeated value.
     */
    private void collectSelected(String key, DealFilterAttribute attr) {
        if (attr.isSelected) {
            if (selectedAttrs.get(key) != null) {
                selectedAttrs.get(key).add(attr.value);
            } else {
                HashSet<String> values = new HashSet<>();
                values.add(attr.value);
                selectedAttrs.put(key, values);
            }
        }
    }

    private void collectUnselected(String key, DealFilterAttribute attr) {
        if (!attr.isSelected) {
            if (unselectedAttrs.get(key) != null) {
                unselectedAttrs.get(key).add(attr.value);
            } else {
                HashSet<String> values = new HashSet<>();
                values.add(attr.value);
                unselectedAttrs.put(key, values);
            }
        }
    }

    /**
     * Clears first so repeated calls leave a single listener. showDealList and the scroll-end
     * check remove it once every deal is loaded, and resetPagination calls this to attach it
     * again.
     */
    private void resetScrollListener() {
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls of more than 10 pixels per callback trigger the
                // end-of-list check. Upward and small scrolls are ignored.
                if (dy > 10) {
                    scrollSubject.onNext(true);
                }
            }
        });
    }


    /**
     * The showData route. It fills the list first and then lets the base class apply its data
     * state. The showAnimatedData route goes through showDealList alone.
     */
    public void applyDealList(DealGenericList body) {
        showDealList(body);
        super.showData(body);
    }

    @Override
    public void showDeals(DealGenericList items) {
        showDealList(items);
    }

    /** A failed load for want of a connection: the offline message, then the error state. */
    @Override
    public void showNetworkError(Throwable error) {
        showNoConnectionMessage();
        showError(error);
    }

    /**
     * Handles a first page. A null body or one without cards only reaches the base class, so
     * paging, the adapter and the controls keep their previous state.
     */
    public void showDealList(DealGenericList body) {
        super.showAnimatedData(body);
        if (body != null && !StringUtils.isEmptyArray(body.data)) {
            if (dealListCallbacks != null) {
                dealListCallbacks.onStringResult(body.dealType);
            }
            // Stored before trackScreenLoad below, which sends it when it is not empty.
            leadingCategory = body.leadingCategory;
            trackListView(R.string.tz_deal_list_count, src, body.count, collectionUrl);
            // Zeroes the offsets and scroll position before appendDeals(body, true) clears the
            // adapter and sets totalCount from body.count. The adapter therefore gets that count
            // in setCounts below.
            resetPagination();
            appendDeals(body, true);
            if (quickFiltersAdapter != null) {
                quickFiltersAdapter.setCounts(totalCount, collectionUrl);
            }
            updateQuickFiltersVisibility();

            bindSortControls(body.sorting, body.dealType);
            // If the first page already holds every deal, no further page exists. For example,
            // with count 8 and 8 cards, the progress item becomes the footer and the scroll
            // listener is removed.
            if (body.data != null && body.data.length == body.count) {
                dealsAdapter.removeProgress();
                dealsAdapter.addFooter();
                recyclerView.clearOnScrollListeners();
            }

            trackScreenLoad();
        }
    }

    private void resetPagination() {
        loadedOffset = 0;
        totalCount = 0;
        lastLoadedPosition = 0;
        recyclerView.scrollToPosition(0);
        resetScrollListener();
    }

    private void updateQuickFiltersVisibility() {
        if (!StringUtils.isEmptyList(quickFiltersAdapter.getItems())) {
            ViewUtils.show(quickFiltersParent);
        } else {
            ViewUtils.hide(quickFiltersParent);
        }
    }

    /**
     * Shows the bar only when sorting data exists and filter items are present.
     */
    private void bindSortControls(DealSortWrapper sorting, String dealType) {
        if (sorting != null && !StringUtils.isEmptyList(filterItems)) {
            ViewUtils.show(filterView);
            try {
                // Shows the default sort icon when the current sort equals the one the server
                // marked selected. A null filterState or sortValue throws here, and it is only
                // logged.
                if (filterState.sortValue.equalsIgnoreCase(selectedSortValue)) {
                    filterView.loadDefaultSortIcon();
                }
            } catch (Exception e) {
                Logger.logError(logTag, e);
            }
            // Throttled clicks open the sort or filter sheet. Each call adds a new pair of
            // subscriptions to the composite.
            subscriptions.add(ViewObservables.throttledClicks(filterView.sortLayout)
                    .subscribe(aVoid -> showSortSheet(sorting, dealType)));
            subscriptions.add(ViewObservables.throttledClicks(filterView.filterLayout)
                    .subscribe(aVoid -> showFilterSheet(dealType)));
        }
    }


    /**
     * Handles pages after the first. Null or empty pages are ignored, so loadedOffset and
     * totalCount keep their values.
     */
    @Override
    public void appendDeals(DealGenericList deal) {
        if (deal != null && !StringUtils.isEmptyArray(deal.data)) {
            appendDeals(deal, false);
        }
    }

    @Override
    public void setFilterItems(List<DealFilterItem> filterItems) {
        // A null list keeps the previous items. Otherwise the result of DealHelper.copyFilterItems
        // replaces the contents of this.filterItems, which is then given to the quick-filter
        // adapter, and the row scrolls back to its start.
        if (filterItems != null) {
            this.filterItems.clear();
            this.filterItems.addAll(DealHelper.copyFilterItems(filterItems));
            quickFiltersAdapter.setItems(this.filterItems);
            quickFiltersList.scrollToPosition(0);
        }
    }

    @Override
    public void onFilterSelected() {
        filterView.hideFilterTick();
    }

    @Override
    public void setSorting(DealSortWrapper sortWrapper) {
        // Kept for showContent, which binds the sort controls with it when the list comes back
        // without deals.
        this.sortWrapper = sortWrapper;
        if (!StringUtils.isEmptyList(sortWrapper.sortingAttr)) {
            for (DealSortAttribute attr : sortWrapper.sortingAttr) {
                // Every attribute is visited, so if several are marked selected, the last one sets
                // the icon and selectedSortValue.
                if (attr.isSelected) {
                    filterView.setDefaultSortIconUrl(attr.icon);
                    selectedSortValue = attr.value;
                }
            }
        }
    }

    private void appendDeals(DealGenericList deals, boolean resetFooter) {
        // Example: a page with offset 20, 10 cards and count 45 sets loadedOffset to 30 and
        // totalCount to 45, so the next scroll request asks for offset 30. Callers guarantee that
        // deals.data is non-empty.
        totalCount = deals.count;
        loadedOffset = deals.offset + deals.data.length;
        ((DealGenericListViewState) getViewState()).setDeal(deals);
        // True only for a first page, so existing cards are dropped before the new ones are added.
        // Later pages append.
        if (resetFooter) {
            dealsAdapter.clearDeals();
        }
        appendCards(deals.data);
    }

    /**
     * The sheet is added to the child fragment manager under a fixed tag. When sorting is null,
     * only an error is logged.
     */
    private void showSortSheet(DealSortWrapper sorting, String dealType) {
        if (sorting != null) {
            DealSortBottomSheet frag = DealSortBottomSheet.newInstance(sorting, dealType, src);
            getChildFragmentManager().beginTransaction().add(frag, "deals_sort_bottomsheet").commit();
        } else {
            Logger.logError(new NullPointerException());
        }
    }

    private void showFilterSheet(String dealType) {
        if (!StringUtils.isEmptyList(filterItems)) {
            // The sheet receives the copyFilterItems result together with filterCounts, which may
            // still be null.
            DealFilterFragment frag = DealFilterFragment.newInstance(DealHelper.copyFilterItems(filterItems), filterCounts, dealType, src);
            getChildFragmentManager().beginTransaction().add(frag, "deals_filter_fragment").commit();
        } else {
            Logger.logError(new NullPointerException());
        }
    }

    private void observeScrollEnd() {
        // The 200 ms debounce collapses a burst of scroll events into one check after scrolling
        // pauses. Results are observed on the main thread because the check reads the layout
        // manager and changes the adapter.
        subscriptions.add(scrollSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed stream ends paging by replacing the progress item with the footer.
                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(logTag, e);
                        dealsAdapter.removeProgress();
                        dealsAdapter.addFooter();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // request the next page once the end of the list is reached
                        int totalItemCount = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                        if (totalItemCount == layoutManager.getItemCount() && lastLoadedPosition != totalItemCount) {
                            lastLoadedPosition = totalItemCount;
                            // When loadedOffset has reached totalCount, nothing more is requested.
                            // The footer replaces the progress item and the listener is removed.
                            if (loadedOffset < totalCount) {
                                ((DealListPresenter) getPresenter()).loadPage(loadedOffset);
                            } else {
                                dealsAdapter.removeProgress();
                                dealsAdapter.addFooter();
                                recyclerView.clearOnScrollListeners();
                            }
                        }
                    }
                }));
    }

    /**
     * Removing and re-adding the progress item keeps it last, after the new cards.
     */
    private void appendCards(DealCardData[] data) {
        if (!StringUtils.isEmptyArray(data)) {
            dealsAdapter.removeProgress();
            dealsAdapter.addDeals(Arrays.asList(data));
            dealsAdapter.addProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the composite created in onCreate, and with it every subscription added to it.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @NonNull
    @Override
    public in.garmefen.mvp.lce.LcePresenter<DealSortFilterView, DealGenericList> createPresenter() {
        DealListPresenter presenter = new DealListPresenter(collectionUrl);
        // The fresh DealFilter2 is shared with the presenter, so later in-place changes to
        // sortValue and valueChanges are seen by its next reload.
        filterState = new DealFilter2();
        presenter.setFilters(filterState);
        // A section id is set only when pageType is non-empty.
        if (!TextUtils.isEmpty(pageType)) {
            presenter.setSectionId(pageType);
        }
        return presenter;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new DealGenericListViewState();
    }

    @Override
    public void loadData() {
        ((DealListPresenter) getPresenter()).loadData();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * On the content path the host gets an empty deal type, the list view is tracked with count 0,
     * and the sort controls are bound from the last setSorting result under the deal type
     * "empty_list".
     */
    @Override
    public void showContent() {
        super.showContent();
        if (dealListCallbacks != null) {
            dealListCallbacks.onStringResult("");
        }
        trackListView(R.string.tz_deal_list_count, src, 0, collectionUrl);
        updateQuickFiltersVisibility();

        bindSortControls(sortWrapper, "empty_list");
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);

        if (dealListCallbacks != null) {
            dealListCallbacks.onStringResult("");
        }
        // Error type 1 is used here, type 0 in showEmpty. The retry sets base state 1 and reloads,
        // like the sort and filter reload paths.
        errorView.setErrorType(1);
        errorView.setRetryListener(view -> {
            setState(1);
            ((DealListPresenter) getPresenter()).reload();
        });
    }


    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);

        if (dealListCallbacks != null) {
            dealListCallbacks.onStringResult("");
        }
        errorView.setErrorType(0);
        errorView.setRetryListener(view -> {
            setState(1);
            ((DealListPresenter) getPresenter()).reload();
        });
        // Unlike showError, the empty state also hides the sort/filter bar and the quick-filter
        // row.
        ViewUtils.hide(filterView);
        ViewUtils.hide(quickFiltersParent);
    }

    private void observeDealClicks() {
        dealsAdapter.clickSubject
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<DealClickEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(logTag, e);
                    }

                    @Override
                    public void onNext(DealClickEvent dealClickEvent) {
                        // Events whose position or dealId is -1 are dropped. Only complete clicks
                        // are tracked, and on the io scheduler.
                        if (dealClickEvent != null && dealClickEvent.position != -1 && dealClickEvent.dealId != -1) {
                            trackDealClick(dealClickEvent.dealId, dealClickEvent.position);
                        }
                    }
                });
    }

    /**
     * Sends a basic "deal" click event for screen_deal_list: src as desc1, count as text in desc2
     * and url as desc3.
     */
    private void trackListView(@StringRes int stringRes, String src, int count, String url) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal");
        eventBuilder.setEventDescFromResource(stringRes);
        eventBuilder.setScreen("screen_deal_list");
        eventBuilder.setDesc1(src);
        eventBuilder.setDesc2("" + count);
        eventBuilder.setDesc3(url);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Same event as trackListView, with the current totalCount as the count.
     */
    public void trackListEvent(@StringRes int stringId, String src, String url) {
        trackListView(stringId, src, totalCount, url);
    }

    private void trackDealClick(int dealId, int position) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("deal");
        eventBuilder.setEventDescFromResource(R.string.tz_deal_list_deal_click);
        eventBuilder.setScreen("screen_deal_list");
        eventBuilder.setContent(dealId + "");
        eventBuilder.setDesc1(src);
        eventBuilder.setDesc2(position + "");
        eventBuilder.setDesc3(collectionUrl);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void onRetry() {
        // Tracked with count 0 and an empty URL instead of the collection URL.
        trackListView(R.string.tz_deals_search_location_on_close, src, 0, "");
    }

    @Override
    public void onSortValueSelected(String value) {
        if (filterState != null) {
            // The sort value is written into the shared filter state before the reload, so the
            // presenter's next request uses it.
            filterState.sortValue = value;
            super.setState(1);
            ((DealListPresenter) getPresenter()).reload();
            try {
                // The value is parsed as an index into sortingAttr to choose the header icon. A
                // non-numeric or out-of-range value, or a null sortWrapper, is caught and logged,
                // and the reload has already been issued.
                filterView.loadHeaderBackground(sortWrapper.sortingAttr.get(Integer.parseInt(value)).icon);
            } catch (Exception e) {
                Logger.logError(logTag, e);
            }
        }
    }

    @Override
    public void onDealsLoaded(List<DealValueChange> filter) {
        // Does nothing while filterState or its valueChanges list is null. Otherwise the list is
        // refilled in place so the presenter sees the new changes.
        if (filterState != null && filterState.valueChanges != null) {
            filterState.valueChanges.clear();
            filterState.valueChanges.addAll(filter);
            super.setState(1);
            ((DealListPresenter) getPresenter()).reload();
            // The tick is hidden while any filter change is active and shown when the list is
            // empty.
            if (!StringUtils.isEmptyList(filter)) {
                filterView.hideFilterTick();
            } else {
                filterView.showFilterTick();
            }
        }
    }

    @Override
    public void setOldFilterRequired(HashMap<String, Integer> filterCounts) {
        // Stored by reference. rebuildSelectedFilters reads it for oldValues, and showFilterSheet
        // passes it on.
        this.filterCounts = filterCounts;
    }

    public DealListAdapter getDealsAdapter() {
        return dealsAdapter;
    }

    public void resetFilters() {
        // A new DealFilter2 drops both the sort value and the value changes. It must be handed to
        // the presenter, or the presenter keeps filtering with the old instance.
        filterState = new DealFilter2();
        ((DealListPresenter) getPresenter()).setFilters(filterState);
        filterView.showFilterTick();
        ViewUtils.hide(filterView);
        ViewUtils.hide(quickFiltersParent);
        if (filterItems != null) {
            filterItems.clear();
        }
        // Clears the adapter's own item list and notifies it, so the row empties even while
        // hidden.
        if (quickFiltersAdapter.getItems() != null) {
            quickFiltersAdapter.getItems().clear();
            quickFiltersAdapter.notifyDataSetChanged();
        }
        filterCounts = null;
        sortWrapper = null;
        // Set to an empty string, so no sort value matches it until the next setSorting call.
        selectedSortValue = "";
        dealsAdapter.clearDeals();
        dealsAdapter.notifyDataSetChanged();
        // Old cards are cleared and paging is reset before the reload, so the next first page
        // starts from offset 0.
        resetPagination();
        super.setState(1);
        ((DealListPresenter) getPresenter()).reload();
    }

    private void subscribeCoupons() {
        // A new subject is made on each view creation. observeCoupons returns the current one.
        couponsSubject = rx.subjects.PublishSubject.create();
        subscriptions.add(couponsSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CouponsSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CouponsSelection couponsSelection) {
                // Only selections of type 2 store a listing. Other types are ignored, and the
                // stored listing is passed to the next coupons sheet.
                if (couponsSelection.selectionType == 2) {
                    couponsData = couponsSelection.listing;
                }
            }
        }));
    }

    /**
     * Builds a coupons request for screen "deals", with coordinates only when a location is known,
     * and opens the coupons listing as a child fragment. Any exception, including getString on a
     * detached fragment, is caught and logged.
     */
    public void openCoupons() {
        CouponsListingRequest request = new CouponsListingRequest();
        try {
            UserLocation location = UserManager.getInstance().getLocation();
            if (location != null) {
                request.latitude = String.valueOf(location.lat);
                request.longitude = String.valueOf(location.lon);
            }
            request.screen = "deals";
            CouponsListingFragment frag = CouponsListingFragment.newInstance(getString(R.string.tz_coupons_deals), "deals", request, couponsData);

            getChildFragmentManager().beginTransaction().add(frag, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.logError(logTag, e);
        }
    }

    @Override
    public rx.subjects.PublishSubject<CouponsSelection> observeCoupons() {
        // Callers push CouponsSelection events into this subject, and subscribeCoupons handles
        // them on the main thread.
        return couponsSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> observeFlag() {
        return null;
    }

    /**
     * Sends the smart-trigger event after a first page with cards. Location parameters are added
     * when available, collection_url always, and leading_category only when it is not empty.
     */
    private void trackScreenLoad() {
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder(getString(R.string.tz_deal_list_count), 1);
        Map<String, Object> locationParams = DealHelper.getLocationParams();
        if (locationParams != null) {
            builder.putAllData(locationParams);
        }
        builder.putData("collection_url", collectionUrl);
        if (!TextUtils.isEmpty(leadingCategory)) {
            builder.putData("leading_category", leadingCategory);
        }
        builder.build().send();
    }
}
