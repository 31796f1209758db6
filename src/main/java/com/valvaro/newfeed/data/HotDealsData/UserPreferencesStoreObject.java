/*
 * Holds five strings that Gson fills from JSON, taking type from the key store; the @Parcel mark
 * lets the generated wrapper parcel them alongside inherited fields.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserPreferencesStoreObject extends DealListWrapper {
    @SerializedName("store") public String type;
    @SerializedName("img_uri") public String imgUri;
    @SerializedName("brand_img_uri") public String bannerImgUri;
    @SerializedName("title") public String title;
    @SerializedName("subtitle") public String subtitle;
}
