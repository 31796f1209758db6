package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Coupons listing request that also carries the screen's own context (entry point, category,
 * cab mode, city and user), as the coupon screens of cabs and bill payments build it.
 */
@Parcel
public class CouponRequest extends CouponsListingRequest {

    @SerializedName("entryPoint")
    public String entryPoint;

    @SerializedName("source")
    public String source;

    @SerializedName("sourceId")
    public int sourceId;

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("modeId")
    public int modeId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("cityId")
    public String cityId;

    @SerializedName("city")
    public String city;

    @SerializedName("partnerId")
    public String partnerId;

    @SerializedName("userId")
    public String userId;
}
