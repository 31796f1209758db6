/*
 * Shows a paged, swipe-to-refresh list of news items of one content type, taken from the fragment
 * arguments, with an optional horizontal strip of video subcategory tabs. reloadItems picks a
 * first load: video subcategories, then the selected tab's items; items for a tag id; or the
 * latest items. Each result goes through showTaggedItems, which replaces the list and sets both
 * paging cursors. Debounced downward scrolls drive checkLoadMore, which requests older pages,
 * while pull-to-refresh requests newer ones. The shared canLoadMore flag, maxScrollPosition and
 * the two PagingCursor objects decide when requests go out and what they send, and every Rx
 * subscription is collected in one composite that onDestroy disposes.
 */
package com.zalreto.news.fragments;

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
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.carousel.CustomLinearLayoutManager;
import com.zalreto.newfeed.data.NewsCategory;
import com.zalreto.news.GrayLineDividerDecoration;
import com.zalreto.news.adapters.NewsAdapter;
import com.zalreto.news.adapters.SubCategoryAdapter;
import com.zalreto.news.models.NewsPage;
import com.zalreto.news.models.PagingCursor;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ItemListFragment extends BaseFragment {
    public static final String contentTypeKey = "ct";
    public static final String sourceKey = "source";
    private static final String articleIdKey = "article_id";
    private static final String idKey = "id";
    /**
     * Direction codes sent in the "dir" parameter and used to choose a cursor; updateCursors also
     * accepts 2, which showTaggedItems passes to update both cursors at once.
     */
    private static final int directionForward = 1;
    private static final int directionBackward = 0;
    private static final int contentTypeVideo = 9;
    private static final int contentTypePhoto = 59;
    private static final String pageKey = "pg";
    private static final String timestampKey = "timestamp";
    private static final String directionKey = "dir";
    private static final String categoryIdKey = "vc";
    private static final String tagIdKey = "tid";
    protected static final String TAG = ItemListFragment.class.getName();
    /**
     * Collects every subscription the fragment opens, so that onDestroy can dispose of them
     * together.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * These three are rewritten on each checkLoadMore call and only read there.
     */
    int itemsPerPage;
    int childCount;
    int firstVisibleItem;
    /**
     * Holds only the latest-items request from loadItemsFromId(-1), so a tab switch can cancel it
     * before it overwrites the newly chosen category.
     */
    private Subscription pendingSubscription;
    private NewsAdapter newsAdapter;
    private RecyclerView newsList;
    private JhampakView loader;
    /**
     * Forward holds the newest page's position for pull-to-refresh, backward the position for
     * loading older pages; both are created in onCreate and never set to null.
     */
    private PagingCursor forwardCursor;
    private PagingCursor backwardCursor;
    private CustomLinearLayoutManager newsLayoutManager;
    /**
     * The current subscription to the debounced scroll stream; resetAndRefresh replaces it and
     * cancelPendingLoad or an empty older page ends it.
     */
    private Subscription loadSubscription;
    private ErrorView errorView;
    private View reloadView;
    /**
     * Highest value of firstVisibleItem recorded by checkLoadMore since the last reset;
     * cancelPendingLoad sets it back to 0.
     */
    private int maxScrollPosition = 0;
    /**
     * Shared paging flag: checkLoadMore, fetchPage, showItems, showTaggedItems, onPageError and
     * cancelPendingLoad all read or write it, and a forward fetch goes out only while it is false.
     */
    private boolean canLoadMore = true;
    private int prefetchThreshold = 3;
    private int selectedCategoryId = 0;
    private SubCategoryAdapter subCategoryAdapter;
    private List<NewsCategory> subCategories;
    private RecyclerView subCategoriesRecycler;
    private LinearLayoutManager subCategoryLayoutManager;
    private View subCategoryView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Pull-to-refresh asks for newer items; fetchPage turns the spinner off again without a
     * request when canLoadMore is true.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshLayout.setRefreshing(true);
            fetchPage(directionForward);
        }
    };
    /**
     * Running sum of the sub category strip's scroll deltas, used by centerSubCategoryTab to work
     * out how far to scroll.
     */
    private Point scrollOffset;
    private Observable<Void> scrollObservable;
    // flash bar area
    private View flashView;
    /**
     * Passes the fragment's visibility to NewsAdapter; setUserVisibleHint pushes true or false
     * into it.
     */
    private rx.subjects.PublishSubject<Boolean> visibilitySubject;
    private TextView emptyText;
    private View emptyStateView;

    /**
     * Builds a fragment with no id argument, for the latest-items listing or a listing filled from
     * the video subcategories.
     */
    public static ItemListFragment newInstance(int contentType, String source) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putInt(contentTypeKey, contentType);
        args.putString(sourceKey, source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id stored here is later sent as the tag id by loadTaggedItems and as the category
     * parameter by fetchPage when the source does not match "news_listing".
     */
    public static ItemListFragment newInstance(int contentType, String articleId, String source) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putInt(contentTypeKey, contentType);
        args.putString(idKey, articleId);
        args.putString(sourceKey, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        forwardCursor = new PagingCursor();
        backwardCursor = new PagingCursor();
        visibilitySubject = rx.subjects.PublishSubject.create();
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view looked up below must be in news_list_fragment, since none of the lookups are
        // null-checked before use.
        View view = inflater.inflate(com.zalreto.directtalk.R.layout.news_list_fragment, container, false);
        subCategoryAdapter = new SubCategoryAdapter(getActivity());
        scrollOffset = new Point();
        subCategoryLayoutManager = new LinearLayoutManager(getActivity());
        subCategoryLayoutManager.b(LinearLayoutManager.HORIZONTAL);
        subCategoriesRecycler = (RecyclerView) view.findViewById(com.zalreto.directtalk.R.id.tags_recycler);
        subCategoriesRecycler.setLayoutManager(subCategoryLayoutManager);
        subCategoriesRecycler.setAdapter(subCategoryAdapter);

        // empty state view
        emptyStateView = view.findViewById(com.zalreto.directtalk.R.id.empty_state_view);
        emptyText = (TextView) view.findViewById(com.zalreto.directtalk.R.id.empty_state_text);

        // Subscribed before the news adapter exists; its handler only runs after a tab is chosen,
        // by which point onCreateView has finished.
        subscribeSubCategories();

        // Adds every horizontal and vertical delta to scrollOffset, so scrollOffset.x follows how
        // far the tab strip has scrolled since the view was created.
        subCategoriesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset.offset(dx, dy);
            }
        });

        subCategoryView = view.findViewById(com.zalreto.directtalk.R.id.sub_category);
        flashView = view.findViewById(com.zalreto.directtalk.R.id.flash_view);
        // The flag defaults to true, so the flash bar is shown only after "flash_bar_shown" has
        // been stored as false, and only for content type 0 from a source that "news_listing"
        // contains.
        boolean isFlashBarShown = Preferences.getInstance().getBoolean("flash_bar_shown", true);
        int contentTypeArg = getArguments().getInt(contentTypeKey);
        String sourceArg = getArguments().getString(sourceKey);
        if (!isFlashBarShown && contentTypeArg == 0 &&
                "news_listing".contains(sourceArg)) {
            flashView.setVisibility(View.VISIBLE);
            subscriptions.add(RxViews.clicks(flashView)
                    .subscribe(this::onFlashDismissClick));
        } else {
            flashView.setVisibility(View.GONE);
        }
        refreshLayout = (SwipeRefreshLayout) view.findViewById(com.zalreto.directtalk.R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeColors(getContext().getResources().getColor(com.zalreto.directtalk.R.color.purple));
        newsList = (RecyclerView) view.findViewById(com.zalreto.directtalk.R.id.news_list);
        loader = (JhampakView) view.findViewById(com.zalreto.directtalk.R.id.jhampak_loader);
        errorView = (ErrorView) view.findViewById(com.zalreto.directtalk.R.id.error_message);
        // The retry text sits inside the error view, and a click reruns the whole first load
        // through reloadItems.
        reloadView = errorView.findViewById(com.zalreto.directtalk.R.id.on_error_reload_text);
        subscriptions.add(RxViews.clicks(reloadView).subscribe(this::onRetryClick));
        // The adapter gets the visibility subject, so it receives every value setUserVisibleHint
        // pushes from here on.
        newsAdapter = new NewsAdapter(getActivity(), contentTypeArg, visibilitySubject);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The screen height in pixels is handed to CustomLinearLayoutManager.
        int height = metrics.heightPixels;
        newsLayoutManager = new CustomLinearLayoutManager(getActivity(), height);
        newsList.setHasFixedSize(true);
        newsList.setLayoutManager(newsLayoutManager);
        newsList.addItemDecoration(new GrayLineDividerDecoration(getActivity(), com.zalreto.directtalk.R.drawable.gray_line_divider));
        newsList.setAdapter(newsAdapter);

        // emits when the news list is scrolled down
        scrollObservable = Observable.create((Observable.OnSubscribe<Void>) subscriber -> {
            newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward moves of more than 10 pixels count, and debounce emits once
                    // scrolling has been quiet for 200 ms, so a long fling yields a single
                    // checkLoadMore.
                    if (dy > 10) {
                        subscriber.onNext(null);
                    }
                }
            });
        }).debounce(200, TimeUnit.MILLISECONDS);
        // The loader stays up until showNewsList, showError or showEmptyState replaces it with a
        // result.
        showLoader();
        reloadItems();

        return view;
    }

    private void onFlashDismissClick(Void ignored) {
        dismissFlashBar();
    }

    private void onRetryClick(Void aVoid) {
        reloadItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is created in onCreateView, so it can still be null if onStart comes before
        // a view exists.
        if (newsAdapter != null)
            newsAdapter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.zalreto.utilities.Logger.log(TAG, "on STOP called");
        if (newsAdapter != null) {
            newsAdapter.stop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback can arrive before onCreate has created visibilitySubject, hence the null
        // checks.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            com.zalreto.utilities.Logger.log(TAG, "frag visible to user");
            if (visibilitySubject != null) {
                visibilitySubject.onNext(true);
            }
        } else {
            com.zalreto.utilities.Logger.log(TAG, "frag not visible to user");
            if (visibilitySubject != null) {
                visibilitySubject.onNext(false);
            }
        }
    }

    /**
     * Starts over: both cursors go back to page 1, the scroll stream is resubscribed with paging
     * flags cleared, and the first request is picked by content type and source.
     */
    public void reloadItems() {
        errorView.setVisibility(View.GONE);
        //reset cursors

        backwardCursor.page = 1;
        forwardCursor.page = 1;

        // Resubscribing here, during onCreateView, means loadSubscription is set before showItems
        // can reach its unsubscribe call.
        resetAndRefresh();
        int contentType = getArguments().getInt(contentTypeKey);
        // Video content loads its subcategory tabs first; showSubCategories then loads the
        // selected tab's items.
        if (contentType == contentTypeVideo) {
            subCategoryView.setVisibility(View.VISIBLE);
            emptyText.setText(getString(com.zalreto.directtalk.R.string.empty_video));
            loadVideoSubCategories();
        } else {
            if (contentType == contentTypePhoto)
                emptyText.setText(getString(com.zalreto.directtalk.R.string.empty_photo));
            else
                emptyText.setText(getString(com.zalreto.directtalk.R.string.empty_news));
            subCategoryView.setVisibility(View.GONE);
            String source = getArguments().getString(sourceKey);
            // The test is true when the source is a substring of "news_listing"; any other source
            // is treated as a tag listing keyed by the id argument.
            if (!"news_listing".contains(source)) {
                loadTaggedItems();
            } else {
                loadItemsFromId(-1);
            }
        }
    }

    private void subscribeSubCategories() {

        // The -1 check below filters out positions with no tab; only real tab indexes trigger a
        // reload.
        Subscription rxSubscription = subCategoryAdapter.selectedPositions.a(AndroidSchedulers.mainThread()).d(rx.schedulers.Schedulers.io())
                .b(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer != -1) {
                            // The strip is centred on the tapped tab after a 100 ms delay, while
                            // the list is reset right away.
                            scheduleScrollTo(integer);
                            cancelPendingLoad();
                            showLoader();
                            errorView.setVisibility(View.GONE);
                            //reset cursors

                            backwardCursor.page = 1;
                            forwardCursor.page = 1;
                            // A latest-items reply still in flight would otherwise land after the
                            // switch and replace the new category's items.
                            if (pendingSubscription != null && !pendingSubscription.isUnsubscribed()) {
                                pendingSubscription.unsubscribe();
                            }
                            newsAdapter.clear();
                            // Requires that showSubCategories has already stored the list, and
                            // that the emitted position is a valid index into it.
                            selectedCategoryId = subCategories.get(integer).id;
                            loadItemsFromId(selectedCategoryId);
                            // Runs after the load starts, resetting maxScrollPosition to 0 and
                            // canLoadMore to false again and resubscribing the scroll stream for
                            // the new list.
                            resetAndRefresh();
                        }
                    }
                });
        subscriptions.add(rxSubscription);
    }

    @android.support.annotation.WorkerThread
    private void scheduleScrollTo(int position) {
        // The 100 ms delay gives the strip time to lay out before centerSubCategoryTab measures
        // the child.
        new Handler().postDelayed(() -> centerSubCategoryTab(position), 100);
    }

    private void centerSubCategoryTab(int position) {
        // getChildAt indexes the views currently attached to the strip; when it returns null, no
        // scrolling happens.
        View v = subCategoriesRecycler.getChildAt(position);
        if (v != null) {
            // Example: strip width 1080 and tab width 200 give centerOffset 440; with
            // scrollOffset.x 300 the target is 740, and a tab at x 900 makes the strip scroll by
            // 160 over 100 ms.
            int centerOffset = subCategoriesRecycler.getWidth() / 2 - v.getWidth() / 2;
            int nodeX = scrollOffset.x + centerOffset;
            int childX = (int) v.getX();
            com.zalreto.utilities.Logger.log(TAG, nodeX + " " + childX + " " + centerOffset);
            subCategoriesRecycler.smoothScrollBy(childX - nodeX, 100);
        }
    }

    /**
     * Load the list of items related to a particular id
     */
    private void loadTaggedItems() {
        int contentType = getArguments().getInt(contentTypeKey);
        String id = getArguments().getString(idKey);
        Map<String, String> params = new HashMap<>();
        params.put(tagIdKey, id);
        // Sends the content type plus a "tid" map; success goes to showTaggedItems and failure to
        // the error view.
        Subscription rxSubscription = RxUtils.applySchedulers(ZalretoApplication.getInstance().getNetworkManager().getNewsApi().getTaggedItems(contentType,
                params)).b(this::onNewerItemsLoaded, this::onError);
        subscriptions.add(rxSubscription);
    }

    private void onNewerItemsLoaded(NewsPage[] newsPage) {

        showTaggedItems(newsPage, false);
    }

    final void onError(Throwable error) {
        showError(error);
    }

    /**
     * Fetch the latest and oldest items by id
     */
    private void loadItemsFromId(int categoryId) {
        int contentType = getArguments().getInt(contentTypeKey);
        ApiService apiService = ZalretoApplication.getInstance().getNetworkManager().getNewsApi();
        // A real category id loads that category's items; -1 loads the latest items, the only
        // request kept in pendingSubscription.
        if (categoryId != -1) {
            Map<String, Integer> categoryParam = new HashMap<>();
            categoryParam.put(categoryIdKey, categoryId);
            Subscription rxSubscription = RxUtils.applySchedulers(apiService.getItemsByCategory(contentType, categoryParam)).b(this::onOlderItemsLoaded, this::onFetchError);
            subscriptions.add(rxSubscription);
        } else {
            pendingSubscription = RxUtils.applySchedulers(apiService.getLatestItems(contentType)).b(this::onFetchSuccess, this::onTagError);
            subscriptions.add(pendingSubscription);

        }
    }

    private void onOlderItemsLoaded(NewsPage[] newsPage) {

        showTaggedItems(newsPage, false);
    }

    private void onFetchError(Throwable error) {
        showError(error);
    }

    private void onFetchSuccess(NewsPage[] newsPage) {
        showTaggedItems(newsPage, false);
    }

    private void onTagError(Throwable error) {
        showError(error);
    }

    /**
     * Builds a page request from one cursor. With canLoadMore true, a forward call only stops the
     * refresh spinner; backward calls always proceed. Example: after a reload and its first
     * result, a backward call sends pg 2, dir 0 and the cursor id of the last item shown.
     */
    private void fetchPage(int direction) {
        if (canLoadMore && direction == directionForward) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // Set before the reply, so checkLoadMore cannot pass its second test and send another
        // request until a reply or error changes the flag.
        canLoadMore = true;
        String cursor = "";
        int contentType = getArguments().getInt(contentTypeKey);
        HashMap<String, String> params = new HashMap<>();
        String source = getArguments().getString(sourceKey);
        if (!"news_listing".contains(source)) {
            // Tag listings send their id argument as the category; the listing source sends
            // selectedCategoryId, which stays 0 until a video tab is chosen.
            params.put(categoryIdKey, String.valueOf(getArguments().getString(idKey)));
        } else {
            params.put(categoryIdKey, String.valueOf(selectedCategoryId));
        }
        // The null checks never fail, because onCreate creates both cursors; if direction were
        // neither 0 nor 1, the request would go out with an empty cursor and no page parameters.
        if (direction == directionForward && forwardCursor != null) {
            params.put(pageKey, String.valueOf(forwardCursor.page));
            params.put(timestampKey, String.valueOf(forwardCursor.timestamp));
            params.put(directionKey, String.valueOf(direction));
            cursor = forwardCursor.cursorId;
        } else if (direction == directionBackward && backwardCursor != null) {
            params.put(pageKey, String.valueOf(backwardCursor.page));
            params.put(timestampKey, String.valueOf(backwardCursor.timestamp));
            params.put(directionKey, String.valueOf(direction));
            cursor = backwardCursor.cursorId;
        }
        Subscription rxSubscription = RxUtils.applySchedulers(ZalretoApplication.getInstance().getNetworkManager().getNewsApi().getPage
                (contentType, cursor, params))
                .b(newsPage -> onPageFetched(direction, newsPage), this::onPageError);
        subscriptions.add(rxSubscription);

    }

    private void onPageFetched(int direction, NewsPage[] newsPage) {
        showItems(newsPage, direction);
    }

    /**
     * Clearing canLoadMore lets pull-to-refresh proceed, and lets a later qualifying scroll pass
     * checkLoadMore's second test and try again.
     */
    private void onPageError(Throwable error) {
        Logger.log(TAG, "Error in pagedata fetched");
        newsAdapter.stopLoadingMore();
        refreshLayout.setRefreshing(false);
        canLoadMore = false;
    }

    private void showItems(NewsPage[] items, int direction) {
        refreshLayout.setRefreshing(false);
        // An empty newer page changes nothing else; an empty older page ends the scroll stream and
        // the adapter's loading row, so no more older pages are requested until a reset.
        if (items == null || items.length == 0) {
            Logger.log(TAG, "Page data is null or 0");
            if (direction == directionBackward) {
                if (!loadSubscription.isUnsubscribed())
                    loadSubscription.unsubscribe();
                newsAdapter.stopLoadingMore();
                canLoadMore = false;
            }
        } else {
            //update cursors
            updateCursors(items, direction);

            // direction = 0 , implies scrolling to bottom of the list. Load older stories
            // load newer stories otherwise
            if (direction == directionForward) {
                newsAdapter.addNewerItems(Arrays.asList(items));
            } else {
                newsAdapter.addOlderItems(Arrays.asList(items));
            }
            // Reports how many items this page added.
            trackPagination(items.length);
        }
    }

    /**
     * Forward copies page, timestamp and cursor id from the first item. Backward takes timestamp
     * and cursor id from the last item but counts its page up by one rather than reading it from
     * the reply. Callers pass only non-empty arrays, since items[0] is read unconditionally.
     */
    private void updateCursors(NewsPage[] items, int direction) {
        if (direction == directionForward) {
            NewsPage.NewsPageMeta firstMeta = items[0].getMeta();
            forwardCursor.page = items[0].page;
            forwardCursor.timestamp = firstMeta.timestamp;
            forwardCursor.cursorId = firstMeta.cursorId;
        } else if (direction == directionBackward) {
            NewsPage.NewsPageMeta lastMeta = items[items.length - 1].getMeta();
            backwardCursor.page = backwardCursor.page + 1;
            backwardCursor.timestamp = lastMeta.timestamp;
            backwardCursor.cursorId = lastMeta.cursorId;
        } else {
            //non paginated data: update both cursors
            NewsPage.NewsPageMeta firstMeta = items[0].getMeta();
            // Code 2 comes from full replacements in showTaggedItems: newest position from the
            // first item, next older position from the last item, with backward page going from 1
            // to 2 after a reload.
            forwardCursor.page = items[0].page;
            forwardCursor.timestamp = firstMeta.timestamp;
            forwardCursor.cursorId = firstMeta.cursorId;

            NewsPage.NewsPageMeta lastMeta = items[items.length - 1].getMeta();
            backwardCursor.page = backwardCursor.page + 1;
            backwardCursor.timestamp = lastMeta.timestamp;
            backwardCursor.cursorId = lastMeta.cursorId;
        }
    }

    /**
     * Also resets maxScrollPosition to 0 and canLoadMore to false through cancelPendingLoad, then
     * subscribes the scroll stream again.
     */
    private void resetAndRefresh() {
        cancelPendingLoad();
        loadSubscription = scrollObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onScrolledToEnd);
        subscriptions.add(loadSubscription);
    }

    private void onScrolledToEnd(Void ignored) {
        checkLoadMore();
    }

    /**
     * Paging guard in two steps. First, when the first visible item moves past the furthest
     * position seen so far, that position is recorded and canLoadMore is cleared. Second, while
     * canLoadMore is false and itemsPerPage - childCount <= firstVisibleItem + prefetchThreshold,
     * canLoadMore is set back to true and older items are requested. For example, with
     * firstVisibleItem 8, childCount 5, itemsPerPage 20 and threshold 3, the test is 15 <= 11, so no
     * fetch is sent. Setting canLoadMore to true here keeps further scroll events from sending a
     * second request until the reply arrives or fails.
     */
    private void checkLoadMore() {
        childCount = newsList.getChildCount();
        firstVisibleItem = newsLayoutManager.S();
        itemsPerPage = newsLayoutManager.r();
        if (canLoadMore && firstVisibleItem >= maxScrollPosition + 1) {
            canLoadMore = false;
            maxScrollPosition = firstVisibleItem;
        }
        if (!canLoadMore && itemsPerPage - childCount <= firstVisibleItem + prefetchThreshold) {
            canLoadMore = true;
            fetchPage(directionBackward);
        }
    }

    /**
     * Replaces the whole list with a first result, or shows the empty state when there is none.
     */
    private void showTaggedItems(NewsPage[] items, boolean hasOnlySource) {
        refreshLayout.setRefreshing(false);

        if (items == null || items.length == 0) {
            showEmptyState();
        } else {
            items[0].getMeta();
            //update cursor
            updateCursors(items, 2);

            showNewsList();
            newsAdapter.setItems(Arrays.asList(items));

            // List-view analytics go out only for tag listings, the sources that "news_listing"
            // does not contain.
            if (!"news_listing".contains(getArguments().getString(sourceKey))) {
                trackListView();
            }

            // Jumps back to the top after 100 ms on the main thread, once the adapter has taken
            // the new items.
            Observable.just(0).delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::scrollNewsTo);
            // A result with fewer than 4 items would probably not fill the screen to scroll, so
            // the next older page is asked for straight away, with canLoadMore set first as
            // checkLoadMore does.
            if (items.length < 4) {
                canLoadMore = true;
                fetchPage(directionBackward);
            }
        }
    }

    private void scrollNewsTo(Integer integer) {
        newsList.scrollToPosition(integer);
    }

    // Video specific methods

    private void loadVideoSubCategories() {
        showLoader();
        Subscription rxSubscription = RxUtils.applySchedulers(ZalretoApplication.getInstance().getNetworkManager().getNewsApi()
                .getVideoSubCategories()).b(this::onSubCategoriesReceived, this::onSubCategoryError);
        subscriptions.add(rxSubscription);
    }

    private void onSubCategoryError(Throwable error) {
        showError(error);
    }

    /**
     * The raw list is passed on as List<NewsCategory> without a check on its element type.
     */
    private void onSubCategoriesReceived(List list) {
        showSubCategories(list);
    }

    private void showSubCategories(List<NewsCategory> items) {
        // No tabs means no category to load, so this shows the error view rather than the empty
        // state.
        if (items == null || items.size() == 0) {
            showError(new Throwable("Empty or null video subcategory"));
        } else {
            subCategories = items;
            subCategoryAdapter.setItems(items);
            // Set selected tab
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected == 1) {
                    selectedCategoryId = items.get(i).id;
                    loadItemsFromId(selectedCategoryId);
                    trackVideoTabClick(items.get(i).name);
                    return;
                }
            }
            selectedCategoryId = items.get(0).id;
            loadItemsFromId(selectedCategoryId);
        }
    }

    private void showNewsList() {
        loader.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
    }

    private void showLoader() {
        loader.setVisibility(View.VISIBLE);
        loader.start();
        refreshLayout.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);

    }

    /**
     * Hides the loader, list and empty state, and turns the spinner off even if a refresh was
     * running.
     */
    private void showError(Throwable error) {
        refreshLayout.setRefreshing(false);
        loader.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
        Logger.log(TAG, error.getMessage());
        // IOExceptions set error type 1 on the error view; anything else sets type 0.
        if (error instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
    }

    private void showEmptyState() {
        emptyStateView.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        loader.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Storing true keeps the bar hidden in later onCreateView calls; the broadcast uses
     * "com.zalreto.news.FlashBroadcastReceiver" as its action.
     */
    private void dismissFlashBar() {
        flashView.setVisibility(View.GONE);
        Preferences.getInstance().putBoolean("flash_bar_shown", true);
        Intent intent = new Intent("com.zalreto.news.FlashBroadcastReceiver");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Stops scroll-driven paging and clears the paging state, so a new scroll stream starts with
     * maxScrollPosition 0 and canLoadMore false.
     */
    private void cancelPendingLoad() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed())
            loadSubscription.unsubscribe();
        maxScrollPosition = 0;
        canLoadMore = false;
    }

    /**
     * Sends only when AppUtils.isAnalyticsEnabled() is true; the label is the content type, or -1
     * if the argument is missing, and the value is the page's item count.
     */
    private void trackPagination(int items) {
        if (AppUtils.isAnalyticsEnabled()) {
            int contentType = getArguments().getInt(contentTypeKey, -1);
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("news").setAction(com.zalreto.directtalk.R.string.news_story_pagination)
                    .setLabel(String.valueOf(contentType)).setValue(String.valueOf(items));
            Analytics.track(builder);
        }
    }

    /**
     * The label is the content type and the value is the source argument; no analytics-enabled
     * check is made here.
     */
    private void trackListView() {
        int contentType = getArguments().getInt(contentTypeKey, -1);
        String source = getArguments().getString(sourceKey);
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news").setAction(com.zalreto.directtalk.R.string.news_list_view_shown)
                .setLabel(String.valueOf(contentType)).setValue(source);
        Analytics.track(builder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of everything in the composite, including the scroll stream and any requests
        // still in flight, before the adapter is released.
        NetworkUtils.unsubscribe(subscriptions);
        if (newsAdapter != null) {
            newsAdapter.release();
        }
    }

    /**
     * Can be called before the view exists, in which case nothing happens.
     */
    public void hideFlashBar() {
        if (flashView != null) {
            flashView.setVisibility(View.GONE);
        }
    }

    /*
     * Track the video tab clicks
     * */
    private void trackVideoTabClick(String groupName) {
        // Records the name of the tab that showSubCategories found marked as selected.
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news").setAction(com.zalreto.directtalk.R.string.video_tab_click).setValue(groupName);
        Analytics.track(builder);
    }
}
