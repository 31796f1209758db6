/*
 * Holds one filter group as Gson fills it from JSON, each field bound to the JSON name in its
 * @SerializedName. It is marked @Parcel so DealFilter$$Parcelable can carry it. Integer fields
 * missing from the JSON stay null, while showCount stays 0.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Model class for filter
 */
@Parcel
public class DealFilter {

    @SerializedName("key")
    public String key;

    @SerializedName("title")
    public String title;

    @SerializedName("view_more_text")
    public String viewMoreText;

    @SerializedName("type")
    public String type;

    @SerializedName("show_count")
    public int showCount;

    @SerializedName("is_none_valued")
    public Integer isNoneValued;

    @SerializedName("old_filter_required")
    public Integer oldFilterRequired;

    @SerializedName("is_multi_valued")
    public Integer isMultiValued;

    @SerializedName("filter_attr")
    public List<DealFilterAttribute> filterAttr;

}
