/*
 * Shows a vertical list of follow-on videos for one video and pages more in as the user scrolls to
 * the bottom. onCreateView reads the arguments, builds the list and adapter, makes the first
 * request, and then wires up infinite scroll and error retry. Every request and listener
 * subscription goes into one CompositeSubscription, which onDestroy unsubscribes. The shared
 * videos list always ends with a type-1 loading row while more pages may exist. Paging stops once
 * a page comes back empty or fails, which clears hasMoreVideos.
 */
package com.zalreto.news.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.news.activities.NewsVideoPlayerActivity;
import com.zalreto.news.adapters.VideoFeedAdapter;
import com.zalreto.news.models.VideoFeed;
import com.zalreto.news.models.VideoFeed.VideoFeedItem;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NextVideosFragment extends BaseFragment {

    private static final String TAG = NextVideosFragment.class.getName();

    private static final String ARG_VIDEO_CATEGORY = "video_category";

    private static final String ARG_ID = "id";

    private static final String ARG_TIMESTAMP = "timestamp";

    private static final String ARG_CID = "cId";

    private RecyclerView recyclerView;

    private VideoFeedAdapter adapter;

    private ProgressBar progressBar;

    private View overlayView;

    private String videoCategory;

    private String videoId;

    private ApiService videoService;

    private List<VideoFeedItem> videos;

    private LinearLayoutManager layoutManager;

    private View bodyLayout;

    private ErrorView errorView;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final int orientation = LinearLayoutManager.VERTICAL;

    private boolean hasMoreVideos = true;

    private long lastTimestamp = Long.MAX_VALUE;

    /**
     * The same key is used for the first request's timestamp and for each later page's timestamp.
     */
    private final String timestampKey = "timestamp";

    private String timestamp;

    /**
     * Parameters for the first request only; later pages build their own map from the last video
     * in the list.
     */
    private HashMap<String, String> requestParams;

    private String contentId;

    private String pageSource;


    public NextVideosFragment() {
    }

    /**
     * The page source is stored under a literal "page_source" key, and onCreateView reads it back
     * from that same key.
     */
    public static NextVideosFragment newInstance(String videoID, String category, String timestamp, String pageSource, String contentId) {
        NextVideosFragment fragment = new NextVideosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, videoID);
        args.putString(ARG_VIDEO_CATEGORY, category);
        args.putString(ARG_TIMESTAMP, timestamp);
        args.putString("page_source", pageSource);
        args.putString(ARG_CID, contentId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_next_videos, container, false);

        videos = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);

        // If the id is null or empty, fetchVideos makes no request and the progress bar set just
        // above stays visible.
        videoId = getArguments().getString(ARG_ID);
        videoCategory = getArguments().getString(ARG_VIDEO_CATEGORY);
        timestamp = getArguments().getString(ARG_TIMESTAMP);
        contentId = getArguments().getString(ARG_CID);
        // "related" is used when no page source was supplied or it was stored as null.
        pageSource = getArguments().getString("page_source", "related");

        //init request string parameters. timestamp is used for pagination
        requestParams = new HashMap<>();
        requestParams.put(timestampKey, timestamp);

        overlayView = view.findViewById(R.id.overlay_view_next_videos);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_next_videos);
        errorView = (ErrorView) view.findViewById(R.id.error_view_message);
        errorView.errorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        bodyLayout = view.findViewById(R.id.rl_body);
        layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads the same list instance that appendVideos and the placeholder methods
        // change, so each change is followed by notifyDataSetChanged.
        adapter = new VideoFeedAdapter(getActivity(), videos, layoutManager);
        recyclerView.setAdapter(adapter);

        // Each time scrolling comes to rest, the hosting player activity is told that the user
        // interacted.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity) {
                        ((NewsVideoPlayerActivity) getActivity()).onPlayerInteraction();
                    }
                }
            }
        });

        videoService = ZalretoApplication.getInstance().getNetworkProvider().getApiService();
        // The first fetch comes before the scroll subscription, so the list already has content
        // and a trailing placeholder when paging checks begin.
        fetchVideos();
        subscribeInfiniteScroll();
        subscribeErrorRetry();

        return view;
    }

    private void fetchVideos() {
        if (videoId != null && !videoId.isEmpty()) {
            showLoading();
            Logger.log(TAG, "calling next videos feed api");
            // Loads the first page with the id, category and initial timestamp. A non-empty result
            // replaces the loading state with content.
            Subscription subscription = videoService.getNextVideos(videoId, videoCategory, requestParams)
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Subscriber<List<VideoFeedItem>>() {
                        @Override public void onCompleted() {
                        }

                        @Override public void onError(Throwable e) {
                            Logger.log(TAG, "Error getting next videos: " + e.getMessage());
                            showError(e);
                            // Network I/O failures get a different error type from all other
                            // failures, so the error view can tell the two apart.
                            if (e instanceof IOException) {
                                errorView.setErrorType(1);
                            } else {
                                errorView.setErrorType(0);
                            }

                        }

                        @Override public void onNext(List<VideoFeedItem> videoFeedItems) {
                            if (!CollectionUtils.isEmpty(videoFeedItems)) {
                                showContent();
                                Logger.log(TAG, "got next videos response: " + videoFeedItems.size());
                                // The analytics event carries the number of items in this first
                                // response.
                                logEndReached(videoFeedItems.size());
                                appendVideos(videoFeedItems);
                            }
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    private void logEndReached(int count) {
        Logger.log(TAG, "logNewsStoryDetailViewEndReached: ===========>");
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news")
                .setAction(R.string.news_story_detailed_veiw_end_reached)
                .setContentId(contentId)
                .setCount(String.valueOf(count))
                .setVideoId(videoId)
                .setPageSource(pageSource);

        Analytics.track(builder);
    }

    /**
     * Each retry click on the error view runs fetchVideos again with the original request
     * parameters.
     */
    private void subscribeErrorRetry() {
        subscriptions.add(RxViews.retryClicks(errorView)
                .subscribe(this::onRetry));
    }

    private void onRetry(Void aVoid) {
        fetchVideos();
    }

    private void subscribeInfiniteScroll() {
        Logger.log(TAG, "subscribing to infinite scroll");
        // Each scroll callback emits only while hasMoreVideos is true. After showNoMoreVideos,
        // scrolling no longer triggers any checks.
        Observable<Void> scrollObservable = Observable.create((Subscriber<? super Void> subscriber) -> {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (hasMoreVideos) {
                        subscriber.onNext((Void) null);
                    }
                }
            });
        }).debounce(200L, TimeUnit.MILLISECONDS);
        subscriptions.add(scrollObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onScrollTriggered));
    }

    private void onScrollTriggered(Void aVoid) {
        checkEndOfList();
    }

    private void checkEndOfList() {
        Logger.log(TAG, "fetchNextPage called");
        // Two counts are taken from the layout manager, and a page is requested only when they are
        // equal.
        int itemCount = layoutManager.S();
        int lastItem = layoutManager.r() + layoutManager.E();
        Logger.log(TAG, "itemCount: " + itemCount + " lastItem: " + lastItem);

        if (itemCount == lastItem) {
            fetchNextPage();
        }
    }

    private void fetchNextPage() {
        Logger.log(TAG, "getNextPageFromApi called");

        if (videos != null) {
            // appendVideos always adds the type-1 loading row last, so size-2 is the last real
            // video. Its id, category and timestamp point to the next page.
            VideoFeedItem lastVideo = videos.get(videos.size() - 2);

            if (lastVideo != null && lastVideo.videoId != null) {
                String lastVideoId = lastVideo.videoId;
                String category = String.valueOf(lastVideo.category);
                String timestamp = String.valueOf(lastVideo.timestamp);
                HashMap<String, String> params = new HashMap<>();
                params.put(timestampKey, timestamp);

                // A page is requested only when the tail timestamp is strictly lower than the last
                // one used. For example, lastTimestamp starts at Long.MAX_VALUE, so a tail of 500
                // is fetched and stored; another scroll with the same tail (500 < 500 is false) is
                // skipped.
                if (lastVideo.timestamp < lastTimestamp) {
                    lastTimestamp = lastVideo.timestamp;

                    Logger.log(TAG, "videoId: " + lastVideoId + "  timestamp: " + timestamp);

                    Subscription subscription = videoService.getNextVideosPage(lastVideoId, category, params)
                            .d(Schedulers.io())
                            .a(AndroidSchedulers.mainThread())
                            .b(new Subscriber<List<VideoFeedItem>>() {
                                @Override public void onCompleted() {
                                }

                                // A failed page ends paging just as an empty page does.
                                @Override public void onError(Throwable e) {
                                    showNoMoreVideos();
                                    Logger.logError(TAG, "error getting infinite scroll response", e);
                                }

                                @Override public void onNext(List<VideoFeedItem> videoFeedItems) {
                                    if (CollectionUtils.isEmpty(videoFeedItems)) {
                                        showNoMoreVideos();
                                    } else {
                                        appendVideos(videoFeedItems);
                                    }
                                }
                            });
                    subscriptions.add(subscription);
                }
            }
        }
    }

    private void showError(Throwable e) {
        Logger.logException(e);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Returns 0 once onDestroy has cleared the adapter.
     */
    public int getItemCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    /**
     * Clearing hasMoreVideos stops the scroll stream from emitting. The trailing loading row is
     * then removed so the list ends on a real video.
     */
    public void showNoMoreVideos() {
        ZalretoApplication.getInstance().showMessage("No more videos");
        hasMoreVideos = false;
        removeLoadingPlaceholder();
        adapter.notifyDataSetChanged();
    }

    /**
     * The placeholder is taken off before the new items are added and put back after them, which
     * keeps exactly one loading row at the end. An empty or null list changes nothing.
     */
    public void appendVideos(List<VideoFeedItem> newVideos) {
        if (!CollectionUtils.isEmpty(newVideos)) {
            removeLoadingPlaceholder();
            videos.addAll(newVideos);
            addLoadingPlaceholder();
            adapter.notifyDataSetChanged();
        }
    }

    public void addLoadingPlaceholder() {
        VideoFeed feed = new VideoFeed();
        VideoFeedItem item = feed.new VideoFeedItem();
        // type 1 marks the loading row at the end of the list
        item.type = 1;
        videos.add(item);
    }

    /**
     * Removes the last item only when it is a type-1 row, so calling this twice or on a list
     * without a placeholder does nothing.
     */
    public void removeLoadingPlaceholder() {
        if (!CollectionUtils.isEmpty(videos)) {
            int lastIndex = videos.size() - 1;
            if (1 == videos.get(lastIndex).type) {
                videos.remove(lastIndex);
            }
        }
    }

    public void showDimOverlay() {
        Logger.log(TAG, "show dim overlay");
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setOnTouchListener(this::onOverlayTouch);
    }

    /**
     * The first touch hides the overlay and tells the player activity. Returning false leaves the
     * touch unconsumed, so it still reaches the views underneath.
     */
    private boolean onOverlayTouch(View v, MotionEvent e) {
        overlayView.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NewsVideoPlayerActivity) {
            ((NewsVideoPlayerActivity) activity).onOverlayDismissed();
        }
        return false;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribes all pending requests and listeners so that no callback touches views after
        // destruction.
        NetworkUtils.unsubscribe(subscriptions);
        adapter = null;
    }
}
