/*
 * Defines the nested data classes behind OutstationV2OrderReviewResponseModel, which passes
 * OutstationV2DataBean as the type argument to CategoryOrderData. The bean groups trip, car,
 * wallet, user and fare-breakup sections. Gson's SerializedName annotations bind JSON keys to
 * these fields, and the $$Parcelable wrappers copy the @Parcel classes field by field.
 */
package com.valvaro.outstationv2.mvp.model;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public class OutstationV2OrderReviewResponseModel extends
        CategoryOrderData<OutstationV2OrderReviewResponseModel.OutstationV2DataBean> implements Serializable
{
    public OutstationV2OrderReviewResponseModel() {}

    @Parcel
    public static class WalletMetaData
    {
        /**
         * The JSON key "title" fills walletTitle here and carTitle in CarMetaData; each key is
         * matched within its enclosing object.
         */
        @SerializedName("title")
        public String walletTitle;

        @SerializedName("subText")
        public String subtext;

        @SerializedName("walletImage")
        public String walletImage;

        @SerializedName("walletAmount")
        public String walletAmount;

        public WalletMetaData()
        {
        }
    }

    @Parcel
    public static class TripMetaData
    {
        @SerializedName("destinationCity")
        public String destinationCity;

        /**
         * pickupTime and dropTime are longs, and the Parcel wrappers move them with writeLong and
         * readLong.
         */
        @SerializedName("pickupTime")
        public long pickupTime;

        @SerializedName("partnerLogo")
        public String partnerLogo;

        @SerializedName("dropTime")
        public long dropTime;

        @SerializedName("sourceCity")
        public String sourceCity;

        public TripMetaData()
        {
        }
    }

    @Parcel
    public static class CarMetaData
    {
        @SerializedName("carType")
        public String carType;

        @SerializedName("carImage")
        public String carImage;

        @SerializedName("title")
        public String carTitle;

        @SerializedName("seatingCapacity")
        public String seatingCapacity;

        public CarMetaData()
        {
        }
    }

    @Parcel
    public static class UserDetails
    {
        @SerializedName("mobileField")
        public int mobileField;

        @SerializedName("emailField")
        public int emailField;

        public UserDetails()
        {
        }
    }

    @Parcel
    public static class OutstationV2DataBean
    {
        @SerializedName("advanceFeeText")
        public String advanceFeeText;

        @SerializedName("bannerText")
        public String bannerText;

        @SerializedName("tripMetaData")
        public TripMetaData tripMetaData;

        @SerializedName("carMetaData")
        public CarMetaData carMetaData;

        @SerializedName("walletMetaData")
        public WalletMetaData walletMetaData;

        /**
         * The JSON key "additionalDetails" fills fareBreakupMetaData. The Parcel wrapper writes
         * the list's size first and restores it as an ArrayList.
         */
        @SerializedName("additionalDetails")
        public List<OutstationV2TripDetailsBaseSectionData> fareBreakupMetaData;

        /**
         * Filled from the JSON key "userDetailSection".
         */
        @SerializedName("userDetailSection")
        public UserDetails userDetails;

        /**
         * The Parcel wrappers create each of these classes through its no-arg constructor and then
         * assign the public fields directly, so both must remain.
         */
        public OutstationV2DataBean()
        {
        }
    }
}
