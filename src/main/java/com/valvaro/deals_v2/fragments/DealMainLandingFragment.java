/*
 * Shows the deals landing screen as one RecyclerView list whose rows are built from presenter
 * results. When a landing model arrives, bindLandingModel fills the adapter with rows, and
 * layoutType decides between two modes: a tag mode, where a tag selection on
 * tagsAdapter.tagSubject resets paging and asks the presenter for that tag's deals, and a landing
 * mode, which shows generic lists and then pages through an "other deals" link. Scroll events feed
 * scrollSubject, whose debounced subscriber requests the next page from currentOffset while it is
 * below totalCount. Sort and filter sheets report back through onSortValueSelected and
 * onDealsLoaded; both change the current tag's DealFilter2 and reload from offset 0. onCreate must
 * run before onCreateView, because the view setup adds to the subscriptions and scrollSubject
 * created there.
 */
package com.valvaro.deals_v2.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.app.R;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.StatusMessage;
import com.valvaro.deals_v2.activities.DealPurchasedOffersActivity;
import com.valvaro.deals_v2.adapter.DealMainAdapter;
import com.valvaro.deals_v2.adapter.DealTagsAdapter;
import com.valvaro.deals_v2.dialogs.DealSortBottomSheet;
import com.valvaro.deals_v2.dialogs.DealsFTUEDialog;
import com.valvaro.deals_v2.callbacks.DealsLoadedCallback;
import com.valvaro.deals_v2.callbacks.SortSelectionListener;
import com.valvaro.deals_v2.callbacks.RetryCallback;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.model.DealSortAttribute;
import com.valvaro.deals_v2.model.DealSortWrapper;
import com.valvaro.deals_v2.model.DealValueChange;
import com.valvaro.deals_v2.presenter.DealMainLandingPresenter;
import com.valvaro.deals_v2.viewstate.DealMainLandingViewState;
import com.valvaro.deals_v2.views.DealFilterBottomView;
import com.valvaro.deals_v2.views.DealMainLandingView;
import com.valvaro.deals_v2.views.TagDealsView;

import javax.inject.Inject;

import in.garmefen.mvp.lce.MvpLceFragment;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the MVP view for DealMainLandingPresenter and as the listener for sort choices, filter
 * results and retry; the LCE base class switches between the views returned by the get*View
 * methods below.
 */
public class DealMainLandingFragment extends MvpLceFragment<DealMainLandingView, DealMainLandingPresenter, DealMainLandingModel> implements DealsLoadedCallback, SortSelectionListener, DealMainLandingView, RetryCallback {

    /**
     * When the model's dealMainLandingLayoutType equals this value, the screen shows generic lists
     * plus other deals instead of tags; the check also picks card row types, the pagination target
     * and whether an end row is added.
     */
    public static final int LAYOUT_TYPE_LANDING = 2;
    private static final String TAG = DealMainLandingFragment.class.getSimpleName();
    private static final String SOURCE_LANDING = "landing";

    /**
     * Holds every row of the list; it is built with tagsAdapter, and the same tagsAdapter is also
     * given to tagsView.
     */
    DealMainAdapter dealsAdapter;

    DealTagsAdapter tagsAdapter;

    /**
     * Made visible in tag mode while the first visible row has a view type above 6, and hidden
     * otherwise.
     */
    LinearLayout proxyTagLayout;
    private RecyclerView recyclerView;
    private TagDealsView tagsView;
    private View loaderView;
    private View emptyView;
    private ErrorView errorView;
    private Subscription dealsSubscription;
    /**
     * Receives true on each downward scroll of more than 10 pixels; setupPagination turns these
     * into next-page checks.
     */
    private rx.subjects.PublishSubject<Boolean> scrollSubject;
    private LinearLayoutManager layoutManager;
    private CompositeSubscription subscriptions;
    private Subscription tagsSubscription;
    /**
     * selectedTagLink keys filtersByLink, is the URL passed to loadDeals, and is stored on each
     * card row in tag mode; source is copied onto card and generic rows.
     */
    private String selectedTagLink, source;
    /**
     * Set in onCreateView so that the first tag emission, which bindLandingModel makes itself,
     * does not scroll the list to the tags row.
     */
    private boolean firstLoad;
    /**
     * hasSmallList is set when the last tag page had at most three cards, or was empty but
     * present; sortFilterEnabled is set once a response carried sorting and filter data while
     * filterItems was non-empty.
     */
    private boolean hasSmallList, sortFilterEnabled;

    /**
     * Reassigned in onCreate from the application component.
     */
    @Inject
    EventBus eventBus;
    /**
     * Ensures the other-deals header row is added only once, before the first non-empty appended
     * page.
     */
    private boolean otherDealsAdded;
    /**
     * Set by a "picker_place" event on the event bus and consumed in onResume.
     */
    private boolean needsRefresh;
    DealFilterBottomView filterView;

    /**
     * currentOffset is the last page's offset plus its card count, and totalCount is the server
     * count. For example, offset 0 with 10 cards and count 25 gives 10, so the next request starts
     * at 10; when currentOffset reaches totalCount, paging stops.
     */
    private int currentOffset, totalCount;
    /**
     * Header row for other deals, built in bindLandingModel and inserted by appendDeals.
     */
    private DealMainData otherDealsData;
    private String otherDealsLink;

    private int layoutType;

    /**
     * Filled by setFilterItems; the list instance is created in onCreateView and then only cleared
     * and refilled.
     */
    private List<DealFilterItem> filterItems;
    /**
     * Selections handed back by the filter sheet through setOldFilterRequired, and passed again to
     * the next sheet.
     */
    private HashMap<String, Integer> filterSelections;
    private List<DealSortAttribute> sortAttributes;
    /**
     * Holds one DealFilter2 per tag link; it is rebuilt on every bind, so sort and filter choices
     * reset when the landing reloads.
     */
    private Map<String, DealFilter2> filtersByLink;
    /**
     * The filter entry for the current tag; sort and filter callbacks change it in place before
     * reloading, so each tag keeps its own choices.
     */
    private DealFilter2 selectedFilter;
    private String selectedSortValue;
    private Subscription footerSubscription;
    private Subscription paginationSubscription;

    /**
     * Routes through bindLandingModel, which also calls the base showAnimatedData.
     */
    @Override
    public void showAnimatedData(DealMainLandingModel data) {
        bindLandingModel((DealMainLandingModel) data);
    }

    @Override
    public void showData(DealMainLandingModel data) {
        // Goes through showLandingModel, which binds the rows and then calls the base showData.
        showLandingModel((DealMainLandingModel) data);
    }

    @android.support.annotation.NonNull
    @Override
    public DealMainLandingPresenter getPresenter() {
        return getDealPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must exist before onCreateView, which adds subscriptions and subscribes to
        // scrollSubject.
        subscriptions = new CompositeSubscription();
        scrollSubject = rx.subjects.PublishSubject.create();
        currentOffset = 0;
        totalCount = 0;
        needsRefresh = false;
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);

        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions.add(eventBus.subscribe(EventKeys.PLACE_PICKER, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // Only this value marks the list stale; the reload itself waits until onResume,
                // when the fragment is shown again.
                if ("picker_place".equals(s)) {
                    DealMainLandingFragment.this.needsRefresh = true;
                }
            }
        }));
        filtersByLink = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.unsubscribe(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the screen to a header plus loader with no tag selected (-1), then asks the
        // presenter to reload the landing; the result returns through showData or
        // showAnimatedData.
        if (needsRefresh) {
            needsRefresh = false;
            proxyTagLayout.setVisibility(View.INVISIBLE);
            tagsAdapter.selectedPosition = -1;
            tagsAdapter.notifyDataSetChanged();
            dealsAdapter.clearAll();
            resetDealList();
            this.getDealPresenter().reloadLanding();
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.tz_frag_deals_main_landing, container, false);

        // Stored on each card and generic row as its source.
        source = getString(R.string.tz_deals_main_landing_source);
        layoutManager = new LinearLayoutManager(this.getActivity());
        tagsAdapter = new DealTagsAdapter(this.getActivity());
        // tagsAdapter must be built first, because the deals adapter receives it.
        dealsAdapter = new DealMainAdapter(this.getActivity(), tagsAdapter);
        recyclerView = (RecyclerView) view.findViewById(R.id.deals_main_landing_recycler_view);
        loaderView = view.findViewById(R.id.loader_state);
        errorView = (ErrorView) view.findViewById(R.id.deal_error_state);
        emptyView = view.findViewById(R.id.deal_empty_state);
        proxyTagLayout = (LinearLayout) view.findViewById(R.id.proxy_tag_layout);
        tagsView = (TagDealsView) view.findViewById(R.id.tags_view);
        filterView = (DealFilterBottomView) view.findViewById(R.id.filter_view);
        // The filter bar and proxy tags start hidden; the scroll listener and showDeals reveal
        // them.
        ViewUtils.hide(filterView);
        proxyTagLayout.setVisibility(View.INVISIBLE);

        recyclerView.setLayoutManager(layoutManager);

        // When the view is recreated, earlier subscriptions are removed from the composite; a
        // refresh subscription is made only if none exists or the old one was unsubscribed. Each
        // refresh request redraws the whole list, and errors are ignored.
        if (tagsSubscription != null) subscriptions.remove(tagsSubscription);
        if (footerSubscription != null) subscriptions.remove(footerSubscription);
        if (tagsSubscription == null || tagsSubscription.isUnsubscribed()) {
            tagsSubscription = dealsAdapter.refreshRequests().subscribe(integer -> dealsAdapter.notifyDataSetChanged(), throwable -> {
            });
            subscriptions.add(tagsSubscription);
        }
        // Subscribes to tag selections here, before any landing model is bound and emits the first
        // tag.
        loadTagDeals();
        filterItems = new ArrayList<>();
        // Adds the header row and loader before the adapter is attached to the RecyclerView.
        resetDealList();
        recyclerView.setAdapter(dealsAdapter);
        recyclerView.setHasFixedSize(false);
        firstLoad = true;
        setupActionBar();
        trackScreenView();
        attachScrollListener();
        setupPagination();
        return view;
    }

    /**
     * Adds a type 1 header row with source "landing" followed by a loader. Callers other than
     * onCreateView clear the adapter first, so the header is not added twice.
     */
    final void resetDealList() {
        DealMainData model = new DealMainData<>();
        model.type = 1;
        model.source = SOURCE_LANDING;
        dealsAdapter.addItem(model);
        dealsAdapter.addLoaderItem();
        dealsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the sort sheet as a child fragment; a null wrapper is logged instead of being shown.
     */
    private void showSortSheet(DealSortWrapper dealSortWrapper, String dealType) {
        if (dealSortWrapper != null) {
            DealSortBottomSheet fragment = DealSortBottomSheet.newInstance(dealSortWrapper, dealType, getActivity().getString(R.string.tz_deals_landing_main));
            getChildFragmentManager().beginTransaction().add(fragment, "deals_sort_bottomsheet").commit();
        } else Logger.logError(new NullPointerException());
    }

    /**
     * Opens the filter sheet with DealHelper.copyFilterItems of the stored items plus the saved
     * selections; a null or empty item list is logged instead.
     */
    private void showFilterSheet(String dealType) {
        if (!StringUtils.isEmptyList(filterItems)) {
            DealFilterFragment filterFragment = DealFilterFragment.newInstance(DealHelper.copyFilterItems(filterItems), filterSelections, dealType, getActivity().getString(R.string.tz_deals_landing_main));
            getChildFragmentManager().beginTransaction().add(filterFragment, "deals_filter_fragment").commit();
        } else Logger.logError(new NullPointerException());
    }

    /**
     * In tag mode, the first visible row decides what is shown. A view type above 6 means card
     * rows have reached the top, so the proxy tags appear. Otherwise they hide, and the filter bar
     * stays only for a short list whose tags row is on screen.
     */
    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 10) {
                    scrollSubject.onNext(true);
                }
                if (!isLandingLayoutType()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) DealMainLandingFragment.this.recyclerView.getLayoutManager();
                    int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPos != RecyclerView.NO_POSITION) {
                        int viewType = dealsAdapter.getItemViewType(firstVisibleItemPos);
                        if (viewType > 6) {
                            proxyTagLayout.setVisibility(View.VISIBLE);
                            if (sortFilterEnabled) updateFilterVisibility();
                        } else {
                            proxyTagLayout.setVisibility(View.INVISIBLE);
                            if (sortFilterEnabled && hasSmallList && isLastItemVisible(linearLayoutManager)) {
                                updateFilterVisibility();
                            } else ViewUtils.hide(filterView);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the filter bar; when the current tag's sort equals the default selected sort, the
     * default sort icon is loaded again.
     */
    private void updateFilterVisibility() {
        ViewUtils.show(filterView);
        if (selectedFilter.sortValue.equalsIgnoreCase(selectedSortValue)) {
            // selected sort filter is the applied sort filter
            filterView.loadDefaultSortIcon();
        }
    }

    @android.support.annotation.UiThread
    private void loadTagDeals() {

        // Cancels an earlier tag subscription, so a repeated call does not handle each tag twice.
        if (dealsSubscription != null && !dealsSubscription.isUnsubscribed())
            dealsSubscription.unsubscribe();

        // Results are observed on the main thread, because onNext changes the adapter and the
        // RecyclerView.
        dealsSubscription = tagsAdapter.tagSubject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<StatusMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                Logger.logError(TAG, (Object) error);
            }

            @Override
            public void onNext(StatusMessage message) {
                // Each non-empty tag link resets paging, switches selectedFilter to that tag's
                // entry (null if the link is not in the map), replaces the deals with a loader and
                // requests page 0.
                if (message != null && !TextUtils.isEmpty(message.message)) {
                    currentOffset = 0;
                    totalCount = 0;
                    selectedTagLink = message.message;
                    selectedFilter = filtersByLink.get(selectedTagLink);
                    getDealPresenter().setFilters(selectedFilter);
                    dealsAdapter.clearDeals();
                    dealsAdapter.addLoaderItem();
                    dealsAdapter.notifyDataSetChanged();
                    // On later selections the list jumps to the tags row so the new results start
                    // under the tags; the automatic first selection keeps the list at the top.
                    if (!firstLoad) {
                        int num = dealsAdapter.getTagsPosition();
                        if (num != -1) {
                            recyclerView.getLayoutManager().scrollToPosition(num);
                        }
                    }
                    firstLoad = false;
                    getDealPresenter().loadDeals(selectedTagLink, 0);
                }
            }
        });

    }

    private void setupPagination() {
        if (paginationSubscription != null) subscriptions.remove(paginationSubscription);
        // debounce(200 ms) waits for scrolling to pause, and throttleFirst(100 ms) drops repeats,
        // so a burst of scroll events leads to one end-of-list check. The subscription is kept in
        // a field so that a later call can remove it from the composite.
        Subscription paginatinSubscription = scrollSubject.debounce(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).throttleFirst(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(Boolean b) {

                        // The end is reached when the first visible position plus the visible
                        // child count equals the item count. For example, first 17 with 3 children
                        // and 20 items gives 20 == 20.
                        if (layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount()
                                == layoutManager.getItemCount()) {
                            if (currentOffset < totalCount) {
                                // Landing mode pages the other-deals link, and tag mode pages the
                                // current tag, both from currentOffset.
                                if (isLandingLayoutType()) {
                                    getDealPresenter().fetchDeals(otherDealsLink, currentOffset);
                                } else {
                                    getDealPresenter().loadDeals(selectedTagLink, currentOffset);
                                }
                            } else {
                                // With no more pages, the load-more row is removed; in tag mode an
                                // end row is added if at least one page was loaded.
                                dealsAdapter.removeLoadMoreItem();
                                if (currentOffset > 0) showLoadMoreItem();
                            }
                        }
                    }
                });
        subscriptions.add(paginatinSubscription);
        paginationSubscription = paginatinSubscription;
    }

    private void showLoadMoreItem() {
        if (!isLandingLayoutType()) dealsAdapter.addEndItem();
    }

    /**
     * Turns each card into a row. A card with micro banners becomes type 18 with separator 2.
     * Other cards become type 11 in landing mode or type 7 in tag mode, and type 7 is above the
     * threshold the scroll listener tests. The url records which link the card came from.
     */
    private ArrayList<DealMainData<?>> toMainDataList(DealCardData[] data) {
        ArrayList<DealMainData<?>> mainDataList = new ArrayList<>();
        for (DealCardData cardData : data) {
            DealMainData mainData = new DealMainData<>();
            // it's a micro banner
            if (!StringUtils.isEmptyArray(cardData.microBanners)) {
                mainData.type = 18;
                mainData.data = cardData.microBanners;
                mainData.separatorType = 2;
            } else {
                // it's  a normal deal card
                if (isLandingLayoutType()) mainData.type = 11;
                else mainData.type = 7;
                mainData.data = cardData;
            }
            if (isLandingLayoutType()) mainData.url = otherDealsLink;
            else mainData.url = selectedTagLink;
            mainData.source = source;
            mainDataList.add(mainData);
        }
        return mainDataList;
    }


    public void showLandingModel(DealMainLandingModel model) {
        bindLandingModel(model);
        super.showData(model);
    }

    /**
     * Removes the loader and load-more rows. If pages were already loaded, the list is kept with
     * an end row; otherwise the list is replaced by a footer row of kind 0.
     */
    @Override
    public void showEmpty(Throwable error) {
        super.showEmpty(error);
        dealsAdapter.removeLoadMoreItem();
        dealsAdapter.removeLoaderItem();
        if (currentOffset > 0) showLoadMoreItem();
        else showFooterState(0);
        ViewUtils.hide(filterView);
    }

    @Override
    public void setFilterItems(List<DealFilterItem> filterItems) {
        if (filterItems != null) {
            this.filterItems.clear();
            this.filterItems.addAll(DealHelper.copyFilterItems(filterItems));
        }
    }

    @Override
    public void onFilterSelected() {
        filterView.hideFilterTick();
    }

    @Override
    public void onNoFilterSelected() {
        filterView.showFilterTick();
    }

    @Override
    public void setSorting(DealSortWrapper sortWrapper) {
        sortAttributes = sortWrapper.sortingAttr;
        if (!StringUtils.isEmptyList(sortAttributes)) {
            for (DealSortAttribute attribute : sortAttributes) {
                if (attribute.isSelected) {
                    filterView.setDefaultSortIconUrl(attribute.icon);
                    selectedSortValue = attribute.value;
                }
            }
        }

    }

    /**
     * Rebuilds the list as the header row plus one type 16 row whose data is the given kind:
     * showEmpty passes 0 and showError passes 1.
     */
    public void showFooterState(int type) {
        dealsAdapter.clearAll();
        resetDealList();
        dealsAdapter.removeLoaderItem();
        DealMainData mainData = new DealMainData<>();
        mainData.type = 16;
        mainData.data = type;
        dealsAdapter.addItem(mainData);
        dealsAdapter.notifyDataSetChanged();
        // The retry subscription is created once per adapter and kept alive, so repeated footer
        // states do not stack retry handlers.
        if (footerSubscription == null || footerSubscription.isUnsubscribed()) {
            // A retry click deselects the tags, hides the proxy tags and filter bar, resets the
            // list to header plus loader, and reloads the landing.
            footerSubscription = dealsAdapter.retryClicks().subscribe(retry -> {
                proxyTagLayout.setVisibility(View.INVISIBLE);
                ViewUtils.hide(filterView);
                tagsAdapter.selectedPosition = -1;
                tagsAdapter.notifyDataSetChanged();
                dealsAdapter.clearAll();
                resetDealList();
                getDealPresenter().reloadLanding();
            }, throwable -> {
            });
            subscriptions.add(footerSubscription);
        }
    }

    private boolean isLandingLayoutType() {
        return layoutType == LAYOUT_TYPE_LANDING;
    }

    /**
     * The loader is removed and the per-tag filters are cleared before any rows are added.
     * layoutType is set from the model first, so the later branches, toMainDataList and pagination
     * all use the new mode. A null model leaves a single type 14 row.
     */
    public void bindLandingModel(DealMainLandingModel model) {
        super.showAnimatedData(model);
        dealsAdapter.removeLoaderItem();
        dealsAdapter.notifyDataSetChanged();
        filtersByLink.clear();
        if (model != null) {
            layoutType = model.dealMainLandingLayoutType;
            ((DealMainLandingViewState) getViewState()).setLanding(model);
            // Deal type rows, each of type 4, are added in both modes, ahead of banners, tags or
            // generic lists.
            if (!StringUtils.isEmptyList(model.dealTypes)) {
                for (DealMainLandingModel.DealType type : model.dealTypes) {
                    DealMainData dealMainData = new DealMainData<>();
                    dealMainData.type = 4;
                    dealMainData.data = type;
                    dealsAdapter.addItem(dealMainData);
                }
            }
            if (!isLandingLayoutType()) {
                if (!StringUtils.isEmptyArray(model.banners)) {
                    DealMainData banners = new DealMainData<>();
                    banners.type = 5;
                    banners.data = model.banners;
                    dealsAdapter.addItem(banners);
                }
                // The first tag is preselected in both the adapter and the model, and each tag
                // link gets a fresh DealFilter2.
                tagsAdapter.selectedPosition = 0;
                if (!StringUtils.isEmptyArray(model.tags)) {
                    model.tags[0].isSelected = true;
                    DealMainData tagsModel = new DealMainData<>();
                    tagsModel.type = 6;
                    tagsModel.data = model.tags;
                    dealsAdapter.addItem(tagsModel);
                    dealsAdapter.notifyDataSetChanged();
                    for (DealMainLandingModel.Tags tag : model.tags) {
                        filtersByLink.put(tag.link, new DealFilter2());
                    }
                    selectedTagLink = model.tags[0].link;
                    StatusMessage tagMessage = new StatusMessage(0, selectedTagLink);
                    // Emitting the first tag drives loadTagDeals' subscriber, which requests page
                    // 0 for that tag by the same path as a user tap.
                    tagsAdapter.tagSubject.onNext(tagMessage);
                    tagsView.setTags(Arrays.asList(model.tags), tagsAdapter);
                }

            } else {
                // Generic lists are shown inline, then other deals are fetched from offset 0;
                // their header row waits for the first non-empty appendDeals. Without other deals,
                // the counters are zeroed, and showLoadMoreItem adds nothing because the mode is
                // landing.
                addGenericLists(model.dealsList);
                otherDealsAdded = false;
                if (model.otherDeals != null) {
                    otherDealsData = new DealMainData<>();
                    otherDealsData.data = model.otherDeals.title;
                    otherDealsData.type = 12;
                    otherDealsData.source = source;
                    otherDealsLink = model.otherDeals.link;
                    getDealPresenter().fetchDeals(otherDealsLink, 0);
                } else {
                    totalCount = 0;
                    currentOffset = 0;
                    dealsAdapter.removeLoadMoreItem();
                    showLoadMoreItem();
                }
            }

            // Shows the intro dialog only while the stored "user_landed" string is still "false"
            // (its default) and the model has a code; the flag is set to "true" first, so the
            // dialog appears once.
            if (PreferenceStore.getInstance().getString("user_landed", String.valueOf(Boolean.FALSE))
                    .equals(String.valueOf(Boolean.FALSE)) && !TextUtils.isEmpty(model.code))
                if (!TextUtils.isEmpty(model.code)) {
                    PreferenceStore.getInstance().putString("user_landed", String.valueOf(Boolean.TRUE));
                    DealsFTUEDialog.newInstance(model.code, model.codeDesc).show(getFragmentManager(), "DealsMainFTUEDialog");
                }
        } else {
            DealMainData cData = new DealMainData<>();
            cData.type = 14;
            dealsAdapter.addItem(cData);
            dealsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null array adds nothing. A list with micro banners becomes a type 18 row with separator 1,
     * and any other list becomes a type 10 row.
     */
    private void addGenericLists(DealGenericList[] genericLists) {
        for (int i = 0; genericLists != null && i < genericLists.length; i++) {
            DealMainData genericData = new DealMainData<>();
            if (!StringUtils.isEmptyArray(genericLists[i].microBanners)) {
                genericData.type = 18;
                genericData.data = genericLists[i].microBanners;
                genericData.separatorType = 1;
            } else {
                genericData.type = 10;
                genericData.data = genericLists[i];
            }
            genericData.source = source;
            dealsAdapter.addItem(genericData);
        }
    }

    /**
     * True when either visible end is at or past the tags row position; if getTagsPosition returns
     * -1, any visible position counts.
     */
    private boolean isLastItemVisible(LinearLayoutManager layoutManager) {
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();
        if (firstIndex != RecyclerView.NO_POSITION && lastIndex != RecyclerView.NO_POSITION) {
            return firstIndex >= dealsAdapter.getTagsPosition() || lastIndex >= dealsAdapter.getTagsPosition();
        } else if (firstIndex != RecyclerView.NO_POSITION) {
            return firstIndex >= dealsAdapter.getTagsPosition();
        } else if (lastIndex != RecyclerView.NO_POSITION) {
            return lastIndex >= dealsAdapter.getTagsPosition();
        }
        return false;
    }

    @Override
    public void showDeals(final DealGenericList genericList) {
        if (genericList != null && !StringUtils.isEmptyArray(genericList.data)) {
            totalCount = genericList.count;
            currentOffset = genericList.offset + genericList.data.length;
            ArrayList<DealMainData<?>> tagList = toMainDataList(genericList.data);
            setupFilterSortListeners(genericList);
            dealsAdapter.removeLoaderItem();
            dealsAdapter.addItems(tagList);
            if (currentOffset < totalCount) dealsAdapter.addLoadMoreItem();
            else {
                dealsAdapter.removeLoadMoreItem();
                if (currentOffset > 0) dealsAdapter.addEndItem();
            }
            if (genericList.data.length <= 3) {
                hasSmallList = true;
                if (sortFilterEnabled && isLastItemVisible((LinearLayoutManager) recyclerView.getLayoutManager()))
                    updateFilterVisibility();
            } else {
                hasSmallList = false;
                ViewUtils.hide(filterView);
            }
            dealsAdapter.notifyDataSetChanged();
            trackDealListCount(genericList.data.length, selectedTagLink);
        } else {
            // On an empty page with a list object, sort and filter are still wired so the user can
            // change them; the list shows a type 14 row, and paging is zeroed.
            if (genericList != null) {
                setupFilterSortListeners(genericList);
                hasSmallList = true;
            } else {
                hasSmallList = false;
                ViewUtils.hide(filterView);
            }
            totalCount = 0;
            currentOffset = 0;
            dealsAdapter.removeLoaderItem();
            DealMainData emptyData = new DealMainData<>();
            emptyData.type = 14;
            dealsAdapter.addItem(emptyData);
            dealsAdapter.notifyDataSetChanged();
            trackDealListCount(0, selectedTagLink);
        }
    }

    /**
     * Requires sorting and filter data plus loaded filter items. Each call adds two throttled
     * click subscriptions that capture this response's sorting and deal type.
     */
    private void setupFilterSortListeners(final DealGenericList list) {
        if (list.sorting != null && list.filter != null && !StringUtils.isEmptyList(filterItems)) {
            sortFilterEnabled = true;
            subscriptions.add(ViewObservables.throttledClicks(filterView.sortLayout).subscribe(aVoid -> showSortSheet(list.sorting, list.dealType)));
            subscriptions.add(ViewObservables.throttledClicks(filterView.filterLayout).subscribe(aVoid -> showFilterSheet(list.dealType)));
        }
    }

    @Override
    public void appendDeals(DealGenericList genericList) {
        if (genericList != null && !StringUtils.isEmptyArray(genericList.data)) {
            if (isLandingLayoutType() && !otherDealsAdded && otherDealsData != null) {
                dealsAdapter.addItem(otherDealsData);
                otherDealsAdded = true;
            }
            totalCount = genericList.count;
            currentOffset = genericList.offset + genericList.data.length;
            ArrayList<DealMainData<?>> tagList = toMainDataList(genericList.data);
            // remove footer state
            dealsAdapter.removeLoadMoreItem();
            dealsAdapter.addItems(tagList);
            dealsAdapter.addLoadMoreItem();
            dealsAdapter.notifyDataSetChanged();
            trackDealListCount(genericList.data.length, selectedTagLink);
        } else {
            totalCount = 0;
            currentOffset = 0;
            dealsAdapter.removeLoadMoreItem();
            showLoadMoreItem();
            trackDealListCount(0, selectedTagLink);
        }
    }

    @android.support.annotation.NonNull
    @Override
    public DealMainLandingPresenter createPresenter() {
        DealMainLandingPresenter presenter = new DealMainLandingPresenter();
        presenter.setMaxCacheAge(60L);
        return presenter;
    }

    @android.support.annotation.NonNull
    @Override
    public ViewState createViewState() {
        return new DealMainLandingViewState();
    }

    @Override
    public void onRetry() {
        getDealPresenter().retryLoad();
    }

    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return recyclerView;
    }

    @Override
    public View getErrorView() {
        return getEmptyView();
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        dealsAdapter.removeLoaderItem();
        showFooterState(1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears existing items so that only this fragment's menu is shown.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.tz_menu_deals_landing, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both handled items still fall through to the super call for the return value.
        if (id == R.id.deal_purchased_offer) {
            trackPurchasedClick();
            startActivity(new Intent(getActivity(), DealPurchasedOffersActivity.class));
        } else if (id == R.id.deal_help_center)
            DeepLinkRouter.resolveUrlIntent("exampleapp://app.example/customersupport/landing?orderType=31").performAction(getContext());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The purchased-offers item uses a custom action view, and Android does not route taps on
        // such views to onOptionsItemSelected, so the view gets its own click listener.
        LinearLayout myOffersLayout = (LinearLayout) menu.findItem(R.id.deal_purchased_offer).getActionView();
        myOffersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackPurchasedClick();
                DealMainLandingFragment.this.startActivity(new Intent(DealMainLandingFragment.this.getActivity(), DealPurchasedOffersActivity.class));
            }
        });

    }

    @android.support.annotation.NonNull
    public DealMainLandingPresenter getDealPresenter() {
        // Casts the base presenter; createPresenter always builds this type.
        return (DealMainLandingPresenter) super.getPresenter();
    }

    private void clearMenu(Menu menu) {
        int size = menu.size();
        if (size != 0) for (int i = size - 1; i >= 0; i--) menu.removeItem(i);
    }

    @Override
    public void showLoading() {
        setState(4);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    private void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0F);
            actionBar.setTitle("All Offers.One App");
        }
    }

    private void trackDealListCount(int count, String tagLink) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // Sends the page's card count as a string, together with the current tag link; in landing
        // mode this is whatever tag link was last set.
        eventBuilder.setCategory("deal").setAction(R.string.tz_deal_list_count)
                .setScreen("screen_deal_landing").setSource("landing").setValue(count + "").setLink(tagLink);
        ClickEvents.send(eventBuilder);
    }

    private void trackScreenView() {
        ClickEvents.EventBuilder clickBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickBuilder.setCategory("deal").setScreen("deals");
        ClickEvents.send(clickBuilder);
    }

    private void trackPurchasedClick() {
        ClickEvents.EventBuilder clickBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        clickBuilder.setCategory("deal").setAction(R.string.tz_deal_purchased_deal_icon).setScreen("deals");
        ClickEvents.send(clickBuilder);
    }

    private void animateFilterView(boolean toShow) {
        filterView.animate().alpha(toShow ? 1.0F : 0.0F).
                translationY(toShow ? 0.0F : filterView.getHeight());
    }

    @Override
    public void onSortValueSelected(String sort) {
        if (selectedFilter != null) {
            selectedFilter.sortValue = sort;
            currentOffset = 0;
            totalCount = 0;
            dealsAdapter.clearDeals();
            dealsAdapter.addLoaderItem();

            int num = dealsAdapter.getTagsPosition();
            if (num != -1) {
                recyclerView.getLayoutManager().scrollToPosition(num);
            }
            dealsAdapter.notifyDataSetChanged();
            getDealPresenter().loadDeals(selectedTagLink, 0);

            try {
                // The sort value is parsed as an index into sortAttributes; for example, "2" picks
                // the third attribute's icon. A non-numeric or out-of-range value is logged and
                // the icon stays unchanged.
                String icon = sortAttributes.get(Integer.parseInt(sort)).icon;
                filterView.setDefaultSortIconUrl(icon);
            } catch (Exception e) {
                Logger.logError(TAG, e);
            }
        }
    }

    @Override
    public void onDealsLoaded(List<DealValueChange> filters) {
        if (selectedFilter != null && selectedFilter.filters != null) {
            selectedFilter.filters.clear();
            selectedFilter.filters.addAll(filters);
            currentOffset = 0;
            totalCount = 0;
            dealsAdapter.clearDeals();
            dealsAdapter.addLoaderItem();
            int num = dealsAdapter.getTagsPosition();
            if (num != -1) {
                recyclerView.getLayoutManager().scrollToPosition(num);
            }
            dealsAdapter.notifyDataSetChanged();
            getDealPresenter().loadDeals(selectedTagLink, 0);
            if (!StringUtils.isEmptyList(filters))
                filterView.hideFilterTick();
            else filterView.showFilterTick();
        }
    }

    @Override
    public void setOldFilterRequired(HashMap<String, Integer> filterSelections) {
        this.filterSelections = filterSelections;
    }


}
