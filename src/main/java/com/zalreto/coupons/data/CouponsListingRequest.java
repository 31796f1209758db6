/*
 * Request body for the coupon listing; Gson names each field by its @SerializedName key, for
 * example partnerList as exclude_coupon_classes and latitude as lat.
 */
package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponsListingRequest {

    @SerializedName("transactionType")
    public String transactionType;

    @SerializedName("subCategory")
    public int subCategory;

    @SerializedName("companyId")
    public int companyId;

    @SerializedName("exclude_coupon_classes")
    public int[] partnerList;

    @SerializedName("orderId")
    public long orderId;

    @SerializedName("lat")
    public String latitude;

    @SerializedName("screen")
    public String screen;

    /**
     * Boxed so it can be absent; the Parcel wrapper stores null as -1.
     */
    @SerializedName("subsidiary")
    public Integer subsidiary;

    @SerializedName("lng")
    public String longitude;

}
