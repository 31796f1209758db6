/*
 * Holds a titled group of categories with offer text and an image set. Gson fills imageUrlWrapper
 * from "imageUrls", and @Parcel makes the object parcelable through Parceler.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CategoryParentModel {

    @SerializedName("title")
    public String title;

    @SerializedName("offerText")
    public String offerText;

    @SerializedName("imageUrls")
    public ImageUrl imageUrlWrapper;

    @SerializedName("categoryList")
    public ArrayList<CategoryModel> categoryList;
}
