/*
 * Holds one hotel's detail as parsed from JSON by Gson, where each @SerializedName gives the JSON
 * key for a field; for example, "lat" fills latitude and "canPol" fills cancellationPolicy.
 * @Parcel marks the class for Parceler. HotelDetailData$$Parcelable reads and writes these public
 * fields directly and creates instances with the no-argument constructor, so renaming a field or
 * adding only argument-taking constructors breaks that wrapper.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.models.HotelCancellationPolicy;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelRoomDetail;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelDetailData {
    @SerializedName("currentFavouriteState")
    public int currentFavouriteState;

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("id")
    public int hotelId;

    @SerializedName("isFavourite")
    public int isFavourite;

    /**
     * A boxed Integer rather than an int, so it can hold null. The parcel wrapper writes it behind
     * a presence marker.
     */
    @SerializedName("company")
    public Integer company;

    @SerializedName("lat")
    public double latitude;

    @SerializedName("lon")
    public double longitude;

    @SerializedName("subTitle")
    public String subtitle;

    @SerializedName("tabTitle")
    public String tabTitle;

    @SerializedName("tag")
    public String hotelTag;

    @SerializedName("title")
    public String title;

    @SerializedName("partnerText")
    public String partnerText;

    @SerializedName("partnerSuffix")
    public String partnerImgExt;

    @SerializedName("address")
    public String address;

    @SerializedName("imgBaseUrl")
    public String imgBaseUrl;

    @SerializedName("partnerImgBaseUrl")
    public String partnerImgBaseUrl;

    @SerializedName("stars")
    public String starRating;

    @SerializedName("tSuffix")
    public String thumbnailSuffix;

    @SerializedName("gSuffix")
    public String gallerySuffix;

    @SerializedName("lSuffix")
    public String listingSuffix;

    @SerializedName("ext")
    public String imgType;

    @SerializedName("cta")
    public HotelDetailCta cta;

    @SerializedName("reviewSummary")
    public HotelReviewsTabData reviewsTabData;

    @SerializedName("landmarks")
    public List<HotelLandmark> hotelLandmarks;

    @SerializedName("userImages")
    public List<HotelGalleryImageData> userImageList;

    @SerializedName("images")
    public List<HotelGalleryImageData> imageList;

    @SerializedName("roomList")
    public List<HotelRoomDetail> roomList;

    @SerializedName("reinforcement")
    public HotelReinforcement reinforcement;

    @SerializedName("amenities")
    public List<HotelAmenitiesData> amenities;

    @SerializedName("policies")
    public List<Policies> policies;

    /**
     * The JSON key for this field is "canPol".
     */
    @SerializedName("canPol")
    public HotelCancellationPolicy cancellationPolicy;


    /**
     * Used both for the hotel-level policies list and for room options' policies. Its four strings
     * are parcelled in the order subtext, imgId, description, text, and the wrappers create it
     * with the no-argument constructor.
     */
    @Parcel
    public static class Policies {
        @SerializedName("img")
        public String imgId;
        @SerializedName("text")
        public String text;
        @SerializedName("subtext")
        public String subtext;
        @SerializedName("desc")
        public String description;
    }
}
