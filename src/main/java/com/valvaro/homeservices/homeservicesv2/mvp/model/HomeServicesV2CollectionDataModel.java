/*
 * One collection item, filled by Gson from the JSON keys id, deeplink, title and imageUrls; the
 * Parcelable wrapper reads and writes these public fields directly.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2CollectionDataModel {

    @SerializedName( "id" ) public String itemId;
    @SerializedName( "deeplink" ) public String deepLink;
    @SerializedName( "title" ) public String title;
    @SerializedName( "imageUrls" ) public ImageUrl imageUrlWrapper;
}
