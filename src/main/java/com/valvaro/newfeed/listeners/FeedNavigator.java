/*
 * Navigation actions for the feed screen: showing movies, a feed or a flight, and hiding a feed by
 * id.
 */
package com.valvaro.newfeed.listeners;

import com.valvaro.newfeed.data.FlightFeed;

import modularity.core.Feed;

public interface FeedNavigator {

  void showMovieListing(int feedId);
  <T extends Feed> void showFeed(int feedId, T data);
  void showFlightFeed(FlightFeed flightFeed);
  void hideFeed(int feedId);
}
