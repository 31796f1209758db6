/*
 * Holds one bill-payment category as Gson decodes it from JSON keys named by SerializedName,
 * including an optional nested ParentCategory. It is marked for Parceler wrapping and overrides
 * equals.
 */
package com.valvaro.bills.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BillerCategory {

    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("hasShownNew")
    public int hasShownNew;

    @SerializedName("categoryLabel")
    public String categoryLabel;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("isMoreItem")
    public boolean isMoreItem;

    @SerializedName("newCategory")
    public int newCategory;

    @SerializedName("modifiedDate")
    public String modifiedDate;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("parentCategory")
    public ParentCategory parentCategory;

    @SerializedName("logo")
    public String logo;

    @SerializedName("locationSpecific")
    public int locationSpecific;

    /**
     * Two categories are equal when id, categoryName and displayName all match. TextUtils.equals
     * treats two nulls as equal, and every other field is ignored. For example, two objects with
     * the same id, "Electricity" and display name but different logos are equal, while any
     * non-BillerCategory object is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this && (!(obj instanceof BillerCategory) ||
                !TextUtils.equals(((BillerCategory) obj).id, id) ||
                !TextUtils.equals(((BillerCategory) obj).categoryName, categoryName) ||
                !TextUtils.equals(((BillerCategory) obj).displayName, displayName))) {
            equal = false;
        }
        return equal;
    }

}
