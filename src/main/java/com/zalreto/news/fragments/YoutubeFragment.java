/*
 * Plays a single video item in an embedded YouTube player hosted as a child fragment and reports
 * playback to analytics and to the hosting player activity. onCreateView reads the item and page
 * source from the arguments. Each onResume builds a fresh player fragment and initializes it, and
 * the success callback stores the player and loads the video id taken from the item's URL. The
 * playback callbacks send action events and a one-time play event. The released flag keeps
 * getCurrentTimeSeconds and isPlaying from querying a player that release, onStop or onDestroy has
 * already handed back.
 */
package com.zalreto.news.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.news.PlaybackListener;
import com.zalreto.news.YoutubeTouchListener;
import com.zalreto.news.activities.NewsVideoPlayerActivity;
import com.zalreto.news.models.VideoFeed.VideoFeedItem;
import com.zalreto.news.view.CustomLinearLayout;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YoutubeFragment extends BaseFragment implements YoutubeTouchListener, YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener {

    private static final String FRAGMENT_TAG = "youtube_fragment";

    private static final String TAG = YoutubeFragment.class.getName();

    private static final String ARG_VIDEO_FEED = "video_feed_parcel";

    private YouTubePlayerSupportFragment playerFragment;

    private YouTubePlayer player;

    private PlaybackListener playerListener;

    private CustomLinearLayout container;

    private VideoFeedItem videoItem;

    private String pageSource;

    /**
     * Limits the play analytics event to once per player initialization; initPlayer resets it.
     */
    private boolean playEventSent = false;

    /**
     * Set whenever the player is handed back and cleared on each new initialization; the getter
     * methods check it before using the player.
     */
    private boolean released = false;


    public static YoutubeFragment newInstance(VideoFeedItem item, String pageSource) {
        YoutubeFragment fragment = new YoutubeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIDEO_FEED, item);
        args.putString("page_source", pageSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_player, container, false);


        this.container = (CustomLinearLayout) view.findViewById(R.id.youtube_fragment_container);
        // Touches on the container reach onYoutubeTouch.
        this.container.setYoutubeTouchListener(this);

        videoItem = (VideoFeedItem) getArguments().getSerializable(ARG_VIDEO_FEED);
        pageSource = getArguments().getString("page_source", "related");

        if (getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity) {
            // The listener stays null when the host is some other activity, and the play callback
            // then skips the interaction notice.
            this.playerListener = (NewsVideoPlayerActivity) getActivity();
        }

        return view;
    }

    @Override public void onResume() {
        super.onResume();
        initPlayer();
        // Reports the item's numeric id, as a string, together with its videoId to the host
        // activity each time the fragment resumes.
        notifyPlayerEvent(videoItem.id, videoItem.videoId);
    }

    /**
     * A new player fragment is created on every resume and replaces any earlier one under the same
     * tag. The result arrives asynchronously in onInitializationSuccess or
     * onInitializationFailure.
     */
    private void initPlayer() {
        released = false;
        playEventSent = false;
        playerFragment = YouTubePlayerSupportFragment.newInstance();
        replaceFragment(playerFragment, R.id.youtube_fragment, FRAGMENT_TAG);
        playerFragment.initialize(getString(R.string.api_key_google_android_geo), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        Logger.log(TAG, "Youtube video onInitializationSuccess");
        this.player = player;

        // When the player reports a restored state, no listener is attached and no video is loaded
        // here.
        if (!wasRestored) {
            player.setPlaybackEventListener(this);
            player.b(false);

            String youtubeId = extractVideoId(videoItem.url);

            if (youtubeId != null && !youtubeId.isEmpty()) {
                player.b(youtubeId);
            } else {
                Logger.log(TAG, "Youtube video id is null");
            }
        }
    }

    @Override public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Logger.log(TAG, "youtube initialization error===========>");
    }

    private void notifyPlayerEvent(int id, String eventType) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NewsVideoPlayerActivity) {
            ((NewsVideoPlayerActivity) activity).trackDetailViewShown(String.valueOf(id), eventType);
        }
    }

    private void trackAction(String actionType) {
        Logger.log(TAG, "youtube video action event: " + actionType + "===========>");
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news")
                .setAction(R.string.news_video_detail_view_action)
                .setContentId(String.valueOf(videoItem.id))
                .setVideoId(videoItem.videoId)
                .setPageSource(pageSource)
                .setActionType(actionType);

        Analytics.track(builder);
    }

    private void trackPlay() {
        Logger.log(TAG, "youtube video play event: ===========>");
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("news")
                .setAction(R.string.news_video_detail_play)
                .setContentId(String.valueOf(videoItem.id))
                .setVideoId(videoItem.videoId)
                .setPageSource(pageSource);

        Analytics.track(builder);
    }

    public int getCurrentTimeSeconds() {
        int currentTime = 0;
        // Returns 0 when there is no player, when it has been handed back, or when it throws
        // IllegalStateException.
        if (player != null && !released) {
            try {
                // Integer division truncates, so a value of 12999 gives 12.
                currentTime = player.i() / 1000;
            } catch (IllegalStateException e) {
                Logger.log(TAG, "error: " + e.getMessage());
                Logger.logException(e);
            }
        }
        return currentTime;
    }

    public VideoFeedItem getVideoItem() {
        return videoItem;
    }

    private String extractVideoId(String videoUrl) {
        // Only the "v" query parameter is used. A URL with v=abc123 gives "abc123", and a URL
        // without it gives null, so nothing is loaded.
        String youtubeId = Uri.parse(videoUrl).getQueryParameter("v");

        Logger.log(TAG, "youtubeId: " + youtubeId);
        return youtubeId;
    }

    private void replaceFragment(Fragment fragment, @IdRes int viewId, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(viewId, fragment, tag);
        // Allows the commit even after the activity has saved its state, so this may run from
        // onResume without throwing; the transaction can be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Sends an action event on every call, sends the play event only on the first call since
     * initialization, and then tells the host about the interaction.
     */
    @Override public void e() {
        trackAction("play");

        if (!playEventSent) {
            trackPlay();
            playEventSent = true;
        }

        if (playerListener != null) {
            playerListener.onPlayerInteraction();
        }
    }

    @Override public void f() {
        trackAction("paused");
    }

    @Override public void g() {
    }

    @Override public void onBuffering(boolean b) {
    }

    @Override public void onSeekTo(int i) {
        trackAction("seek");
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        // Reports false when there is no player, when it has been handed back, or when querying it
        // throws IllegalStateException.
        if (player != null && !released) {
            try {
                isPlaying = player.d();
            } catch (IllegalStateException e) {
                Logger.logException(e);
                Logger.log(TAG, "error: " + e.getMessage());
            }
        }
        return isPlaying;
    }

    /**
     * Returns true and marks the player as handed back only when a player exists. The player field
     * is kept, so a later call hands it back again.
     */
    public boolean release() {
        boolean isReleased;
        if (player != null) {
            player.a();
            isReleased = true;
            released = true;
        } else {
            isReleased = false;
        }
        return isReleased;
    }

    /**
     * Handing the player back on stop matches onResume creating a new one, so each visible period
     * has its own player.
     */
    @Override public void onStop() {
        super.onStop();
        if (player != null) {
            player.a();
            released = true;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.a();
            released = true;
        }
    }

    @Override public void onYoutubeTouch() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NewsVideoPlayerActivity) {
            ((NewsVideoPlayerActivity) activity).brightenToolbar();
            ((NewsVideoPlayerActivity) activity).onPlayerInteraction();
        }
    }
}
