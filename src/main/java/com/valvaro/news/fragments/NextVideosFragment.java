/*
 * Shows a vertical list of videos related to one video id, loaded from NewsService and extended
 * page by page as the user scrolls to the end. onCreateView reads the arguments, builds the list
 * and adapter, then starts three things: the first request, a scroll-driven paging stream and a
 * retry-button stream. Their subscriptions share one CompositeSubscription, which is disposed in
 * onDestroy. Each page is appended to a list that ends with a placeholder entry whose progress is
 * 1; addVideos moves that entry to the end and stopPaging removes it. When NewsVideoPlayerActivity
 * is the host, it is told about idle scrolling, overlay taps and next-video playback.
 */
package com.valvaro.news.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.activities.NewsVideoPlayerActivity;
import com.valvaro.news.adapter.VideoAdapter;
import com.valvaro.news.di.NewsService;
import com.valvaro.news.model.VideoResponse;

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
    public static final String CID_KEY = "cId";
    private static final String ID_KEY = "id";
    private static final String VIDEO_CATEGORY_KEY = "video_category";
    private static final String TIMESTAMP_KEY = "timestamp";
    private List<VideoResponse.VideoContent> videos;
    private View bodyView;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    /**
     * Every request, scroll and retry subscription is added here, so disposing it in onDestroy
     * stops them all together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * stopPaging sets this to false and nothing here sets it back, so emitOnScroll stops emitting
     * and no further page is ever requested.
     */
    private boolean hasMore = true;
    /**
     * Starts at Long.MAX_VALUE so the first paging request always passes the check in
     * fetchNextPage. A page is requested only when the last video's timestamp is strictly below
     * this value. If the last video has timestamp 1000, the first end-of-list event requests a
     * page and stores 1000. A second event with the same last video compares 1000 < 1000, which is
     * false, so it is skipped.
     */
    private long oldestTimestamp = Long.MAX_VALUE;
    private String videoId;
    private String videoCategory;
    private String timestamp;
    private String categoryId;
    private String pageSource;
    private ProgressBar progressBar;
    /**
     * Used only by the first request and retries; later pages build their own map from the last
     * loaded video.
     */
    private HashMap<String, String> queryParams;
    private LinearLayoutManager layoutManager;
    private NewsService videoService;
    View overlayView;
    private ErrorView errorView;
    private final int defaultType = 1;
    private final String timestampParam = TIMESTAMP_KEY;

    public NextVideosFragment() {
    }


    /**
     * Arguments must come from here because onCreateView reads them without a null check. A null
     * pageSource falls back to "related" when it is read back.
     */
    public static NextVideosFragment newInstance(String id, String videoCategory, String timestamp, String pageSource, String categoryId) {
        NextVideosFragment nextVideosFragment = new NextVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID_KEY, id);
        bundle.putString(VIDEO_CATEGORY_KEY, videoCategory);
        bundle.putString(TIMESTAMP_KEY, timestamp);
        bundle.putString("page_source", pageSource);
        bundle.putString(CID_KEY, categoryId);
        nextVideosFragment.setArguments(bundle);
        return nextVideosFragment;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View tz_fragment_next_videos = inflater.inflate(R.layout.tz_fragment_next_videos, container, false);
        // Created before the adapter, which receives this list. Every later page change mutates
        // this list and is followed by notifyDataSetChanged.
        videos = new ArrayList<>();
        progressBar = (ProgressBar) tz_fragment_next_videos.findViewById(R.id.pBar);
        progressBar.setVisibility(View.VISIBLE);
        // getArguments() is assumed non-null, so the fragment must be built through newInstance.
        videoId = getArguments().getString(ID_KEY);
        videoCategory = getArguments().getString(VIDEO_CATEGORY_KEY);
        timestamp = getArguments().getString(TIMESTAMP_KEY);
        categoryId = getArguments().getString(NextVideosFragment.CID_KEY);
        pageSource = getArguments().getString("page_source","related");
        queryParams = new HashMap<>();
        queryParams.put(timestampParam, timestamp);
        overlayView = tz_fragment_next_videos.findViewById(R.id.overlay_view_next_videos);
        recyclerView = (RecyclerView) tz_fragment_next_videos.findViewById(R.id.rv_next_videos);
        errorView = (ErrorView) tz_fragment_next_videos.findViewById(R.id.error_view_message);
        // The error text is drawn in white.
        errorView.errorTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        bodyView = tz_fragment_next_videos.findViewById(R.id.rl_body);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(getActivity(), videos, layoutManager);
        recyclerView.setAdapter(adapter);
        // Only a settle to SCROLL_STATE_IDLE is reported, and only when the host is
        // NewsVideoPlayerActivity.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity) {
                        ((NewsVideoPlayerActivity) getActivity()).onNextVideosScrollIdle();
                    }
                }
            }
        });
        // Assigned before loadFeed, which calls this service straight away.
        videoService = NewsApplication.getInstance().component().newsService();
        loadFeed();
        subscribeInfiniteScroll();
        subscribeErrorRetry();
        return tz_fragment_next_videos;
    }

    /**
     * With no video id it returns before showLoading or any request, so the progress bar made
     * visible in onCreateView stays on.
     */
    final void loadFeed() {
        if (videoId == null || videoId.isEmpty())
            return;
        showLoading();
        Logger.debug(TAG, "calling next videos feed api");
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views directly.
        Subscription getFeed = videoService.getRelatedVideos(videoId, videoCategory, queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<VideoResponse.VideoContent>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "Error getting next videos: " + e.getMessage());
                        showError(e);
                        // Any IOException sets error type 1 on the error view; any other failure
                        // sets type 0. Both happen after showError has made the view visible.
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        }else{
                            errorView.setErrorType(0);
                        }
                    }

                    @Override
                    public void onNext(List<VideoResponse.VideoContent> videoContents) {
                        // When isEmptyList reports the response empty, nothing runs, so the
                        // loading state set by showLoading stays on screen.
                        if (!StringUtils.isEmptyList(videoContents)) {
                            showContent();
                            Logger.debug(TAG, "got next videos response: " + videoContents.size());
                            logEndReached(videoContents.size());
                            addVideos(videoContents);
                        }
                    }
                });
        subscriptions.add(getFeed);
    }

    private void logEndReached(int size) {
        // The event is sent only when AppUtils.isMobileEndsWith4() returns true. It records the
        // page size as the count, videoId as the label and pageSource as the source.
        if(AppUtils.isMobileEndsWith4()) {
            Logger.debug(TAG,"logNewsStoryDetailViewEndReached: ===========>");
            ClickEvents.EventBuilder ebStory =
                    new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            ebStory.setCategory("news")
                    .setAction(R.string.tz_news_story_detailed_veiw_end_reached)
                    .setCategoryId(categoryId)
                    .setCount(String.valueOf(size))
                    .setLabel(videoId)
                    .setValue("video")
                    .setSource(pageSource);
            ClickEvents.sendBasicClick(ebStory);
        }
    }

    private void subscribeErrorRetry() {
        // Throttled retry taps rerun loadFeed with the original queryParams, which shows the
        // loading state again.
        subscriptions.add(ViewObservables.throttledClicks(errorView.retryButton).subscribe(v -> loadFeed()));
    }

    private void subscribeInfiniteScroll() {
        Logger.debug(TAG, "subscribing to infinite scroll");
        // Subscribing runs emitOnScroll, which registers a scroll listener. debounce waits for 200
        // ms with no scroll callback before passing one event on, so a fling yields a single
        // end-of-list check on the main thread.
        Observable<Void> onScrollEvent = Observable.create((Observable.OnSubscribe<Void>) this::emitOnScroll)
                .debounce(200L, TimeUnit.MILLISECONDS);
        subscriptions.add(onScrollEvent
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> fetchNextPageIfAtEnd()));
    }

    /**
     * Emits one null item per onScrolled callback while hasMore is true. It never completes, so
     * the stream ends only when the subscription is disposed.
     */
    private void emitOnScroll(Subscriber<? super Void> subscriber) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hasMore) {
                    subscriber.onNext(null);
                }
            }
        });
    }

    /**
     * lastItem is one past the last laid-out child. With 10 items, first visible position 6 and 4
     * children, 6 + 4 = 10 equals itemCount and a page is fetched. With first position 2 and 7
     * children, 9 ≠ 10 and nothing happens.
     */
    final void fetchNextPageIfAtEnd() {
        Logger.debug(TAG, "fetchNextPage called");
        int itemCount = layoutManager.getItemCount();
        int lastItem = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
        Logger.debug(TAG, "itemCount: " + itemCount + " lastItem: " + lastItem);
        if (itemCount == lastItem)
            fetchNextPage();
    }

    private void fetchNextPage() {
        Logger.debug(TAG, "getNextPageFromApi called");
        // The list is created in onCreateView, so this check only covers calls before that. The
        // index below needs at least two entries, which holds once addVideos has appended a page
        // plus its loading entry.
        if (videos == null)
            return;
        // the last entry is the loading item, so page from the one before it
        VideoResponse.VideoContent lastVideo = videos.get(videos.size() - 2);
        if (lastVideo == null || lastVideo.id == null)
            return;
        // These locals shadow the fields videoId and categoryId, so the fields keep their argument
        // values. The second request argument is the last video's viewCount as text.
        String videoId = lastVideo.id;
        String categoryId = String.valueOf(lastVideo.viewCount);
        String timeStamp = String.valueOf(lastVideo.timestamp);
        HashMap<String, String> params = new HashMap<>();
        params.put(timestampParam, timeStamp);
        if (lastVideo.timestamp < oldestTimestamp) {
            oldestTimestamp = lastVideo.timestamp;
            Logger.debug(TAG, "videoId: " + videoId + "  timestamp: " + timeStamp);
            Subscription getFeed = videoService.getPaginatedRelatedVideos(videoId, categoryId, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<VideoResponse.VideoContent>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any paging failure ends paging for good and shows the "No more
                            // videos" toast.
                            stopPaging();
                            Logger.error(TAG, "error getting infinite scroll response", e);
                        }

                        @Override
                        public void onNext(List<VideoResponse.VideoContent> videoContents) {
                            // An empty page is treated as the end of the feed.
                            if (StringUtils.isEmptyList(videoContents)) {
                                stopPaging();
                            } else {
                                addVideos(videoContents);
                            }
                        }
                    });
            subscriptions.add(getFeed);
        }
    }

    /**
     * Only the progress bar and error view change; bodyView keeps whatever visibility it had,
     * which is hidden after showLoading.
     */
    private void showError(Throwable e) {
        Logger.logException(e);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Returns 0 before onCreateView builds the adapter and after onDestroy clears it.
     */
    public int getVideoCount() {
        if (adapter != null)
            return adapter.getItemCount();
        else
            return 0;
    }

    /**
     * Besides the toast, it silences emitOnScroll and removes the trailing loading entry.
     */
    public void stopPaging() {
        ZalretoApplication.getInstance().showToast("No more videos");
        hasMore = false;
        removeLoadingItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * Removing the loading entry before addAll keeps it last. For example, [a, b, L] plus [c, d]
     * becomes [a, b, c, d, L]. The parameter shadows the field, hence this.videos.
     */
    public void addVideos(List<VideoResponse.VideoContent> videos) {
        if(!StringUtils.isEmptyList(videos)){
            removeLoadingItem();
            this.videos.addAll(videos);
            addLoadingItem();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The placeholder is a VideoContent whose only set field is progress = 1; removeLoadingItem
     * recognises it by that field.
     */
    public void addLoadingItem() {
        VideoResponse videoResponse = new VideoResponse();
        VideoResponse.VideoContent videoContent = videoResponse.new VideoContent();
        videoContent.progress = 1;
        videos.add(videoContent);
    }

    /**
     * Only a last entry whose progress is 1 is removed, so calling this twice or on an empty list
     * does nothing.
     */
    public void removeLoadingItem() {
        if(!StringUtils.isEmptyList(videos)) {
            int lastIndex = videos.size() - 1;
            if (1 == videos.get(lastIndex).progress) {
                videos.remove(lastIndex);
            }
        }
    }

    /**
     * The first touch on the overlay hides it and asks a NewsVideoPlayerActivity host to reveal
     * its controls. The listener returns false, so it does not consume the event.
     */
    public void showDimOverlay() {
        Logger.debug(TAG, "show dim overlay");
        overlayView.setVisibility(View.VISIBLE);
        overlayView.setOnTouchListener((view, event) -> {
            overlayView.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            if(activity != null && activity instanceof NewsVideoPlayerActivity){
                ((NewsVideoPlayerActivity) activity).revealControls();
            }
            return false;
        });
    }

    /**
     * Does nothing once onDestroy has cleared the adapter. Otherwise it also hides the dim overlay
     * and reveals the host's controls, as an overlay tap would.
     */
    public void playNextVideo() {
        if(adapter!=null) {
            Logger.debug(TAG, "play next video called");
            adapter.playNextVideo();
            overlayView.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            if(activity != null && activity instanceof NewsVideoPlayerActivity){
                ((NewsVideoPlayerActivity) activity).revealControls();
            }
        }
    }

    /**
     * Clearing the adapter makes getVideoCount return 0 and playNextVideo do nothing from here on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
        adapter = null;
    }
}
