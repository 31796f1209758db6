/*
 * Holds one page of deals parsed from JSON by Gson, along with optional store, category, extra and
 * meta sections, and is passed between Android components through its Parcelable companion.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DealListWrapper {

    @SerializedName("user_preference_store_object")
    public UserPreferencesStoreObject userPreferencesStoreObject;

    @SerializedName("user_preference_cat_object")
    public UserPreferencesCategoryObject userPreferencesCategoryObject;

    @SerializedName("extra")
    public DealExtra dealExtra;

    /**
     * Starts as an empty list, so reading before any assignment gets no entries instead of null;
     * setObjects can still set it to null.
     */
    @Expose
    @SerializedName("objects")
    public List<DealListModel> objects = new ArrayList<>();

    @Expose
    @SerializedName("meta")
    public Meta meta;

    public List<DealListModel> getObjects() {
        return objects;
    }

    public void setObjects(List<DealListModel> objects) {
        this.objects = objects;
    }
}
