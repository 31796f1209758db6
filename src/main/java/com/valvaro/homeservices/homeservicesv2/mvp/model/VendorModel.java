/*
 * Vendor entry filled from JSON by Gson and passed through Parceler, with a selection flag that is
 * false unless set.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VendorModel {

    @SerializedName("isSelected")
    public boolean isSelected = false;
    @SerializedName("vendorId")
    public String vendorId;
    @SerializedName("vendorName")
    public String vendorName;
    /**
     * The image block is read from the imageUrls key.
     */
    @SerializedName("imageUrls")
    public ImageUrl imageUrlWrapper;


}
