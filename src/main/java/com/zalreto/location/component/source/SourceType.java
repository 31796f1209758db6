package com.zalreto.location.component.source;

/**
 * Indicates source of the selected location. The sources are:
 * GPS: The location was fetched from user's current position.
 * RECENT_SEARCH: Fetched from the recently used list of cities
 * SEARCH_RESULTS: Fetched from location search results
 * POPULAR: Fetched from the list of popular cities
 */
public @interface SourceType {

    String DEFAULT = "default";

    String GPS = "gps";

    String SUGGESTED = "suggested";

    String POPULAR = "popular";

    String RECENT_SEARCH = "recent_search";

    String SEARCH_RESULTS = "search_results";
}
