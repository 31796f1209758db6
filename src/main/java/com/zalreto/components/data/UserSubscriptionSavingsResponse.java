/*
 * Data holder for a subscription savings entry. Gson maps the JSON keys title, amount, icon and
 * deeplink onto the fields, and the @Parcel annotation pairs the class with the $$Parcelable
 * wrapper class that copies the same four strings.
 */
package com.zalreto.components.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserSubscriptionSavingsResponse {

    @SerializedName("title")
    public String title;

    @SerializedName("amount")
    public String amount;

    @SerializedName("icon")
    public String icon;

    @SerializedName("deeplink")
    public String deeplink;

    @Override
    public String toString() {
        return "UserSubscriptionSavingsResponse{" +
                "title='" + title + '\'' +
                ", amount='" + amount + '\'' +
                ", icon='" + icon + '\'' +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
