package com.zalreto.data;

/**
 * One row of the user_recent_searches table, as UserRecentSearchDao reads it.
 */
public class RecentSearch {

    public long id;

    public String title;

    public String subtitle;

    public String img;

    public String misc;

    /**
     * The search request as the feature stored it, usually JSON.
     */
    public String requestString;

    public int category;

    public int version;

    public long modifiedAt;
}
