package com.valvaro.news;

/**
 * Told when a touch gesture on the YouTube player container ends.
 */
public interface YoutubeTouchListener {

    void onYoutubeTouched();
}
