/*
 * Carries one category's price, deeplink, id, title and image set. Gson fills each field from its
 * JSON key, with imageUrlWrapper taken from "imageUrls".
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CategoryModel {

    @SerializedName("price")
    public String price;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("imageUrls")
    public ImageUrl imageUrlWrapper;

}
