/*
 * Holds one search result that Gson fills from JSON keys such as related, carousel and list. The
 * @Parcel annotation lets Parceler carry it across Android parcels through
 * DealSearchResultData$$Parcelable.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DealSearchResultData {
    @SerializedName("related")
    public List<DealTag> relatedSearches = null;
    @SerializedName("carousel")
    public List<DealGenericList> carouselOffers = null;
    @SerializedName("list")
    public List<DealGenericList> listOffers = null;
    @SerializedName("popular")
    public List<DealPopularTagModel> popularSearches = null;
    @SerializedName("isZero")
    public Integer isZero;
    @SerializedName("title")
    public String title;
    @SerializedName("isLocationValid")
    public Boolean isLocationValid;
}
