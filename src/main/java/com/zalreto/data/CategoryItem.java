/*
 * Describes a category with a name, a url, a location flag, a numeric id and a highlight flag.
 * Gson fills the first three from snake_case keys, and the constructor sets all five directly.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryItem implements Serializable
{
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("url")
    private String url;
    @SerializedName("location_enabled")
    private boolean locationEnabled;
    private int id;
    private boolean highlighted;


    public CategoryItem(int id, String url, String categoryName,boolean locationEnabled,boolean highlighted)
    {
        this.id = id;
        this.url = url;
        this.categoryName = categoryName;
        this.locationEnabled = locationEnabled;
        this.highlighted = highlighted;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    /**
     * Reads the same locationEnabled field as isLocationEnabled, so the two getters always agree.
     */
    public boolean isAvailable() {
        return locationEnabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Writes locationEnabled, so it has the same effect as setLocationEnabled.
     */
    public void setAvailable(boolean available) {
        locationEnabled = available;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
