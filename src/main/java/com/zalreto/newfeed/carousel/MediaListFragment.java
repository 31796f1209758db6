/*
 * Shows one category's media articles in a RecyclerView. It loads a first batch when the view is
 * created, then adds articles above or below as the user scrolls. onCreateView builds the views,
 * starts the initial fetch and wires two debounced scroll streams that call checkTopLoad and
 * checkBottomLoad. Each check may request more articles from ApiService, and every result goes to
 * both the adapter and the ScrollTracker so the two hold the same items. When a start article id
 * is set, the initial request loads around that article and the list then scrolls to it;
 * pendingArticleId, taken from clicked items and kept in saved state, lets a recreated view reopen
 * at the last clicked article.
 */
package com.zalreto.newfeed.carousel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.ScrollTracker;
import com.zalreto.newfeed.carousel.adapter.MediaAdapter;
import com.zalreto.newfeed.carousel.adapter.MediaEvent;
import com.zalreto.newfeed.data.MediaContent;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.view.JhampakView;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MediaListFragment extends BaseFragment {

    private static final String KEY_CATEGORY_ID = "category_id";

    private static final String KEY_ARTICLE_ID = "article_id";

    private static final String TAG = MediaListFragment.class.getName();

    private RecyclerView recyclerView;

    private JhampakView loaderView;

    private CustomLinearLayoutManager layoutManager;

    private MediaAdapter adapter;

    /**
     * Kept so that a null bottom response can end the bottom scroll stream for good.
     */
    private Subscription bottomSubscription;

    /**
     * True from the start of a bottom request until its success or error callback runs, so
     * checkBottomLoad never starts a second bottom request meanwhile.
     */
    private boolean bottomLoading;

    private Subscription topSubscription;

    /**
     * Article to reopen at, where 0 means none. Each item event sets it, instance state saves it,
     * and the initial scroll clears it once it has been looked up.
     */
    private int pendingArticleId = 0;

    private ScrollTracker scrollTracker;

    /**
     * Puts both ids in the arguments. A nonzero articleId makes fetchInitialArticles load the
     * articles around it and scroll to it.
     */
    public static MediaListFragment newInstance(final int categoryId, final int articleId) {
        final WeakReference<MediaListFragment> photoFragment = new WeakReference<>(new MediaListFragment());
        final MediaListFragment fragment = photoFragment.get();
        final Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        args.putInt(KEY_ARTICLE_ID, articleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without an article id, getStartArticleId returns 0 unless a pending id exists, so the
     * initial fetch loads the category's plain first batch.
     */
    public static MediaListFragment newInstance(final int categoryId) {
        MediaListFragment fragment = new MediaListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.media_list_fragment, container, false);

        // The layout manager receives the full display height in pixels, not the container's
        // height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        layoutManager = new CustomLinearLayoutManager(getActivity(), height);
        recyclerView = (RecyclerView) view.findViewById(R.id.media_list);
        loaderView = (JhampakView) view.findViewById(R.id.jhampak_loader);

        // The saved id is used only when the arguments carry no article id. At this point the
        // field is still 0, so getStartArticleId reflects the arguments alone. After a successful
        // initial scroll the argument is removed, which lets a later recreation fall back to this
        // saved value.
        if (getStartArticleId() == 0 && savedInstanceState != null && savedInstanceState.containsKey(KEY_ARTICLE_ID))
            pendingArticleId = savedInstanceState.getInt(KEY_ARTICLE_ID);

        adapter = new MediaAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Built after the layout manager exists, since the tracker takes both the list and its
        // manager.
        scrollTracker = new ScrollTracker(recyclerView, layoutManager);

        // onMediaEvent and onMediaError are passed as the two callbacks for the adapter's item
        // events.
        adapter.mediaEvents().a(Schedulers.a()).d(Schedulers.a()).b(
                this::onMediaEvent, MediaListFragment::onMediaError);

        // The loader stays visible until applyInitialArticles gets non-null content or showError
        // hides it.
        showLoader();

        fetchInitialArticles();

        // Each trigger only adds a scroll listener, so nothing reaches checkBottomLoad or
        // checkTopLoad until onScrolled fires.
        setupBottomTrigger();
        setupTopTrigger();

        return view;
    }

    private void onMediaEvent(MediaEvent mediaEvent) {
        logDebug("Media event on next: " + mediaEvent);
        handleItemClick(mediaEvent);
    }

    static void onMediaError(Throwable throwable) {
        logDebug("Media event on error: " + throwable);
        throwable.printStackTrace();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ARTICLE_ID, pendingArticleId);
    }

    public void startTracking() {
        if (scrollTracker != null)
            scrollTracker.start();
    }

    public void stopTracking() {
        if (scrollTracker != null)
            scrollTracker.stop();
    }

    /**
     * Arguments take priority over the pending id. Arguments 0 with pending 42 give 42; arguments
     * 17 give 17 whatever is pending.
     */
    private int getStartArticleId() {
        int articleId = getArguments().getInt(KEY_ARTICLE_ID, 0);
        if (articleId == 0 && pendingArticleId != 0)
            articleId = pendingArticleId;
        return articleId;
    }

    // Scroll events, debounced, that check whether older articles are needed at the top.
    private void setupTopTrigger() {
        // Each subscription adds a listener whose onScrolled pushes one event. debounce(200 ms)
        // passes on only the last event of a burst, so events at 0, 50 and 120 ms yield one check
        // at about 320 ms, delivered on the main thread.
        topSubscription = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                        subscriber.onNext((Void) null);

                        layoutManager.E();

                        layoutManager.S();

                        layoutManager.r();

                    }
                });
            }
        }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopTrigger);
    }

    private void onTopTrigger(Void aVoid) {
        checkTopLoad();
    }

    // Scroll events, debounced, that check whether more articles are needed at the bottom.
    private void setupBottomTrigger() {
        // Same pattern as the top trigger. This subscription is ended in handleBottomList when the
        // server returns null.
        bottomSubscription = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                        subscriber.onNext((Void) null);
                    }
                });
            }
        }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBottomTrigger);
    }

    private void onBottomTrigger(Void aVoid) {
        checkBottomLoad();
    }

    private void checkBottomLoad() {
        // The three layout-manager values are compared as they stand. A fetch happens only when
        // the sum matches, no bottom fetch is running and the adapter has a last article id other
        // than 0.
        int pastVisibleItems = layoutManager.r();
        if (pastVisibleItems + layoutManager.E() == layoutManager.S()) {
            int lastArticleId = adapter.getLastArticleId();

            // Scrolling while a bottom request runs starts no duplicate, because bottomLoading is
            // cleared only in onBottomFetched or onBottomFetchError.
            if (lastArticleId != 0 && !bottomLoading) {
                fetchBottomArticles(lastArticleId);
            }
        }
    }

    /**
     * Asks for more items at the top only when layoutManager.r() returns 0, the adapter has no
     * item at position 0 and getFirstArticleId is nonzero. That first id is sent as the start id.
     */
    private void checkTopLoad() {
        int pastVisibleItems = layoutManager.r();
        if (pastVisibleItems == 0) {
            boolean hasItemAt = adapter.hasItemAt(0);
            if (!hasItemAt) {
                int lastArticleId = adapter.getFirstArticleId();

                if (lastArticleId != 0) {
                    fetchTopArticles(lastArticleId);
                }
            }
        }
    }

    /**
     * Shows the top loading row, then requests articles from startId with 1 as the last argument.
     * Bottom requests pass 0 there, and the initial request around an article passes 2.
     */
    private void fetchTopArticles(int startId) {
        logDebug("Fetching top articles:  " + startId + " category: " + getArguments().getInt(KEY_CATEGORY_ID));
        adapter.showTopLoading();
        ZalretoApplication.getInstance().getComponent().getApiService().getArticles(startId, getArguments()
                .getInt(KEY_CATEGORY_ID), 1).a(NetworkUtils.getTransformer())
                .d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(
                this::onTopFetched, this::onTopFetchError);
    }

    private void onTopFetched(final MediaContent[] mediaData) {
        handleTopList(mediaData);
    }

    final void onTopFetchError(Throwable throwable) {
        showError(throwable);
    }

    private void fetchBottomArticles(int startId) {
        logDebug("Fetching bottom articles:  " + startId + " category: " + getArguments().getInt(KEY_CATEGORY_ID));
        logDebug("Visible: " + layoutManager.r() + " : " + layoutManager
                .t());
        logDebug("Size: " + adapter.getItemCount());

        // Set before the request, so a debounced check that arrives while it runs sees a load in
        // progress.
        bottomLoading = true;
        adapter.showBottomLoading();
        ZalretoApplication.getInstance().getComponent().getApiService().getArticles(startId, getArguments()
                .getInt(KEY_CATEGORY_ID), 0).a(NetworkUtils.getTransformer())
                .d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(
                this::onBottomFetched, this::onBottomFetchError);
    }

    private void onBottomFetched(final MediaContent[] mediaData) {
        // Cleared before the list is handled, so the next scroll check may fetch again.
        bottomLoading = false;
        handleBottomList(mediaData);
    }

    final void onBottomFetchError(Throwable throwable) {
        bottomLoading = false;
        showError(throwable);
    }

    /**
     * A null array unsubscribes the top scroll stream, so no later top loads happen. A non-null
     * array, even an empty one, keeps the stream alive.
     */
    private void handleTopList(final MediaContent[] mediaData) {
        logDebug("top list done :" + getArguments().getInt(KEY_CATEGORY_ID) + " : " + mediaData);
        adapter.hideTopLoading();
        if (mediaData != null) {
            adapter.addToTop(Arrays.asList(mediaData));
            scrollTracker.addToTop(Arrays.asList(mediaData));
        } else {
            topSubscription.unsubscribe();
        }
    }

    private void handleBottomList(final MediaContent[] mediaData) {
        logDebug("bottom list done :" + getArguments().getInt(KEY_CATEGORY_ID) + " : " + mediaData);
        adapter.hideBottomLoading();
        // Adapter and tracker get the same list in the same order so their contents stay in step.
        if (mediaData != null) {
            adapter.addToBottom(Arrays.asList(mediaData));
            scrollTracker.addToBottom(Arrays.asList(mediaData));
        } else {
            bottomSubscription.unsubscribe();
        }
    }

    /**
     * An articleId above 0 requests the articles around it and scrolls there afterwards. A value
     * of 0 or below loads the category's first batch with no scrolling.
     */
    private void fetchInitialArticles() {
        int articleId = getStartArticleId();
        int categoryId = getArguments().getInt(KEY_CATEGORY_ID);

        ApiService apiService = ZalretoApplication.getInstance().getComponent().getApiService();

        if (articleId > 0) {
            logDebug("Fetch both side.");
            RxUtils.prepare(apiService.getArticles(articleId, categoryId, 2)).b(
                    this::onInitialFetchedScroll, this::onInitialFetchError);
        } else {
            logDebug("fetch first 20 article.");
            RxUtils.prepare(apiService.getInitialArticles(categoryId)).b(this::onInitialFetchedPlain,
                    this::onInitialFetchErrorAlt);
        }

    }

    private void onInitialFetchedScroll(MediaContent[] mediaData) {
        applyInitialArticles(mediaData, true);
    }

    private void onInitialFetchError(Throwable throwable) {
        showError(throwable);
    }

    private void onInitialFetchedPlain(MediaContent[] mediaData) {
        applyInitialArticles(mediaData, false);
    }

    private void onInitialFetchErrorAlt(Throwable throwable) {
        showError(throwable);
    }

    /**
     * Hides the loader without showing the list, so a failed initial load leaves both views
     * hidden.
     */
    private void showError(Throwable throwable) {
        loaderView.setVisibility(View.GONE);
        Logger.error(TAG, throwable.getMessage(), throwable);
    }

    private void applyInitialArticles(final MediaContent[] content, boolean scroll) {
        logDebug("init data fetched: " + getArguments().getInt(KEY_CATEGORY_ID) + " : " + content);
        // A null array leaves the loader showing and the list hidden.
        if (content != null) {

            showList();

            adapter.setItems(Arrays.asList(content));
            scrollTracker.setItems(Arrays.asList(content));

            if (scroll) {
                // Looked up before pendingArticleId is cleared, because getStartArticleId may be
                // returning that field.
                final int position = adapter.indexOf(getStartArticleId());

                // Cleared whether or not the article is found in the adapter.
                pendingArticleId = 0;

                logDebug("init fetch done article position will be: " + position);

                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    // scrollToPosition brings the row on screen. scrollToRow then runs on the main
                    // thread 100 ms later and shifts the list by the row's Y offset.
                    Observable.just(position).delay(100, TimeUnit.MILLISECONDS).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(this::scrollToRow, MediaListFragment::logError);
                    // Removing the id stops later getStartArticleId calls from returning it, so
                    // pendingArticleId alone drives later restores.
                    getArguments().remove(KEY_ARTICLE_ID);
                }
            }
        }
    }

    /**
     * Scrolls by the Y of the view that layoutManager.c returns, so a row at y = 240 moves up 240
     * px to the list's top edge.
     */
    private void scrollToRow(Integer integer) {
        View itemView = layoutManager.c(integer);
        recyclerView.scrollBy(0, (int) itemView.getY());
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void handleItemClick(MediaEvent mediaEvent) {
        // Recorded before the switch for every event type, so saved state reopens at this article
        // even for types the switch does not handle.
        pendingArticleId = mediaEvent.content.id;

        switch (mediaEvent.type) {
            case 1:
                AppUtils.Navigator.openArticle(getActivity(), mediaEvent.view, mediaEvent.content.title);
                break;
            case 2:
                AppUtils.openUrl(getActivity(), mediaEvent.content.url, mediaEvent.content.source.name);
                break;
            case 3:
                // Type 3 passes AppUtils.captureView's result for the item view, with the
                // content's categoryId, to openUrl.
                ViewGroup itemView = (ViewGroup) mediaEvent.view;

                AppUtils.openUrl(getActivity(), AppUtils.captureView(itemView),
                        mediaEvent.content.categoryId);
                break;
        }

    }

    private void showList() {
        loaderView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        loaderView.start();
        recyclerView.setVisibility(View.GONE);
    }

    private static void logDebug(Object message) {
        Logger.debug(TAG, message);
    }

}
