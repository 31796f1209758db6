/*
 * Holds a product group (title, id, currency symbol, product list and image URLs), which Gson
 * fills from the annotated JSON keys and Parceler makes able to travel in a Parcel.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ProductsParentModel
{
    @SerializedName("productTitle")
    public String productTitle;

    @SerializedName("productId")
    public String productId;

    @SerializedName("currencySymbol")
    public String currencySymbol;

    @SerializedName("productList")
    public ArrayList<ProductModel> productList;

    @SerializedName("imageUrls")
    public ImageUrl imageUrlWrapper;
}
