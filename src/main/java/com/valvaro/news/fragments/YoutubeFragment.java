/*
 * Hosts an embedded YouTube player for one video item and reports viewer actions to click
 * analytics. newInstance stores the item and two source strings in the arguments, and onCreateView
 * reads them back and registers the touch listener. Each onResume builds a fresh
 * YouTubePlayerSupportFragment as a child and initializes it; on success this class becomes the
 * playback and state listener and loads the id taken from the URL's v parameter. Play, pause and
 * seek send action events, and the first play after each init also sends a play event. The end of
 * a video signals the host NewsVideoPlayerActivity to advance, while onStop and onDestroy release
 * the player and playerReleased keeps the getters off it.
 */
package com.valvaro.news.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.valvaro.news.R;
import com.valvaro.news.VideoPlayerListener;
import com.valvaro.news.YoutubeTouchListener;
import com.valvaro.news.activities.NewsVideoPlayerActivity;
import com.valvaro.news.model.VideoResponse;
import com.valvaro.news.view.CustomLinearLayout;

public class YoutubeFragment extends BaseFragment implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateListener, YoutubeTouchListener {

    private static final String TAG = YoutubeFragment.class.getName();
    private static final String VIDEO_FEED_PARCEL_KEY = "video_feed_parcel";
    private static final String YOUTUBE_FRAGMENT_TAG = "youtube_fragment";
    private static final String VIDEO_CLICK_SOURCE_KEY = "video_click_source";

    /**
     * Set in onCreateView. onResume, the event senders and onInitializationSuccess all dereference
     * it, so they rely on onCreateView having run with valid arguments.
     */
    private VideoResponse.VideoContent feedItem;
    private String pageSource;
    private String videoClickSource;
    private YouTubePlayerSupportFragment playerFragment;
    /**
     * Non-null only when the host is a NewsVideoPlayerActivity; onPlaying checks it for null
     * before use.
     */
    private VideoPlayerListener newsActivity;

    /**
     * Reset in each initPlayer, so the play event goes out once per player instance rather than
     * once per fragment.
     */
    private boolean playEventSent = false;
    private YouTubePlayer youTubePlayer;
    /**
     * Set by every release path and cleared by initPlayer. The getters test it so they never query
     * a player that has been released.
     */
    private boolean playerReleased = false;
    private CustomLinearLayout playerContainer;

    /**
     * Packs the item and both sources into arguments so the framework can rebuild the fragment
     * with them. The item goes in through putSerializable, so VideoResponse.VideoContent must be
     * Serializable.
     */
    public static YoutubeFragment newInstance(VideoResponse.VideoContent feedItem,
                                              String pageSource,
                                              String videoClickSource) {
        YoutubeFragment youTubePlayerFragment = new YoutubeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_FEED_PARCEL_KEY, feedItem);
        // Uses a literal key rather than a constant; onCreateView reads the same literal, so both
        // must change together.
        bundle.putString("page_source", pageSource);
        bundle.putString(VIDEO_CLICK_SOURCE_KEY, videoClickSource);
        youTubePlayerFragment.setArguments(bundle);
        return youTubePlayerFragment;
    }

    /**
     * Reads the arguments here, so they are re-read on every view creation. getArguments must be
     * non-null, which newInstance guarantees.
     */
    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container,
                             @NonNull Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_youtube_player, container, false);
        playerContainer = (CustomLinearLayout) view.findViewById(R.id.youtube_fragment_container);
        playerContainer.setYoutubeTouchListener(this);
        feedItem = (VideoResponse.VideoContent) getArguments().getSerializable(VIDEO_FEED_PARCEL_KEY);
        // Falls back to "related" when no page source was stored. videoClickSource has no default
        // and can be null, and it then goes as is into the play event.
        pageSource = getArguments().getString("page_source", "related");
        videoClickSource = getArguments().getString(VIDEO_CLICK_SOURCE_KEY);
        // newsActivity stays null whenever the host is any other activity.
        if (getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity) {
            newsActivity = (NewsVideoPlayerActivity) getActivity();
        }
        return view;
    }

    /**
     * The player is rebuilt on every resume because onStop released the previous one. For the same
     * reason the detail-view event is sent on every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPlayer();
        notifyActivity(feedItem.contentType, feedItem.id);
    }

    /**
     * The flags are reset before the new player exists, so the state left by the old player does
     * not suppress events or getters for the new one. initialize reports back through the
     * OnInitializedListener methods of this fragment.
     */
    private void initPlayer() {
        playEventSent = false;
        playerReleased = false;
        playerFragment = YouTubePlayerSupportFragment.newInstance();
        replaceFragment(playerFragment, R.id.youtube_fragment, YOUTUBE_FRAGMENT_TAG);
        playerFragment.initialize(getString(R.string.api_key_google_android_geo), this);
    }

    /**
     * Stores the player for the getters and release paths. When wasRestored is true the player
     * came back from saved state, so listeners, fullscreen setting and video are not applied
     * again.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        Logger.log(TAG, "Youtube video onInitializationSuccess");
        this.youTubePlayer = youTubePlayer;

        if (!wasRestored) {
            youTubePlayer.setPlaybackEventListener(this);
            youTubePlayer.setPlayerStateListener(this);
            youTubePlayer.setShowFullscreenButton(false);
            // Example: for a URL whose query is v=abc the id is abc; a URL without a v parameter
            // yields null, and nothing is loaded.
            String youtubeId = extractYoutubeId(feedItem.videoUrl);
            if (youtubeId != null && !youtubeId.isEmpty()) {
                youTubePlayer.loadVideo(youtubeId);
            } else {
                Logger.log(TAG, "Youtube video id is null");
            }
        }
    }

    /**
     * Only logs the failure. result is not inspected and no retry is attempted.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        String message = "youtube initialization error===========>";
        Logger.log(TAG, message);
    }

    /**
     * Sends the detail-view event through the host activity, and nothing when the host is another
     * type. contentType goes as its decimal string, so 3 becomes "3".
     */
    private void notifyActivity(int contentType, String contentId) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NewsVideoPlayerActivity) {
            ((NewsVideoPlayerActivity) activity).sendDetailViewEvent(String.valueOf(contentType),
                    contentId);
        }
    }

    /**
     * Builds a news click event carrying the content type, id and page source, with action as the
     * third description. onPlaying, onPaused and onSeekTo call it with "play", "paused" and
     * "seek".
     */
    private void sendActionEvent(String action) {
        Logger.log(TAG, "youtube video action event: " + action + "===========>");
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_video_detail_view_action)
                .setContent(String.valueOf(feedItem.contentType))
                .setDesc1(feedItem.id)
                .setDesc2(pageSource)
                .setDesc3(action);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Differs from sendActionEvent in its description resource and in sending videoClickSource as
     * the third description. onPlaying calls it at most once per initPlayer.
     */
    private void sendPlayEvent() {
        String message = "youtube video play event: ===========>";
        Logger.log(TAG, message);
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication
                .getInstanceContext());
        builder.setEventCategory("news")
                .setEventDescFromResource(R.string.tz_news_video_detail_play)
                .setContent(String.valueOf(feedItem.contentType))
                .setDesc1(feedItem.id)
                .setDesc2(pageSource)
                .setDesc3(videoClickSource);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Returns whole seconds, truncated by integer division, so 61999 ms gives 61. Returns 0 when
     * there is no player, after release, or when the player throws IllegalStateException, which is
     * logged.
     */
    public int getCurrentPositionSeconds() {
        int time = 0;
        if (youTubePlayer != null && !playerReleased) {
            try {
                time = youTubePlayer.getCurrentTimeMillis() / 1000;
            } catch (IllegalStateException ex) {
                Logger.log(TAG, "error: " + ex.getMessage());
                Logger.log(ex);
            }
        }
        return time;
    }

    public VideoResponse.VideoContent getFeedItem() {
        return feedItem;
    }

    /**
     * Reads only the v query parameter, so an id carried in the path rather than the query gives
     * null.
     */
    private String extractYoutubeId(String url) {
        final String paramName = "v";
        Uri uri = Uri.parse(url);
        String youtubeId = uri.getQueryParameter(paramName);
        Logger.log(TAG, "youtubeId: " + youtubeId);
        return youtubeId;
    }

    /**
     * Uses the child fragment manager so the player fragment is tied to this fragment.
     * commitAllowingStateLoss lets the commit run even after state has been saved, but such a
     * change may not survive a restore.
     */
    private void replaceFragment(Fragment fragment, @IdRes int resId, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(resId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Every play, including resuming after a pause, sends a play action; the separate play event
     * goes out only on the first play since initPlayer. The host is then told that playback
     * changed.
     */
    @Override
    public void onPlaying() {
        sendActionEvent("play");
        if (!playEventSent) {
            sendPlayEvent();
            playEventSent = true;
        }
        if (newsActivity != null) {
            newsActivity.onPlaybackChanged();
        }
    }

    @Override
    public void onPaused() {
        sendActionEvent("paused");
    }

    /**
     * This and the other empty callbacks satisfy the listener interfaces; only play, pause, seek
     * and video end produce effects.
     */
    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {
        sendActionEvent("seek");
    }

    /**
     * Uses the same guards as getCurrentPositionSeconds: it returns false with no player, after
     * release, or when the player throws IllegalStateException.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (youTubePlayer != null && !playerReleased) {
            try {
                isPlaying = youTubePlayer.isPlaying();
            } catch (IllegalStateException ex) {
                Logger.log(ex);
                Logger.log(TAG, "error: " + ex.getMessage());
            }
        }
        return isPlaying;
    }

    /**
     * Returns true when a stored player existed and was released, and false when none was ever
     * initialized. The reference is kept, so the getters depend on playerReleased, not on a null
     * check.
     */
    public boolean releasePlayer() {
        if (youTubePlayer != null) {
            youTubePlayer.release();
            playerReleased = true;
            return true;
        }
        return false;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String videoId) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    /**
     * Emits true on the host's next-video subject so the host can move on. Nothing happens when
     * the host is another activity or the subject is null.
     */
    @Override
    public void onVideoEnded() {
        Logger.log(TAG, "onVideoEnded called");
        if (getActivity() != null && getActivity() instanceof NewsVideoPlayerActivity) {
            rx.subjects.PublishSubject<Boolean> subject = ((NewsVideoPlayerActivity) getActivity()).getNextVideoSignal();
            if (subject != null) {
                Logger.log(TAG, "play next video");
                subject.onNext(true);
            }
        }
    }

    /**
     * Player errors produce no event or log here.
     */
    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    /**
     * Releases the player whenever the fragment stops, which is why onResume builds a new one;
     * playerReleased turns the getters into no-ops until then.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (youTubePlayer != null) {
            youTubePlayer.release();
            playerReleased = true;
        }
    }

    /**
     * Repeats the onStop release on the same stored reference and marks it released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (youTubePlayer != null) {
            youTubePlayer.release();
            playerReleased = true;
        }
    }

    /**
     * Registered with the container in onCreateView. A touch in the player area makes the host
     * brighten its controls and tells it that playback changed, as onPlaying does.
     */
    @Override
    public void onYoutubeTouched() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NewsVideoPlayerActivity) {
            ((NewsVideoPlayerActivity) activity).brightenControls();
            ((NewsVideoPlayerActivity) activity).onPlaybackChanged();
        }
    }
}
