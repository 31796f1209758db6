/*
 * Plays one news video item with a MediaPlayer drawn onto a SurfaceView, and acts as the playback
 * backend that a VideoController drives through VideoControl. newInstance packs the item and page
 * source into arguments, onCreateView reads them back, and each onResume builds a new player whose
 * asynchronous preparation starts once a valid surface exists, either at once or later from
 * surfaceCreated. onPrepared hides the spinner, sends one play analytics event per player, binds
 * the controller and starts playback from zero. The released flag is shared state that the surface
 * callback and the position, duration and playing queries check before touching the player once
 * onStop, onDestroy, releasePlayer or a data source failure has released it.
 */
package com.zalreto.news.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.news.PlaybackListener;
import com.zalreto.news.VideoController;
import com.zalreto.news.activities.NewsVideoPlayerActivity;
import com.zalreto.news.model.VideoFeed.VideoFeedItem;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;

import java.io.IOException;

/**
 *  Fragment that plays a news video natively with a {@link MediaPlayer} on a {@link SurfaceView}.
 */
public class NativeVideoPlayerFragment extends BaseFragment implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback, View.OnTouchListener, VideoController.VideoControl{

    /**
     * Key under which newInstance stores the serialized feed item; onCreateView reads the item
     * back with the same key.
     */
    private static final String feedParcelKey = "video_feed_parcel";

    private ProgressBar loadingProgressBar;
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private VideoFeedItem feedItem;

    private VideoController controller;
    private FrameLayout surfaceContainer;

    /**
     * True once the current player has been released; the reference is kept, so a null check alone
     * does not show whether the player may be used, and preparePlayer sets it back to false for
     * each new player.
     */
    private boolean released = false;

    private SurfaceHolder surfaceHolder;

    private String pageSource;

    private static final String logTag = NativeVideoPlayerFragment.class.getName();

    /**
     * Limits the play analytics event to one per player instance; preparePlayer resets it.
     */
    private boolean startEventSent = false;

    /**
     * Set when sizes from the feed item already fitted the surface, so the later size callback
     * from the player does not resize it again.
     */
    private boolean sizeApplied = false;
    /**
     * Stays null unless the host is a NewsVideoPlayerActivity, in which case onPrepared skips
     * showing controls.
     */
    private PlaybackListener listener;


    /**
     * The item goes in as a Serializable and the source under "page_source", so both come back
     * from the arguments if the framework recreates the fragment.
     */
    public static NativeVideoPlayerFragment newInstance(VideoFeedItem videoFeedItem, String pageSource) {
        NativeVideoPlayerFragment videoPlayerFragment = new NativeVideoPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(feedParcelKey, videoFeedItem);
        arguments.putString("page_source", pageSource);
        videoPlayerFragment.setArguments(arguments);
        return videoPlayerFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_native_video_player, container, false);

        Logger.log(logTag, "native onCreateView");

        // Bundle.getString with a default returns "related" when the key is missing or holds null.
        pageSource = getArguments().getString("page_source", "related");

        loadingProgressBar = (ProgressBar) view.findViewById(R.id.video_loading_progress_bar);

        if(getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity){
            listener = (NewsVideoPlayerActivity)getActivity();
        }

        feedItem = (VideoFeedItem)getArguments().getSerializable(feedParcelKey);
        surfaceView = (SurfaceView) view.findViewById(R.id.video_surface);
        surfaceContainer = (FrameLayout) view.findViewById(R.id.video_surface_container);

        return view;
    }

    private void keepScreenOn() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseScreenOn() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        keepScreenOn();
        // The spinner stays up until onPrepared, onError or a data source failure in preparePlayer
        // hides it.
        loadingProgressBar.setVisibility(View.VISIBLE);

        Logger.log(logTag, "native onResume");

        notifyActivity(feedItem.videoId, feedItem.title);
        surfaceContainer.setOnTouchListener(this);

        surfaceHolder = surfaceView.getHolder();

        // Registering here lets surfaceCreated start preparation when the surface appears; if the
        // surface is already valid, preparePlayer calls surfaceCreated itself.
        surfaceHolder.addCallback(this);

        preparePlayer();

        // onStop hides the view, which destroys its surface, so making it visible again after
        // preparePlayer creates a new surface and surfaceCreated then finds the new player ready.
        surfaceView.setVisibility(View.VISIBLE);
    }

    private void notifyActivity(int videoId, String videoTitle){
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof NewsVideoPlayerActivity){
            ((NewsVideoPlayerActivity)activity).trackDetailViewShown(String.valueOf(videoId), videoTitle);
        }
    }


    /**
     * Sends the news play event with the item id, title and page source.
     */
    private void sendPlayEvent() {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getAppContext());
        Logger.log(logTag, "Native video start event: ===========>");

        eventBuilder.section("news").event(R.string.news_video_detail_play)
            .itemId(String.valueOf(feedItem.videoId)).title(feedItem.title).pageSource(pageSource);
        Analytics.track(eventBuilder);
    }

    /**
     * Sends the view action event; the action text is "play" or "paused" from the controller
     * callbacks.
     */
    private void sendActionEvent(String action) {
        Logger.log(logTag, "Native video action event: " + action + "===========>");
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getAppContext());

        eventBuilder.section("news").event(R.string.news_video_detail_view_action)
            .itemId(String.valueOf(feedItem.videoId)).title(feedItem.title).pageSource(pageSource).action(action);
        Analytics.track(eventBuilder);
    }

    /**
     * Builds a fresh player on each resume, releasing any previous one still held. The flags are
     * reset so the play event and size fitting happen again for the new player.
     */
    private void preparePlayer() {
        // A player already released by onStop, onDestroy or releasePlayer is not released a second
        // time.
        if (mediaPlayer != null && !released) {
            mediaPlayer.release();
        }
        released = false;
        sizeApplied = false;
        startEventSent = false;
        mediaPlayer = new MediaPlayer();
        // A new controller goes with each player; onPrepared binds it to this fragment and anchors
        // it to the container.
        controller = new VideoController(getActivity(), false);

        // A failure here leaves released true, so the surfaceCreated guard skips setDisplay and
        // prepareAsync on the dead player.
        try {
            // If the data source fails, the error is printed and the player is released, so
            // surfaceCreated does not try to prepare it.
            mediaPlayer.setDataSource(getActivity(), Uri.parse(feedItem.videoUrl));
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            released = true;
            loadingProgressBar.setVisibility(View.GONE);
        }

        // Sizes the surface from feed metadata before preparation; when both values are positive,
        // sizeApplied is set and the player's own size report is ignored.
        applyServerVideoSize(feedItem.serverVideoWidth, feedItem.serverVideoHeight);

        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        // When the surface is already valid the framework will not call surfaceCreated again, so
        // it is called directly to start preparation.
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            surfaceCreated(surfaceHolder);
        }
    }

    /**
     * Method called when the {@link MediaPlayer} object is in a prepared state.
     * */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.log(logTag, "native video prepared");

        loadingProgressBar.setVisibility(View.GONE);

        if(!startEventSent) {
            sendPlayEvent();
            startEventSent = true;
        }

        if(listener != null)
            listener.showControls();

        controller.setMediaPlayer(this);
        controller.setAnchorView(surfaceContainer);
        // Every prepare starts from the beginning, so playback after a stop and resume restarts at
        // zero rather than where it left off.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
        controller.show();
    }

    /**
     * Fits the video into a box as wide as the screen and 222 dp tall while keeping its aspect
     * ratio: for 1920 by 1080 the proportion is about 1.778, and on a 1080 px screen where 222 dp
     * comes to 666 px the box proportion is about 1.62, so the video is wider and gets width 1080
     * and height 1080 / 1.778 = 607.
     */
    private void applyServerVideoSize(int serverVideoWidth, int serverVideoHeight){
        // Zero or negative dimensions leave the layout alone and sizeApplied false, so the decoded
        // size from the player is used instead.
        if(serverVideoHeight > 0 && serverVideoWidth > 0) {
            Logger.log(logTag, "serverVideoHeight: " + serverVideoHeight + " : serverVideoWidth: " + serverVideoWidth);

            float videoProportion = (float) serverVideoWidth / (float) serverVideoHeight;

            sizeApplied = true;

            int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = AppUtils.dpToPx(getActivity(), 222);
            float screenProportion = (float) screenWidth / (float) screenHeight;

            Logger.log(logTag, "screenHeight: " + screenHeight + " : screenWidth: " + screenWidth);
            Logger.log(logTag, "videoProportion: " + videoProportion + " : screenProportion: " + screenProportion);

            android.view.ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();

            if (videoProportion > screenProportion) {
                lp.width = screenWidth;
                lp.height = (int) ((float) screenWidth / videoProportion);
            }
            else {
                lp.width = (int) (videoProportion * (float) screenHeight);
                lp.height = screenHeight;
            }
            surfaceView.setLayoutParams(lp);
        }
    }

    /**
     * Same fitting as applyServerVideoSize, but from the size the player decoded; if the player
     * reports 0 by 0, the proportion is NaN, the comparison fails and the else branch sets width
     * 0.
     */
    private void applyVideoSize(){
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        Logger.log(logTag, "videoHeight: " + videoHeight + " : videoWidth: " + videoWidth);

        float videoProportion = (float) videoWidth / (float) videoHeight;

        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = AppUtils.dpToPx(getActivity(), 222);
        float screenProportion = (float) screenWidth / (float) screenHeight;

        Logger.log(logTag, "screenHeight: " + screenHeight + " : screenWidth: " + screenWidth);
        Logger.log(logTag, "videoProportion: " + videoProportion + " : screenProportion: " + screenProportion);

        android.view.ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();

        if (videoProportion > screenProportion) {
            lp.width = screenWidth;
            lp.height = (int) ((float) screenWidth / videoProportion);
        }
        else {
            lp.width = (int) (videoProportion * (float) screenHeight);
            lp.height = screenHeight;
        }
        surfaceView.setLayoutParams(lp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        loadingProgressBar.setVisibility(View.GONE);
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion, which clears the keep-screen-on flag.
        return false;
    }

    public boolean isMediaPlaying() {
        return mediaPlayer != null && !released&& mediaPlayer.isPlaying();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the container count, and the touch is consumed only when the host is a
        // NewsVideoPlayerActivity; otherwise false is returned after showing the controller.
        if (v.getId() == R.id.video_surface_container) {
            Logger.log(logTag, "player touched");
            controller.show();

            FragmentActivity activity = getActivity();
            if(activity != null && activity instanceof NewsVideoPlayerActivity){
                Logger.log(logTag, "calling brighten toolbar");
                ((NewsVideoPlayerActivity)activity).brightenToolbar();
                ((NewsVideoPlayerActivity)activity).showControls();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, int width, int height) {
        Logger.log(logTag, "onVideoSizeChanged called");

        // The resize runs as a separate message on the looper of the thread that delivered the
        // callback, after the callback returns, and sizeApplied is checked when that message runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Logger.log(logTag, "onVideoSizeChanged called run");

                if (!sizeApplied) {
                    applyVideoSize();
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.log(logTag, "surface created");

        if(mediaPlayer != null && !released && surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
            // prepareAsync returns at once; the player calls onPrepared when ready, or onError on
            // failure.
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Left empty because onStop releases the player and hides the surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Whole seconds, truncated by integer division: 65,900 ms gives 65; 0 when the player is gone
     * or in a state that throws.
     */
    public int getCurrentSeconds(){
        int currentSeconds = 0;
        if (mediaPlayer != null && !released) {
            try {
                currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
            } catch (IllegalStateException e) {
                Logger.log(e);
                Logger.log(logTag, "error: " + e.getMessage());
            }
        }
        return currentSeconds;
    }

    public VideoFeedItem getFeedItem() {
        return feedItem;
    }

    @Override
    public void play() {
        // Called by the controller to resume; restores the keep-screen-on flag that pause and
        // onCompletion clear.
        keepScreenOn();
        Logger.log(logTag, "native video has started =======>");
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof NewsVideoPlayerActivity){
            ((NewsVideoPlayerActivity)activity).showControls();
        }
        sendActionEvent("play");
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        // Records the action before pausing, then lets the screen turn off.
        sendActionEvent("paused");
        mediaPlayer.pause();
        releaseScreenOn();
    }

    @Override
    public int getDuration() {
        // Milliseconds; stays 0 when the player is released or getDuration throws in its current
        // state.
        int duration = 0;
        if (mediaPlayer != null && !released) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                Logger.log(logTag, "error: " + e.getMessage());
                Logger.log(e);
            }
        }

        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int positionMillis = 0;
        if (mediaPlayer != null && !released) {
            try {
                positionMillis = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                Logger.log(logTag, "error: " + e.getMessage());
                Logger.log(e);
            }
        }
        return positionMillis;
    }

    @Override
    public void seekTo(int timeMillis) {
        // Only a null check guards this call; an IllegalStateException from a released or
        // unprepared player is logged and ignored.
        try{
            if(mediaPlayer != null){
                mediaPlayer.seekTo(timeMillis);
            }
        } catch (IllegalStateException e) {
            Logger.log(e);
            Logger.log(logTag, "error: " + e.getMessage());
        }
    }

    @Override
    public boolean isPlaying() {
        return !released && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Always 0, so the controller shows no buffered range.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    /**
     * Returns true whenever a player object exists and marks it released so the guarded calls stop
     * using it; false only when no player was ever created.
     */
    public boolean releasePlayer(){
        if(mediaPlayer != null){
            mediaPlayer.release();
            released = true;
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseScreenOn();
        Logger.log(logTag, "native player on STOP called ");

        // Hiding the view destroys its surface; the next onResume shows it again to get a fresh
        // one.
        surfaceView.setVisibility(View.GONE);
        if(mediaPlayer != null){
            mediaPlayer.release();
            released = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseScreenOn();
        Logger.log(logTag, "native player on Destroy called");

        // Releases the player here as well, so it is freed even if onStop did not run.
        if(mediaPlayer != null){
            mediaPlayer.release();
            released = true;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        releaseScreenOn();
    }
}
