/*
 * Holds one review of a professional, filled from JSON by Gson and passed between Android
 * components through Parceler, which the @Parcel annotation enables.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TestimonialModel {

    @SerializedName("professionalHiredTitle")
    public String professionalHiredTitle;
    @SerializedName("professionalRating")
    public String professionalRating;
    @SerializedName("reviewDescription")
    public String reviewDescription;
    @SerializedName("professionalName")
    public String professionalName;
    /**
     * The JSON key is customerPic although the field is named customerImage; the key, not the
     * field name, must match the incoming data.
     */
    @SerializedName("customerPic")
    public ImageUrl customerImage;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("reviewPlatform")
    public String reviewPlatform;
    @SerializedName("professionalPic")
    public ImageUrl professionalPic;
}
