/*
 * Root listing payload that Gson fills from the JSON keys categoryListingModel and testimonials;
 * Parceler can wrap it.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2ListingModel {

    @SerializedName("categoryListingModel")
    public CategoryListingModel categoryListingModel;

    @SerializedName("testimonials")
    public TestimonialParent testimonialParent;
}
