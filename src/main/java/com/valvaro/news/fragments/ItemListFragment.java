/*
 * Shows one news category as a scrollable list that is fetched in pages, with pull-to-refresh for
 * newer items and scroll-triggered loading for older ones. The Video category first loads its
 * sub-category tabs, then loads the feed for the default tab or the tapped tab. After every
 * successful fetch, forwardPageState and backwardPageState hold the newest and oldest loaded
 * edges, and the next request is built from them. Ads are fetched alongside the first feed load;
 * an ad that arrives before any items exist is held until attachPendingAds runs. Every Rx
 * subscription goes into one composite that is disposed in onDestroy.
 */
package com.valvaro.news.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.ThemeUtils;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.valvaro.news.CustomLinearLayoutManager;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.adapter.NewsAdapter;
import com.valvaro.news.adapter.TagsAdapter;
import com.valvaro.news.di.NewsService;
import com.valvaro.news.model.BaseResponse;
import com.valvaro.news.model.RecordInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.core.DividerDecoration;
import modularity.core.NewsCategory;

/**
 * All view, adapter and subscription fields are created in onCreate and onCreateView, so the other
 * methods assume onCreateView has run before they touch views.
 */
public class ItemListFragment extends BaseFragment {
    public static final String HOME_SOURCE = "Home";
    public static final String CATEGORY_ID_KEY = "ct";
    public static final String VIEW_TYPE_KEY = "vt";
    public static final String LIST_VIEW_TYPE_KEY = "listViewType";
    public static final String SOURCE_KEY = "source";
    public static final String VIEW_TYPE_ARG_KEY = "view_type";
    public static final int DEFAULT_VALUE = 0;
    public static final String PAGE_KEY = "pg";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String DIRECTION_KEY = "dir";
    private static final String ID_KEY = "id";
    private static final String REFRESH_CAT_ID_KEY = "refresh_cat_id";
    private static final int REFRESH_DIRECTION = 1;
    private static final int VIDEO_CATEGORY_ID = 9;
    private static final int PHOTO_CATEGORY_ID = 59;
    private static final int SHORT_DELAY_MS = 100;
    private static final int NO_OFFSET = 0;
    private static final String CATEGORY_KEY = "vc";
    private static final String TAG_ID_KEY = "tid";
    private static final int GRID_VIEW_TYPE = 4;
    protected static final String TAG = ItemListFragment.class.getSimpleName();

    RecyclerView newsList;
    SwipeRefreshLayout swipeRefresh;
    private ErrorView errorView;
    private View errorReloadText;
    private JhampakView loader;
    NewsAdapter newsAdapter;
    /**
     * Edge used for pull-to-refresh: page number, timestamp and story id taken from the first item
     * of the latest newer-side response.
     */
    private RecordInfo forwardPageState;
    /**
     * Edge used for scroll pagination: page number incremented on each older-side response, with
     * the timestamp and story id of the last item received.
     */
    private RecordInfo backwardPageState;
    private TagsAdapter tagsAdapter;
    private LinearLayoutManager tagsLayoutManager;
    /**
     * Running total of the tag strip's scroll distance, kept by the listener added in
     * onCreateView; scrollToTab reads its x value to compute how far to scroll.
     */
    Point scrollOffset;
    RecyclerView tagsRecycler;
    private View subCategoryView;
    private View flashView;
    private CustomLinearLayoutManager primaryLayoutManager;
    private CustomLinearLayoutManager secondaryLayoutManager;
    private List<NewsCategory> categories;
    private TextView emptyStateText;
    private View emptyStateView;
    /**
     * Holds the persisted request count that loadFeed sends as reqc; it changes only when category
     * 0 is loaded, and otherwise keeps its earlier value or 0.
     */
    private int horoscopeRequestCount = 0;
    /**
     * Last visible adapter position recorded by checkBottomScroll; cancelListSubscription resets
     * it to 0 whenever the scroll trigger is re-subscribed.
     */
    private int lastLoadedPosition = 0;
    /**
     * Gate shared by checkBottomScroll, requestPage and the page handlers: it is cleared when a
     * new position is reached or loading ends, and set again just before an older page is
     * requested.
     */
    boolean canLoadMore = true;
    //number of item left to trigger prefetch
    private int prefetchDistance = 3;
    /**
     * Sub-category id of the selected video tab, sent as the vc parameter on main-feed pagination;
     * it stays 0 for categories without tabs.
     */
    private int selectedCategoryId = 0;
    private EventBus eventBus;
    /**
     * Subscription to scrollTrigger; each call to subscribeScrollTrigger replaces it, and
     * handlePageData unsubscribes it once no older pages remain.
     */
    private Subscription listSubscription;
    /**
     * Most recent feed or page request, kept so that a tab switch can cancel it before loading the
     * new tab.
     */
    private Subscription pageRequest;
    CompositeSubscription subscriptions;
    /**
     * Passed to the adapter and fed from setUserVisibleHint with true or false whenever pager
     * visibility changes.
     */
    private rx.subjects.PublishSubject<Boolean> visibleToUserSubject;
    /**
     * Passed to the adapter; each Boolean it emits enables or disables the pull-to-refresh gesture
     * through observeSwipeEnabled.
     */
    private rx.subjects.PublishSubject<Boolean> swipeEnabledSubject;
    /**
     * Set by the event bus when a flash subscription update arrives; onResume consumes it by
     * removing the flash item once.
     */
    boolean pendingFlashUpdate;
    /**
     * Built in onCreateView and re-subscribed by subscribeScrollTrigger; each subscription
     * registers its own scroll listener on newsList.
     */
    private Observable<Void> scrollTrigger;

    /**
     * Stores the category's id, view type and list view type, the source and the refresh category
     * id; loadFeed compares that refresh id with the category id to decide whether to send a
     * stored article id.
     */
    public static ItemListFragment newInstance(NewsCategory category, String source,
                                               String refreshCategoryId) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();

        args.putInt(CATEGORY_ID_KEY, category.id);
        args.putInt(VIEW_TYPE_KEY, category.viewType);
        args.putInt(LIST_VIEW_TYPE_KEY, category.listViewType);
        args.putString(SOURCE_KEY, source);
        args.putString(REFRESH_CAT_ID_KEY, refreshCategoryId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores a tag id and a string view type instead of the integer view types, so viewType and
     * listLayoutType fall back to DEFAULT_VALUE 0, and loadAdsDispatch then requests no ads
     * because it needs viewType above 0.
     */
    public static ItemListFragment newInstance(int categoryId, String tagId, String viewType,
                                               String source) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();

        args.putInt(CATEGORY_ID_KEY, categoryId);
        args.putString(ID_KEY, tagId);
        args.putString(VIEW_TYPE_ARG_KEY, viewType);
        args.putString(SOURCE_KEY, source);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        forwardPageState = new RecordInfo();
        backwardPageState = new RecordInfo();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        visibleToUserSubject = rx.subjects.PublishSubject.create();
        swipeEnabledSubject = rx.subjects.PublishSubject.create();
        pendingFlashUpdate = false;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.tz_news_list_fragment, container, false);
        tagsAdapter = new TagsAdapter(getActivity());
        scrollOffset = new Point();
        tagsLayoutManager = new LinearLayoutManager(getActivity());
        tagsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecycler = (RecyclerView) root.findViewById(R.id.tags_recycler);
        tagsRecycler.setLayoutManager(tagsLayoutManager);
        tagsRecycler.setAdapter(tagsAdapter);
        emptyStateView = root.findViewById(R.id.empty_state_view);
        emptyStateText = (TextView) root.findViewById(R.id.empty_state_text);
        observeCategorySelection();
        tagsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset.offset(dx, dy);
            }
        });
        subCategoryView = root.findViewById(R.id.sub_category);
        flashView = root.findViewById(R.id.flash_view);
        PreferenceStore.getInstance().getBoolean("flash_bar_shown", true);
        // viewType and listLayoutType must be read here, before loading starts, because
        // loadAdsDispatch and both ad loaders branch on them.
        final int categoryId = getArguments().getInt(CATEGORY_ID_KEY);
        viewType = getArguments().getInt(VIEW_TYPE_KEY, DEFAULT_VALUE);
        listLayoutType = getArguments().getInt(LIST_VIEW_TYPE_KEY, DEFAULT_VALUE);
        getArguments().getString(SOURCE_KEY);
        flashView.setVisibility(View.GONE);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(refreshListener);
        swipeRefresh.setColorSchemeColors(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        newsList = (RecyclerView) root.findViewById(R.id.news_list);
        loader = (JhampakView) root.findViewById(R.id.jhampak_loader);
        errorView = (ErrorView) root.findViewById(R.id.error_message);
        errorReloadText = errorView.findViewById(R.id.on_error_reload_text);

        // The retry link on the error view reruns the same full load that the first display uses.
        subscriptions.add(ViewObservables.throttledClicks(errorReloadText)
                .subscribe(aVoid -> reloadPage()));

        newsAdapter = new NewsAdapter(getActivity(), categoryId, visibleToUserSubject,
                getActivity().getSupportFragmentManager(), swipeEnabledSubject);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen height in pixels is passed to both custom layout managers.
        final int height = displayMetrics.heightPixels;
        // The primary manager's canScrollVertically() returns true and the secondary one's returns false.
        // checkBottomScroll always reads positions from the primary manager, even when the grid
        // layout uses the secondary.
        primaryLayoutManager = new CustomLinearLayoutManager(getActivity(), height) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        secondaryLayoutManager = new CustomLinearLayoutManager(getActivity(), height) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Grid view type 4 gets the secondary manager, which refuses vertical scrolling; every
        // other view type gets the primary manager.
        if (viewType == GRID_VIEW_TYPE) {
            newsList.setLayoutManager(secondaryLayoutManager);
        } else {
            newsList.setLayoutManager(primaryLayoutManager);
        }
        newsList.setHasFixedSize(false);
        newsList.addItemDecoration(
                new DividerDecoration(getActivity(), R.drawable.tz_gray_line_divider));
        newsList.setAdapter(newsAdapter);

        // emits whenever the news list is scrolled down noticeably
        scrollTrigger = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                @SuppressWarnings("unchecked") Subscriber<? super Void> downstream =
                        (Subscriber<? super Void>) o;
                newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Only downward moves of more than 10 pixels count; the debounce then
                        // emits one event once scrolling has been quiet for 200 ms, so a fling
                        // leads to a single bottom check.
                        if (dy > 10) {
                            downstream.onNext(null);
                        }
                    }
                });
            }
        }).debounce(200L, TimeUnit.MILLISECONDS);

        // The loader is shown before reloadPage runs; reloadPage subscribes the scroll trigger, so
        // scrollTrigger must already be built at this point.
        showLoading();
        reloadPage();
        observeSwipeEnabled();
        subscribeToEvents();
        return root;
    }

    /**
     * Only a true value is recorded; a false value leaves any pending flag unchanged. The flash
     * item is removed later, in onResume.
     */
    private void subscribeToEvents() {
        eventBus.subscribe(EventKeys.FLASH_SUBSCRIPTION_UPDATED,
                rx.observers.Subscribers.create((Boolean flashUpdated) -> {
                    if (flashUpdated) {
                        pendingFlashUpdate = true;
                    }
                }, throwable -> Logger.log(TAG, throwable)));
    }

    /**
     * On a pull, requestPage(REFRESH_DIRECTION) either asks for newer items or, when canLoadMore
     * is true, only stops the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefresh.setRefreshing(true);
                    requestPage(REFRESH_DIRECTION);
                }
            };

    @Override
    public void onResume() {
        super.onResume();

        // A flash update received while the fragment was in the background is applied when it
        // resumes, and the flag is cleared so it runs once.
        if (pendingFlashUpdate) {
            newsAdapter.removeFlash();
            pendingFlashUpdate = false;
        }
    }

    /**
     * Reads the stored count and increments it only while it is below 4, so the stored value stops
     * at 4. For example, a stored 3 becomes 4 and is saved, and a later call with 4 stored leaves
     * it at 4.
     */
    private void incrementHoroscopeCount() {
        horoscopeRequestCount =
                PreferenceStore.getInstance().getInt("request_count_for_horoscope", 0);
        if (horoscopeRequestCount < 4) {
            ++horoscopeRequestCount;
            PreferenceStore.getInstance().putInt("request_count_for_horoscope",
                    horoscopeRequestCount);
        }
    }

    /**
     * Relays each value from the adapter to the SwipeRefreshLayout on the main thread; errors are
     * only logged.
     */
    private void observeSwipeEnabled() {
        Subscription observeSwipeEnabledSubscription = swipeEnabledSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            swipeRefresh.setEnabled(true);
                        } else {
                            swipeRefresh.setEnabled(false);
                        }
                    }
                });
        subscriptions.add(observeSwipeEnabledSubscription);
    }

    /**
     * Integer view type from the arguments; GRID_VIEW_TYPE selects the grid layout manager and
     * grid ads, any other value above 0 selects list ads, and 0 or less loads no ads.
     */
    private int viewType;
    /**
     * List view type from the arguments; it chooses the list ad space and is passed to insertAd.
     */
    int listLayoutType;

    @Override
    public void onStart() {
        super.onStart();
        // The adapter exists only after onCreateView, so banner calls are skipped when there is no
        // adapter.
        if (newsAdapter != null) {
            newsAdapter.resumeBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(TAG, "on STOP called");
        if (newsAdapter != null) {
            newsAdapter.pauseBanner();
        }
    }

    /*
    A fragment is visible to the user once it is the current displayed fragment of a viewpager,
    or if the fragment is displayed outside a view pager
    */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility hints can arrive before onCreate has created the subject, hence the null
        // checks before emitting.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Logger.log(TAG, "frag visible to user");
            if (visibleToUserSubject != null) {
                visibleToUserSubject.onNext(true);
            }
        } else {
            Logger.log(TAG, "frag not visible to user");
            if (visibleToUserSubject != null) {
                visibleToUserSubject.onNext(false);
            }
        }
    }

    /**
     * Callable from outside the fragment; it does nothing when the view has not been created yet.
     */
    public void hideFlashSubscriptionItem() {
        if (newsAdapter != null) {
            newsAdapter.removeFlash();
        }
    }

    /**
     * Resets both page edges to page 1 and resubscribes the scroll trigger, which also resets
     * lastLoadedPosition and canLoadMore, before starting a fresh load.
     */
    public void reloadPage() {
        errorView.setVisibility(View.GONE);
        backwardPageState.page = 1;
        forwardPageState.page = 1;

        subscribeScrollTrigger();
        final int categoryId = getArguments().getInt(CATEGORY_ID_KEY);
        // The Video category shows the tab strip and loads its sub-categories first; loadFeed runs
        // only after showCategories picks a tab.
        if (categoryId == VIDEO_CATEGORY_ID) {
            subCategoryView.setVisibility(View.VISIBLE);
            emptyStateText.setText(getString(R.string.tz_empty_video));
            loadVideoCategories();
        } else {
            if (categoryId == PHOTO_CATEGORY_ID) {
                emptyStateText.setText(getString(R.string.tz_empty_photo));
            } else {
                emptyStateText.setText(getString(R.string.tz_empty_news));
            }
            subCategoryView.setVisibility(View.GONE);
            // When the source argument is contained in the literal news_listing, the main category
            // feed loads through loadFeed(-1); otherwise the tag-based feed loads with the tag id
            // argument.
            if (!"news_listing".contains(getArguments().getString(SOURCE_KEY))) {
                loadVideoCategoryFeed();
            } else {
                loadFeed(-1);
            }
        }
    }

    /**
     * Handles taps from the tag strip; an index of -1 is ignored.
     */
    private void observeCategorySelection() {
        Subscription subscription = tagsAdapter.clickSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer categoryIndex) {
                        // Page edges and pagination state are reset and the adapter is cleared
                        // before the new tab's feed is requested, so older edges never mix with
                        // the new tab.
                        if (categoryIndex != -1) {
                            scrollToTab(categoryIndex);
                            cancelListSubscription();
                            showLoading();
                            errorView.setVisibility(View.GONE);
                            backwardPageState.page = 1;
                            forwardPageState.page = 1;

                            // An in-flight feed or page request is dropped so its late response
                            // cannot replace the new category's items.
                            if (pageRequest != null && !pageRequest.isUnsubscribed()) {
                                pageRequest.unsubscribe();
                            }

                            newsAdapter.clear();
                            // categories is assigned together with the adapter's list in
                            // showCategories, so an index that comes from the strip points into
                            // the same list.
                            selectedCategoryId = categories.get(categoryIndex).id;
                            loadFeed(selectedCategoryId);

                            // Resubscribing after loadFeed sets lastLoadedPosition back to 0 and
                            // canLoadMore to false for the new tab.
                            subscribeScrollTrigger();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @android.support.annotation.UiThread
    private void scrollToTab(int categoryIndex) {
        Handler handler = new Handler();
        // centres the selected tab in the tags list
        handler.postDelayed(() -> {
            View childAt = tagsRecycler.getChildAt(categoryIndex);
            if (childAt != null) {
                // For example, a strip 1000 px wide, a child 200 px wide and scrollOffset.x 300
                // give centerOffset 400 and targetX 700; a child at x 900 leads to
                // smoothScrollBy(200, 100).
                int centerOffset = tagsRecycler.getWidth() / 2 - childAt.getWidth() / 2;
                int targetX = scrollOffset.x + centerOffset;
                int childX = (int) childAt.getX();
                Logger.log(TAG, targetX + " " + childX + " " + centerOffset);
                tagsRecycler.smoothScrollBy(childX - targetX, 100);
            }
        }, 100L);
    }

    /**
     * Loads the feed for the tag id stored in the arguments, passed as tid, and renders it the
     * same way as a first feed load.
     */
    private void loadVideoCategoryFeed() {
        final int categoryId = getArguments().getInt(CATEGORY_ID_KEY);
        final String id = getArguments().getString(ID_KEY);
        Map<String, String> params = new HashMap<>();
        params.put(TAG_ID_KEY, id);
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().getArticles(categoryId, params))
                .subscribe(data -> handleFeedData(data, false), throwable -> showError(throwable));
        subscriptions.add(subscription);
    }

    /**
     * Any subCategoryId other than -1 requests that sub-category with only the vc parameter; -1
     * requests the main feed with reqc and, when it applies, articleId.
     */
    private void loadFeed(int subCategoryId) {
        int newsCategoryId = getArguments().getInt(CATEGORY_ID_KEY);
        // Category id 0 updates the persisted request count before reqc is built, so the request
        // sends the new value.
        if (newsCategoryId == 0) {
            incrementHoroscopeCount();
        }
        NewsService newsService = NewsApplication.getInstance().component().newsService();
        // Ads are requested at the same time as the feed; whichever arrives first is handled by
        // the pending-ad logic in the ad loaders and attachPendingAds.
        loadAdsDispatch();

        Map<String, String> feedParams = new HashMap<>();
        feedParams.put("reqc", String.valueOf(horoscopeRequestCount));
        // -1 loads the main feed. Any other value loads that video sub-category. Both are
        // tracked in pageRequest so a tab switch can cancel them.
        if (subCategoryId != -1) {
            Map<String, Integer> params = new HashMap<>();
            params.put(CATEGORY_KEY, subCategoryId);
            pageRequest = ObservableSchedulers.applyMainThreadSchedulers(
                    newsService.getNewsForCategory(newsCategoryId, params))
                    .subscribe(data -> handleFeedData(data, false), throwable -> showError(throwable));
            subscriptions.add(pageRequest);
        } else {
            String catId = getArguments().getString(REFRESH_CAT_ID_KEY);
            String refreshArticleId = PreferenceStore.getInstance().getString(
                    "refresh_article_id", "0");
            // The stored refresh article id is sent only when the refresh category argument
            // matches this category, and it is reset to 0 afterwards, so it is sent only once.
            if (catId != null) {
                if (newsCategoryId == Integer.parseInt(catId)) {
                    feedParams.put("articleId", refreshArticleId);
                    PreferenceStore.getInstance()
                            .putString("refresh_article_id", "0");
                }
            }
            pageRequest = ObservableSchedulers.applyMainThreadSchedulers(
                    newsService.getNews(newsCategoryId, feedParams))
                    .subscribe(data -> handleFeedData(data, false), throwable -> showError(throwable));
            subscriptions.add(pageRequest);
        }
    }

    /**
     * REFRESH_DIRECTION fetches items newer than forwardPageState, and NO_OFFSET fetches items
     * older than backwardPageState. A refresh is sent only while canLoadMore is false; when it is
     * true, the pull just dismisses the spinner.
     */
    private void requestPage(int direction) {
        Logger.log(TAG, "exePageRequest direction= " + direction);
        if (direction == REFRESH_DIRECTION && canLoadMore) {
            swipeRefresh.setRefreshing(false);
        } else {
            canLoadMore = true;
            String storyId = "";
            final int newsCategoryId = getArguments().getInt(CATEGORY_ID_KEY);
            Map<String, String> feedParams = new HashMap<>();
            // The vc parameter is the tag id argument for tag-based sources and the selected video
            // sub-category id for news listings.
            if (!"news_listing".contains(getArguments().getString(SOURCE_KEY))) {
                feedParams.put(CATEGORY_KEY, String.valueOf(getArguments().getString(ID_KEY)));
            } else {
                feedParams.put(CATEGORY_KEY, String.valueOf(selectedCategoryId));
            }
            // Each direction sends page, timestamp, direction and story id from its own edge; any
            // other direction sends only vc and an empty story id.
            if (direction == REFRESH_DIRECTION && forwardPageState != null) {
                feedParams.put(PAGE_KEY, String.valueOf(forwardPageState.page));
                feedParams.put(TIMESTAMP_KEY, String.valueOf(forwardPageState.timestamp));
                feedParams.put(DIRECTION_KEY, String.valueOf(direction));
                storyId = forwardPageState.storyId;
            } else if (direction == NO_OFFSET && backwardPageState != null) {
                feedParams.put(PAGE_KEY, String.valueOf(backwardPageState.page));
                feedParams.put(TIMESTAMP_KEY, String.valueOf(backwardPageState.timestamp));
                feedParams.put(DIRECTION_KEY, String.valueOf(direction));
                storyId = backwardPageState.storyId;
            }

            pageRequest = ObservableSchedulers.applyMainThreadSchedulers(
                    NewsApplication.getInstance().component().newsService().getPaginatedNews(newsCategoryId, storyId,
                            feedParams))
                    .subscribe(data -> handlePageData(data, direction), throwable -> {
                        // On failure the footer is removed and canLoadMore is cleared, so the next
                        // bottom check takes the lastLoadedPosition branch before another request
                        // can start.
                        Logger.log(TAG, "Error in pagedata fetched");
                        newsAdapter.removeFooter();
                        swipeRefresh.setRefreshing(false);
                        canLoadMore = false;
                    });
            subscriptions.add(pageRequest);
        }
    }

    /**
     * Newer items are prepended and older ones appended after the matching edge is updated. An
     * empty or null response ends older-side pagination but leaves a refresh without effect.
     */
    private void handlePageData(final BaseResponse[] data, int direction) {
        Logger.log(TAG, "onPageDataFetched= " + (data != null ? data.length : 0)
                + " direction= " + direction);
        swipeRefresh.setRefreshing(false);
        if (data != null && data.length != 0) {
            updatePageState(data, direction);

            if (direction == REFRESH_DIRECTION) {
                newsAdapter.prependItems(Arrays.asList(data));
            } else {
                newsAdapter.appendItems(Arrays.asList(data));
            }
            trackPagination(data.length);
        } else {
            Logger.log(TAG, "Page data is null or 0");
            if (direction == NO_OFFSET) {
                // Stopping the scroll subscription means no more bottom checks run until
                // reloadPage or a tab switch subscribes again.
                if (!listSubscription.isUnsubscribed()) {
                    listSubscription.unsubscribe();
                }
                newsAdapter.removeFooter();
                canLoadMore = false;
            }
        }
    }

    //update the page and time of post
    private void updatePageState(BaseResponse[] data, int direction) {
        // Direction 2, used by handleFeedData, updates both edges at once. For example, a first
        // feed of 10 items sets the forward edge from item 0 and its pageNumber, and moves the
        // backward page from 1 to 2 with the timestamp and id of item 9.
        if (direction == REFRESH_DIRECTION) {
            BaseResponse.Content lastPostedContent =
                    data[0].getContent();
            forwardPageState.page = data[0].pageNumber;
            forwardPageState.timestamp = lastPostedContent.timestamp;
            forwardPageState.storyId = lastPostedContent.id;
        } else if (direction == NO_OFFSET) {
            BaseResponse.Content firstPostedContent =
                    data[data.length - 1].getContent();
            backwardPageState.page = backwardPageState.page + 1;
            backwardPageState.timestamp = firstPostedContent.timestamp;
            backwardPageState.storyId = firstPostedContent.id;
        } else {
            BaseResponse.Content lastPostedContent =
                    data[0].getContent();
            forwardPageState.page = data[0].pageNumber;
            forwardPageState.timestamp = lastPostedContent.timestamp;
            forwardPageState.storyId = lastPostedContent.id;
            BaseResponse.Content firstPostedContent =
                    data[data.length - 1].getContent();
            backwardPageState.page = backwardPageState.page + 1;
            backwardPageState.timestamp = firstPostedContent.timestamp;
            backwardPageState.storyId = firstPostedContent.id;
        }
    }

    /**
     * Cancelling first keeps only one active scroll subscription at a time and resets the
     * pagination counters before the new one starts.
     */
    private void subscribeScrollTrigger() {
        cancelListSubscription();
        listSubscription = scrollTrigger
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> checkBottomScroll());

        subscriptions.add(listSubscription);
    }

    /**
     * Positions always come from the primary layout manager, as the note in onCreateView explains.
     * The first block clears canLoadMore whenever scrolling passes lastLoadedPosition.
     */
    final void checkBottomScroll() {
        Logger.log(TAG, "fetchListenBottomScroll ");
        childCount = newsList.getChildCount();
        lastVisiblePosition = primaryLayoutManager.findLastVisibleItemPosition();
        itemThreshold = primaryLayoutManager.getItemCount();
        if (canLoadMore) {
            // For example, with lastLoadedPosition 0 and lastVisiblePosition 5, 5 >= 1 holds, so
            // canLoadMore is cleared and 5 is recorded; with 20 items the gap is 14, so no request
            // is made until the end comes closer.
            if (lastVisiblePosition >= lastLoadedPosition + 1) {
                canLoadMore = false;
                lastLoadedPosition = lastVisiblePosition;
            }
        }

        // Fires when at most prefetchDistance items remain after the last visible position. For
        // example, with lastVisiblePosition 20, itemThreshold 23 and prefetchDistance 3, 2 <= 3
        // holds and a page is requested.
        // requested. canLoadMore is set back to true first so requestPage takes its load branch.
        if (!canLoadMore && (itemThreshold - 1 - lastVisiblePosition <=
                prefetchDistance)) {
            canLoadMore = true;
            //request more page data, from backward page state
            requestPage(NO_OFFSET);
        }
    }

    /**
     * Scratch values written by checkBottomScroll on each run: visible child count, last visible
     * position and adapter item count.
     */
    int childCount, lastVisiblePosition, itemThreshold;

    /**
     * isRefresh is not read; every successful first load replaces the adapter items, updates both
     * edges and scrolls back to the top.
     */
    private void handleFeedData(final BaseResponse[] data, boolean isRefresh) {
        swipeRefresh.setRefreshing(false);
        //when data is not null and not empty
        if (data != null && data.length != 0) {
            data[0].getContent();
            updatePageState(data, 2);
            showList();

            newsAdapter.setItems(Arrays.asList(data));
            if ("news_listing"
                    .contains(getArguments().getString(SOURCE_KEY))) {
                trackListViewShown();
            }

            // After a 100 ms delay the list is scrolled to position 0 and any ad that arrived
            // before the items is attached, so both happen after setItems has filled the adapter.
            Observable.just(0).delay(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(position -> {
                        newsList.scrollToPosition(position);
                        attachPendingAds();
                    });
            // A first page with fewer than 4 items probably cannot fill the screen enough to
            // trigger scroll paging, so the next older page is requested right away.
            if (data.length < 4) {
                canLoadMore = true;
                requestPage(NO_OFFSET);
            }
        } else { //when data is empty
            showEmpty();
        }
    }

    /**
     * Shows the loader while the tab list loads; an empty or failed result goes to the error view,
     * not to the empty state.
     */
    private void loadVideoCategories() {
        showLoading();
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().getVideoCategories())
                .subscribe(videoCategories -> showCategories(videoCategories), throwable -> showError(throwable));
        subscriptions.add(subscription);
    }

    /**
     * The tab with defaultValue 1 is loaded first and its click is tracked; if no tab is marked,
     * the first tab loads and no click event is sent.
     */
    private void showCategories(List<NewsCategory> videoCategories) {
        if (videoCategories == null || videoCategories.size() == 0) {
            Throwable t = new Throwable("Empty or null video subcategory");
            showError(t);
        } else {
            categories = videoCategories;
            tagsAdapter.setCategories(videoCategories);
            for (int i = 0; i < videoCategories.size(); i++) {
                if (videoCategories.get(i).defaultValue == 1) {
                    selectedCategoryId = videoCategories.get(i).id;
                    loadFeed(selectedCategoryId);
                    trackVideoTabClick(videoCategories.get(i).name);
                    return;
                }
            }
            selectedCategoryId = videoCategories.get(0).id;
            loadFeed(selectedCategoryId);
        }
    }

    /**
     * Grid ad data is applied directly when the adapter already has items; otherwise it is kept in
     * pendingAdRequest for attachPendingAds.
     */
    private void loadAds() {
        Subscription tailItemAdSubscription =
                DfpAdHelper.getAdRequestData("6")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(requestData -> {
                            if (requestData != null) {
                                if (!StringUtils.isNullOrEmpty(newsAdapter)
                                        && newsAdapter.getItemCount() > 0) {
                                    newsAdapter.setAdRequestData(requestData);
                                } else {
                                    pendingAdRequest = requestData;
                                }
                            }
                        }, throwable -> Logger.log(TAG, throwable.getMessage()));
        subscriptions.add(tailItemAdSubscription);
    }

    /**
     * The ad space id depends on listLayoutType: 2 gives 8, 3 gives 9 and any other value gives 5.
     * A template ad that arrives before the list has items is kept in pendingNativeAd.
     */
    private void loadListAd() {
        // the ad space depends on the list layout type
        String storyHeaderId = "5";
        if (listLayoutType == 2) {
            storyHeaderId = "8";
        } else if (listLayoutType == 3) {
            storyHeaderId = "9";
        }
        Logger.log(TAG, "adSpaceId = " + storyHeaderId);
        final Subscription storyHeaderAdsSubscription =
                DfpAdHelper.loadTemplateAd(storyHeaderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(nativeCustomTemplateAd -> {
                            if (!StringUtils.isNullOrEmpty(nativeCustomTemplateAd)) {
                                if (!StringUtils.isNullOrEmpty(newsAdapter)
                                        && newsAdapter.getItemCount() > 0) {
                                    newsAdapter.insertAd(nativeCustomTemplateAd, listLayoutType);
                                } else {
                                    pendingNativeAd = nativeCustomTemplateAd;
                                }
                            }
                        }, throwable -> Logger.log(TAG, throwable.getMessage()));
        subscriptions.add(storyHeaderAdsSubscription);
    }

    /**
     * The grid view type loads grid ad data, any other positive view type loads a list template
     * ad, and 0 or less loads nothing.
     */
    private void loadAdsDispatch() {
        if (viewType > NO_OFFSET) {
            Logger.log(TAG, "fetchDfpAd listViewType= " + listLayoutType);
            if (viewType == GRID_VIEW_TYPE) {
                loadAds();
            } else {
                loadListAd();
            }
        }
    }

    /**
     * Ads that arrived while the adapter had no items; attachPendingAds applies the one that
     * matches the current view type.
     */
    NativeCustomTemplateAd pendingNativeAd;
    AdRequestData pendingAdRequest;

    /**
     * Called after the first page is shown; it does nothing when the matching pending ad has not
     * arrived yet.
     */
    final void attachPendingAds() {
        if (viewType == GRID_VIEW_TYPE) {
            if (pendingAdRequest != null) {
                newsAdapter.setAdRequestData(pendingAdRequest);
            }
        } else {
            if (pendingNativeAd != null) {
                newsAdapter.insertAd(pendingNativeAd, listLayoutType);
            }
        }
    }

    /**
     * The list, loader, empty state and error view are switched by showList, showLoading,
     * showError and showEmpty; showError and showEmpty also stop the refresh spinner, and
     * showLoading and showList leave the error view as it is.
     */
    private void showList() {
        loader.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
    }

    private void showLoading() {
        loader.setVisibility(View.VISIBLE);
        loader.startLoading();
        swipeRefresh.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
    }

    private void showError(Throwable throwable) {
        swipeRefresh.setRefreshing(false);
        loader.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
        Logger.log(TAG, throwable.getMessage());
        // An IOException selects the network error type and any other failure the generic one.
        if (throwable instanceof IOException) {
            errorView.setErrorType(ErrorView.TYPE_NETWORK);
        } else {
            errorView.setErrorType(ErrorView.TYPE_GENERIC);
        }
    }

    /**
     * Used when the first load returns null or no items; the text shown is the one reloadPage set
     * for video, photo or news.
     */
    private void showEmpty() {
        emptyStateView.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
        loader.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Safe to call before the view exists, since flashView is null until onCreateView runs.
     */
    public void hideFlashFTUE() {
        if (flashView != null) {
            flashView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bar, stores flash_bar_shown as true and sends a broadcast with the action
     * FlashBroadcastReceiver.
     */
    private void hideFlashBar() {
        flashView.setVisibility(View.GONE);
        PreferenceStore.getInstance().putBoolean("flash_bar_shown", true);
        Intent intent = new Intent("FlashBroadcastReceiver");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Besides stopping the scroll subscription, this resets lastLoadedPosition to 0 and
     * canLoadMore to false, so pagination starts again from the top.
     */
    private void cancelListSubscription() {
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
        }
        lastLoadedPosition = 0;
        canLoadMore = false;
    }

    /**
     * Sent only when AppUtils.isMobileEndsWith4Check returns true; the label is the category id,
     * or -1 when it is absent, and the value is the number of items received.
     */
    private void trackPagination(int count) {
        if (AppUtils.isMobileEndsWith4Check()) {
            int categoryId = getArguments().getInt(CATEGORY_ID_KEY, -1);
            ClickEvents.EventBuilder builder =
                    new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder.setCategory("news").setAction(R.string.tz_news_story_pagination)
                    .setLabel(String.valueOf(categoryId))
                    .setValue(String.valueOf(count));
            ClickEvents.send(builder);
        }
    }

    /**
     * The event is built every time but sent only when AppUtils.isMobileEndsWith4 returns true;
     * the value is the string view type argument.
     */
    private void trackListViewShown() {
        int categoryId = getArguments().getInt(CATEGORY_ID_KEY, -1);
        String source = getArguments().getString(SOURCE_KEY);
        String viewType = getArguments().getString(VIEW_TYPE_ARG_KEY);
        ClickEvents.EventBuilder builder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("news").setAction(R.string.tz_news_list_view_shown)
                .setLabel(String.valueOf(categoryId))
                .setValue(viewType).setSource(source);
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.send(builder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every feed, page, ad, click and swipe subscription was added to this composite, so
        // disposing it here stops their callbacks after the fragment is gone.
        NetworkModule.disposeSubscription(subscriptions);
        if (newsAdapter != null) {
            newsAdapter.destroy();
        }
    }

    /**
     * Called only for the tab marked as default in showCategories, with that tab's name as the
     * value.
     */
    private void trackVideoTabClick(String category) {
        ClickEvents.EventBuilder builder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("news").setAction(R.string.tz_video_tab_click).setValue(category);
        ClickEvents.send(builder);
    }
}
