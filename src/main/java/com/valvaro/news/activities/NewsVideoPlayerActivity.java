package com.valvaro.news.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.TextView;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.VideoPlayerListener;
import com.valvaro.news.fragments.NextVideosFragment;
import com.valvaro.news.fragments.YoutubeFragment;
import com.valvaro.news.model.VideoResponse;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Plays one news video (extra "id") with the related videos listed under it. The controls (back
 * button and title) fade after a few seconds of playback and come back on a touch; when a video
 * ends, the next one in the list is played.
 */
public class NewsVideoPlayerActivity extends AppBaseActivity implements VideoPlayerListener {

    public static final String ID_EXTRA = "id";
    public static final String CATEGORY_EXTRA = "cId";
    public static final String PAGE_SOURCE_EXTRA = "page_source";
    private static final String TAG = NewsVideoPlayerActivity.class.getSimpleName();
    private static final long HIDE_CONTROLS_DELAY_MS = 3000L;
    private static final float DIM_ALPHA = 0.3f;

    private final Handler handler = new Handler();
    private final Runnable dimControls = () -> setControlsAlpha(DIM_ALPHA);
    private final PublishSubject<Boolean> nextVideoSignal = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private View controls;
    private TextView titleView;
    private View progress;
    private View errorView;
    private NextVideosFragment nextVideosFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_news_video_player);
        controls = findViewById(R.id.video_controls);
        titleView = (TextView) findViewById(R.id.video_title);
        progress = findViewById(R.id.video_progress);
        errorView = findViewById(R.id.video_error);
        findViewById(R.id.video_back).setOnClickListener(v -> onBackPressed());
        subscriptions.add(nextVideoSignal.subscribe(play -> {
            if (play && nextVideosFragment != null) {
                nextVideosFragment.playNextVideo();
            }
        }));
        loadVideo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadVideo(intent);
    }

    private void loadVideo(Intent intent) {
        String videoId = intent.getStringExtra(ID_EXTRA);
        if (videoId == null) {
            showError();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().getVideo(videoId))
                .subscribe(this::showVideo, throwable -> {
                    Logger.log(TAG, "video not loaded: " + throwable);
                    showError();
                });
        subscriptions.add(subscription);
    }

    private void showVideo(VideoResponse.VideoContent video) {
        progress.setVisibility(View.GONE);
        if (video == null) {
            showError();
            return;
        }
        String pageSource = getIntent().getStringExtra(PAGE_SOURCE_EXTRA);
        String categoryId = getIntent().getStringExtra(CATEGORY_EXTRA);
        titleView.setText(video.title);
        nextVideosFragment = NextVideosFragment.newInstance(video.id, String.valueOf(video.category),
                String.valueOf(video.timestamp), pageSource, categoryId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_player_container, YoutubeFragment.newInstance(video, pageSource, "detail"))
                .replace(R.id.next_videos_container, nextVideosFragment)
                .commitAllowingStateLoss();
        revealControls();
    }

    private void showError() {
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void setControlsAlpha(float alpha) {
        controls.setAlpha(alpha);
    }

    /**
     * Shows the controls fully and dims them again after a few seconds.
     */
    public void revealControls() {
        brightenControls();
        handler.removeCallbacks(dimControls);
        handler.postDelayed(dimControls, HIDE_CONTROLS_DELAY_MS);
    }

    public void brightenControls() {
        setControlsAlpha(1f);
    }

    public void onNextVideosScrollIdle() {
        revealControls();
    }

    @Override
    public void onPlaybackChanged() {
        handler.removeCallbacks(dimControls);
        handler.postDelayed(dimControls, HIDE_CONTROLS_DELAY_MS);
    }

    /**
     * Emitting true here plays the next video of the list.
     */
    public PublishSubject<Boolean> getNextVideoSignal() {
        return nextVideoSignal;
    }

    public void sendDetailViewEvent(String contentType, String contentId) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed")
                .setEventDesc("News_Video_DetailView")
                .setScreen("news_video")
                .setDesc1(contentType)
                .setDesc2(contentId);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(dimControls);
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
