package com.valvaro.news;

/**
 * Host of a video player, told when playback starts, pauses or is touched.
 */
public interface VideoPlayerListener {

    void onPlaybackChanged();
}
