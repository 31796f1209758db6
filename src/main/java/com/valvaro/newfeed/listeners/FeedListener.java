/*
 * Callbacks reporting page load, load failure and removal by position.
 */
package com.valvaro.newfeed.listeners;

public interface FeedListener {

    void onPageLoaded(int position);

    void onPageError(int position);

    void onPageRemoved(int removedPosition);
}
