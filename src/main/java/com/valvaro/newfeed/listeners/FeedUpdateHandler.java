/*
 * Receives feed changes through three update overloads plus video and website actions, keyed by
 * feed and event ids.
 */
package com.valvaro.newfeed.listeners;

import java.util.List;

import modularity.core.Feed;

public interface FeedUpdateHandler {

  /**
   * Interface fields are implicitly public static final, so implementers share this one -1
   * constant.
   */
  int INVALID_ID = -1;

  void update(int feedId, int eventId, int status);
  void playVideo(int feedId, int eventId, String message);
  void openWebsite(int feedId, int eventId, String category, String title, boolean completed);
  void update(int feedId, int status, List<Integer> completed);
  void update(Feed feed);
}
