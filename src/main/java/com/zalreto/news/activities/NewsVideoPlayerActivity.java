/*
 * Plays one news video in full screen. It reads a video id and optional code, timestamp, title,
 * content type, back action and page source from the intent. It fetches the video's details and
 * places a YouTube or native player fragment in the player frame by video type, with a next-videos
 * fragment in a second frame. Choosing a next video swaps the player in place without a new fetch.
 * Touching the title brightens the toolbar, and a Handler dims it and the next-videos list after
 * three seconds if playback is running. Rx subscriptions share one composite, unsubscribed on stop
 * and rebuilt on the next start.
 */
package com.zalreto.news.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.news.ControlsListener;
import com.zalreto.news.PlaybackListener;
import com.zalreto.news.fragments.NativeVideoPlayerFragment;
import com.zalreto.news.fragments.NextVideosFragment;
import com.zalreto.news.fragments.YoutubeFragment;
import com.zalreto.news.model.VideoFeed.VideoFeedItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;

/**
 * The overridden onNextVideoSelected and scheduleAutoHide come from the PlaybackListener and
 * ControlsListener interfaces; the click and touch listeners serve the back button and the title.
 */
public class NewsVideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, PlaybackListener, ControlsListener {

    private static final String ID_EXTRA = "id";
    private static final String VIDEO_CODE_EXTRA = "vc";
    private static final String TIMESTAMP_EXTRA = "ts";
    private static final String TITLE_EXTRA = "t";
    private static final String CONTENT_TYPE_EXTRA = "ct";

    private static final String NATIVE_PLAYER_TAG = "native_player";
    private static final String YOUTUBE_PLAYER_TAG = "youtube_player";
    private static final String NEXT_VIDEOS_TAG = "next_videos";

    /**
     * Types 2 and 3 both use the native player and type 1 uses YouTube; any other type leaves the
     * player frame unchanged.
     */
    private static final int TYPE_YOUTUBE = 1;
    private static final int TYPE_NATIVE = 2;
    private static final int TYPE_NATIVE_LEGACY = 3;
    /**
     * Only items whose status equals 1 are played.
     */
    private static final int STATUS_PUBLISHED = 1;
    /**
     * Shared by the auto-hide timer and by the delayed close after a bad intent.
     */
    private static final int DELAY_MS = 3000;

    private ApiService videoApi;

    /**
     * The item currently chosen for playback, set either from the details response or from a
     * next-video selection.
     */
    private VideoFeedItem videoDetail;
    private String title;
    private String videoId;
    private String videoCode;
    private String timestamp;
    private String backAction;
    private String contentType;
    /**
     * Stays null unless the intent carries "page_source" or a back action; becomes "related" after
     * a next-video pick. It is passed to the fragments and to analytics.
     */
    private String pageSource;
    private TextView titleView;
    private ImageView backButton;
    private ProgressBar progressBar;
    private ErrorView errorView;
    private Handler handler;
    private Runnable hideControlsRunnable;
    private View bodyLayout;
    private static final String TAG = NewsVideoPlayerActivity.class.getName();

    /**
     * The first composite comes from this initializer; onStart replaces it after each stop because
     * the old one has been unsubscribed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * True only between onStop and the following onStart, so the first onStart after onCreate does
     * not rebuild anything.
     */
    private boolean stopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_video_player);
        applyStatusBarStyle();
        backButton = (ImageView) findViewById(R.id.toolbar_back_button);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        titleView.setOnTouchListener(this);
        progressBar = (ProgressBar) findViewById(R.id.pBar);
        errorView = (ErrorView) findViewById(R.id.error_view_message);
        errorView.messageView.setTextColor(ContextCompat.getColor(this, R.color.white));
        bodyLayout = findViewById(R.id.rl_body);
        videoApi = ZalretoApplication.getInstance().getNetworkComponent().getApiService();
        handler = new Handler();
        // handleIntent may already start a load and add it to the composite. hideControlsRunnable
        // is assigned only afterwards by initHideRunnable.
        handleIntent(getIntent());
        subscribeErrorRetry();
        initHideRunnable();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to the running activity replaces the next-videos fragment and fetches the
        // new video.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void initHideRunnable() {
        hideControlsRunnable = this::hideControlsIfPlaying;
    }

    /**
     * Controls are dimmed only while the current player reports playback. A paused video, an empty
     * frame or an unknown fragment type keeps them bright.
     */
    final void hideControlsIfPlaying() {
        Fragment playerFragment = getSupportFragmentManager().findFragmentById(R.id.video_player_frame);
        if (playerFragment == null || !playerFragment.isAdded()) return;
        if (playerFragment instanceof YoutubeFragment) {
            YoutubeFragment youtubeFragment = (YoutubeFragment) playerFragment;
            if (youtubeFragment.isPlaying()) hideControls();
        } else if (playerFragment instanceof NativeVideoPlayerFragment) {
            NativeVideoPlayerFragment nativeVideoPlayerFragment = (NativeVideoPlayerFragment) playerFragment;
            if (nativeVideoPlayerFragment.isMediaPlaying()) hideControls();
        }
    }

    /**
     * Any click on the error view retries the fetch; onStart calls this again because onStop
     * unsubscribes the whole composite.
     */
    private void subscribeErrorRetry() {
        subscriptions.add(
                RxViews.clicks(errorView)
                        .subscribe(this::onErrorRetry)
        );
    }

    private void onErrorRetry(Void o) {
        loadVideoDetail();
    }

    /**
     * On Lollipop and above the status bar is drawn by the app and colored with the player
     * background; older versions keep the default.
     */
    private void applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.video_player_background));
        }
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras or an id, a toast is shown and the activity finishes after three seconds;
        // no fragments are placed and nothing is fetched.
        if (extras == null || !extras.containsKey(ID_EXTRA)) {
            ZalretoApplication.getInstance().showToast(getString(R.string.video_player_bundle_error));
            handler.postDelayed(this::closeActivity, DELAY_MS);
            return;
        }
        videoId = extras.getString(ID_EXTRA);
        videoCode = extras.getString(VIDEO_CODE_EXTRA);
        timestamp = extras.getString(TIMESTAMP_EXTRA);
        title = extras.getString(TITLE_EXTRA);
        backAction = extras.getString("back_action");
        contentType = extras.getString(CONTENT_TYPE_EXTRA);
        // When the key exists, getString returns "related" only if the stored value is null.
        if (intent.getExtras().containsKey("page_source"))
            pageSource = intent.getExtras().getString("page_source", "related");
        // Any non-empty back action overrides the page source with "notification".
        if (!TextUtils.isEmpty(backAction))
            pageSource = "notification";
        setTitleText(title);
        // The next-videos fragment is placed before the fetch, using the fields just read; its
        // page source can still be null here.
        showNextVideos();
        reloadVideoDetail();
    }

    final void closeActivity() {
        finish();
    }

    private void reloadVideoDetail() {
        loadVideoDetail();
    }

    private void loadVideoDetail() {
        // A null or empty id returns at once, leaving every view as it was.
        if (videoId == null || videoId.isEmpty()) return;
        showLoading();
        Subscription subscription = videoApi
                .getVideoDetails(videoId)
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<VideoFeedItem>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "Error API video_details from id", e);
                        showError(e);
                        // Both branches run after showError. An IOException sets error type 1 on
                        // the error view, and any other failure sets 0.
                        if (e instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                    }

                    @Override
                    public void onNext(VideoFeedItem videoFeedItem) {
                        // A null item leaves the spinner showing and no player is placed.
                        if (videoFeedItem == null) return;
                        showPlayerView();
                        // videoDetail must be set before playVideoByType, which reads it to pick
                        // the player.
                        videoDetail = videoFeedItem;
                        playVideoByType();
                    }
                });
        subscriptions.add(subscription);
    }

    private void showError(Throwable e) {
        Logger.logException(e);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showPlayerView() {
        progressBar.setVisibility(View.GONE);
        bodyLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void playVideoByType() {
        // An unpublished video returns after the body is already visible, leaving the player frame
        // as it was.
        if (videoDetail.status != STATUS_PUBLISHED) return;
        if (videoDetail.videoType == TYPE_NATIVE ||
                videoDetail.videoType == TYPE_NATIVE_LEGACY)
            showNativePlayer();
        else if (videoDetail.videoType == TYPE_YOUTUBE)
            showYoutubePlayer();
    }

    private void showNativePlayer() {
        Fragment videoPlayerFragment = NativeVideoPlayerFragment.newInstance(videoDetail, pageSource);
        replaceFragment(videoPlayerFragment, R.id.video_player_frame, NATIVE_PLAYER_TAG);
    }

    private void showYoutubePlayer() {
        Fragment youtubeFragment = YoutubeFragment.newInstance(videoDetail, pageSource);
        replaceFragment(youtubeFragment, R.id.video_player_frame, YOUTUBE_PLAYER_TAG);
    }

    private void showNextVideos() {
        Fragment nextVideosFragment = NextVideosFragment.newInstance(videoId, videoCode, timestamp, pageSource, contentType);
        replaceFragment(nextVideosFragment, R.id.next_videos_frame, NEXT_VIDEOS_TAG);
    }

    /**
     * replace removes whatever sits in the container. commitAllowingStateLoss lets the commit go
     * through even after state was saved, at the cost of the change not being kept in that saved
     * state.
     */
    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onNextVideoSelected(VideoFeedItem videoFeedItem, int position) {
        // The click and the watched time are recorded before the swap. currentVideoDetail and
        // currentPlaybackTime must read the outgoing fragment still in the frame before
        // playVideoByType replaces it.
        trackVideoClick(position, videoFeedItem.contentType, videoFeedItem.id);
        // currentPlaybackTime returns seconds, which AppUtils.formatDuration turns into the
        // duration text.
        String timestring = AppUtils.formatDuration(currentPlaybackTime());
        Logger.debug(TAG, "timestring" + timestring);
        VideoFeedItem videoFeedItem1 = currentVideoDetail();
        if (videoFeedItem1 != null)
            trackPlayDuration(videoFeedItem1.contentType, videoFeedItem1.id, timestring);
        pageSource = "related";
        setTitleText(videoFeedItem.title);
        videoDetail = videoFeedItem;
        brightenToolbar();
        playVideoByType();
    }

    public int currentPlaybackTime() {
        Fragment playerFragment = getSupportFragmentManager().findFragmentById(R.id.video_player_frame);
        // With no attached player fragment, or one of another type, the time is 0.
        if (playerFragment == null || !playerFragment.isAdded()) return 0;
        int currentTime = 0;
        if (playerFragment instanceof YoutubeFragment) {
            YoutubeFragment youtubeFragment = (YoutubeFragment) playerFragment;
            currentTime = youtubeFragment.getCurrentTimeSeconds();
            Logger.debug(TAG, "youtube current time: " + currentTime);
        } else if (playerFragment instanceof NativeVideoPlayerFragment) {
            NativeVideoPlayerFragment nativeFragment = (NativeVideoPlayerFragment) playerFragment;
            currentTime = nativeFragment.getCurrentSeconds();
            Logger.debug(TAG, "native current time: " + currentTime);
        }
        return currentTime;
    }

    /**
     * Returns the next-videos fragment's item count, not a scroll position; it is 0 when that
     * fragment is missing, detached or of another type.
     */
    public int nextVideosPosition() {
        Fragment nextVideosFragment = getSupportFragmentManager().findFragmentById(R.id.next_videos_frame);
        if (nextVideosFragment == null || !nextVideosFragment.isAdded())
            return 0;
        else if (nextVideosFragment instanceof NextVideosFragment) {
            NextVideosFragment videosFragment = (NextVideosFragment) nextVideosFragment;
            return videosFragment.getItemCount();
        }
        return 0;
    }

    public void trackDetailViewShown(String id, String title) {
        if (title == null || id == null)
            return;
        // Position is the count minus one, clamped at zero: 5 items give 4, while 0 items give -1
        // and then 0.
        int position = nextVideosPosition() - 1;

        if (position < 0)
            position = 0;
        Logger.debug(TAG, "news story video detail view shown===========>");
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_story_detail_view_shown).setLabel(id)
                .setValue(String.valueOf(position))
                .setEntityId(title)
                .setEntityType("video").setSource(pageSource);
        Analytics.track(analyticsEventBuilder);
    }


    /**
     * At both call sites the first argument is the item's contentType and the second its id. So
     * the label carries the content type, and the entity type carries the current page source.
     */
    private void trackPlayDuration(int id, String title, String duration) {
        Logger.debug(TAG, "Video Play Duration: " + title + " duration: " + duration + "===========>");
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_video_play_duration).setLabel(String.valueOf(id))
                .setEntityId(title)
                .setEntityType(pageSource)
                .setSource(duration);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackVideoClick(int clickPosition, int id, String videoId) {
        Logger.debug(TAG, "Video click event videoId: " + videoId + "===========>");
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        // The label holds the clicked item's content type and the value its list position. The
        // entity type joins "video-" with the intent's video code, and the source is the intent's
        // video id.
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_story_click).setLabel(String.valueOf(id))
                .setValue(String.valueOf(clickPosition))
                .setEntityId(videoId)
                .setEntityType("video" + "-" + videoCode)
                .setSource(this.videoId);
        Analytics.track(analyticsEventBuilder);
    }

    private void trackVideoExit(VideoFeedItem videoFeedItem) {
        Logger.debug(TAG, "Video exit event Id: " + videoFeedItem.id + "===========>");
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        // The entity type carries the item's position field and the source its category.
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_video_detail_exit).setEntityId(videoFeedItem.id)
                .setEntityType(String.valueOf(videoFeedItem.position))
                .setSource(videoFeedItem.category);
        Analytics.track(analyticsEventBuilder);
    }


    @Override
    public void scheduleAutoHide() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, DELAY_MS);
    }


    public void setTitleText(String text) {
        // A null or empty text keeps the previous title on screen.
        if (text == null || text.isEmpty()) return;
        titleView.setText(text);
    }

    public void dimBackButton() {
        titleView.setTextColor(ContextCompat.getColor(this, R.color.text_dim_color));
        backButton.setImageResource(R.drawable.video_back_dim);
    }

    public void brightenToolbar() {
        Logger.debug(TAG, "brighten tool bar called");
        titleView.setTextColor(ContextCompat.getColor(this, R.color.white));
        backButton.setImageResource(R.drawable.back_white);
    }

    private void hideControls() {
        dimBackButton();
        Fragment nextVideosFragment = getSupportFragmentManager().findFragmentById(R.id.next_videos_frame);
        if (nextVideosFragment == null || !nextVideosFragment.isAdded()) return;
        if (nextVideosFragment instanceof NextVideosFragment) {
            NextVideosFragment videosFragment = (NextVideosFragment) nextVideosFragment;
            videosFragment.showDimOverlay();
        }

    }

    private void pausePlayback() {
        Fragment playerFragment = getSupportFragmentManager().findFragmentById(R.id.video_player_frame);
        if (playerFragment == null || !playerFragment.isAdded()) return;
        if (playerFragment instanceof YoutubeFragment) {
            YoutubeFragment youtubeFragment = (YoutubeFragment) playerFragment;
            youtubeFragment.release();
        } else if (playerFragment instanceof NativeVideoPlayerFragment) {
            NativeVideoPlayerFragment nativeVideoPlayerFragment = (NativeVideoPlayerFragment) playerFragment;
            nativeVideoPlayerFragment.releasePlayer();
        }
    }

    private VideoFeedItem currentVideoDetail() {
        Fragment playerFragment = getSupportFragmentManager().findFragmentById(R.id.video_player_frame);
        if (playerFragment == null || !playerFragment.isAdded()) return null;
        if (playerFragment instanceof YoutubeFragment) {
            YoutubeFragment youtubeFragment = (YoutubeFragment) playerFragment;
            return youtubeFragment.getVideoItem();
        } else if (playerFragment instanceof NativeVideoPlayerFragment) {
            NativeVideoPlayerFragment nativeVideoPlayerFragment = (NativeVideoPlayerFragment) playerFragment;
            return nativeVideoPlayerFragment.getFeedItem();
        }
        return null;

    }

    @Override
    public void onBackPressed() {
        Logger.debug(TAG, "Activity BackPressed");
        super.onBackPressed();
        VideoFeedItem videoDetail = currentVideoDetail();
        String timestring = AppUtils.formatDuration(currentPlaybackTime());
        Logger.debug(TAG, "timestring" + timestring);
        if (videoDetail != null) {
            trackPlayDuration(videoDetail.contentType, videoDetail.id, timestring);
            trackVideoExit(videoDetail);
        }
        pausePlayback();
        // Requires a non-empty back action and a non-null content type; openLandingPage forwards
        // the content type only if it is also non-empty.
        if (!TextUtils.isEmpty(backAction) && contentType != null) openLandingPage();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_back_button) {
            onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After a stop, a fresh composite is made and the error-retry click is re-subscribed. The
        // fetch is restarted only if the spinner is still visible, meaning the earlier load was
        // cut off.
        if (!stopped) return;
        stopped = false;
        subscriptions = new CompositeSubscription();
        subscribeErrorRetry();
        if (progressBar.getVisibility() == View.VISIBLE) loadVideoDetail();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(TAG, "activity stopped");
        // Unsubscribing also cancels an in-flight details request; setting stopped lets the next
        // onStart restore the subscriptions.
        NetworkUtils.unsubscribe(subscriptions);
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "activity destroyed");
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void openLandingPage() {
        Intent intent = new Intent(this, LandingActivity.class);
        // The landing screen is opened on tab index 4 with the new-task and single-top flags.
        intent.putExtra("tab_index", 4);
        if (!TextUtils.isEmpty(contentType))
            intent.putExtra(CONTENT_TYPE_EXTRA, contentType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void showControlsThenAutoHide() {
        brightenToolbar();
        scheduleAutoHide();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only touches on the title are consumed; they brighten the toolbar and restart the
        // auto-hide timer, and all other views return false.
        boolean consumed = false;
        if (view.getId() == R.id.tv_toolbar_title) {
            brightenToolbar();
            scheduleAutoHide();
            consumed = true;
        }
        return consumed;
    }
}
