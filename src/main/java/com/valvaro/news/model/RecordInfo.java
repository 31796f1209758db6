package com.valvaro.news.model;

/**
 * Plain holder with no Gson annotations, so field names are used as they stand.
 */
public class RecordInfo {

    public String label;

    public int count;

    public long timestamp;

    /**
     * Page cursor of a news list: the page number and the story id it was read up to.
     */
    public int page;

    public String storyId;
    
}
