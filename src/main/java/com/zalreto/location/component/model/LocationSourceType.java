package com.zalreto.location.component.model;

/**
 * Source from which a location was selected.
 */
public @interface LocationSourceType {
  /**
   * Values are plain strings, so callers can compare them to stored source names directly.
   */
  String MY_LOCATION = "my_location";
  String RECENT_SEARCHES = "recent_searches";
  String SUGGESTED = "suggested";
  String MANUAL = "manual";
}
