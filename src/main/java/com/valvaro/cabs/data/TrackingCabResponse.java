/*
 * Holds one cab-tracking response as public fields that Gson fills from the JSON keys named in
 * @SerializedName, with nested static classes for the drop point, pickup, cab, driver, ETA,
 * banners, coupon detail and locations. The @Parcel marks let Parceler carry the object and each
 * nested class through Android Parcels. The matching $$Parcelable wrappers read and write these
 * fields directly.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;
import com.valvaro.cabs.v2.model.CabsTrackError;

import org.parceler.Parcel;

/**
 * The field order below does not decide the parcel layout, because TrackingCabResponse$$Parcelable
 * fixes its own order. A new field therefore has to be added to that wrapper's read and write
 * methods as well.
 */
@Parcel
public class TrackingCabResponse {

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("order_id")
    public long orderId;

    @SerializedName("drop")
    public Drop drop;

    @SerializedName("service_type")
    public String serviceType;

    /**
     * Filled from the JSON key exclude_coupon_classes. When the key is absent it stays null, and
     * the parcel encoding keeps null and an empty array distinct.
     */
    @SerializedName("exclude_coupon_classes")
    public int[] excludePartnerList;

    @SerializedName("cab")
    public Cab cab;

    @SerializedName("external_cab_id")
    public String externalCabId;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("eta")
    public Eta eta;

    @SerializedName("company_id")
    public int companyID;

    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("type")
    public String type;

    @SerializedName("cab_status")
    public String cabStatus;

    @SerializedName("track_error")
    public CabsTrackError trackError;

    @SerializedName("allow_dest_change")
    public boolean allowDestChange;

    @SerializedName("booking_desc")
    public String bookingDesc;

    /**
     * Kept as an int rather than a boolean, so the JSON number is stored as it is and parceled as
     * a plain int.
     */
    @SerializedName("is_abort_allowed")
    public int isAbortAllowed;

    /**
     * Filled from the JSON key previousRider, which is camel case unlike most keys here.
     */
    @SerializedName("previousRider")
    public PreviousRiderLocation previousRiderLocation;

    @SerializedName("cab_current_location")
    public CabCurrentLocation cabCurrentLocation;

    @SerializedName("estimateFare")
    public String estimateFare;

    @SerializedName("pickup")
    public Pickup pickup;

    @SerializedName("otp")
    public String otp;

    @SerializedName("on_ride_coupon_allowed")
    public int onRideCouponAllowed;

    @SerializedName("driver")
    public Driver driver;

    /**
     * Boxed so that an absent JSON value stays null instead of becoming 0. The parcel wrapper
     * spends an extra marker int on it for the same reason.
     */
    @SerializedName("subsidiary")
    public Integer subsidiary;

    @SerializedName("banner_messages")
    public Banner[] banners;

    @SerializedName("coupon_detail")
    public CouponDetail couponDetail;

    @SerializedName("auto_apply_coupon_allowed")
    public boolean isAutoApplyCouponAllowed;

    @SerializedName("is_payment_flow_enabled")
    public int isPaymentFlowEnabled;

    @Parcel
    public static class Eta {
        /**
         * Boxed for the same reason as subsidiary: a missing value stays null and is parceled with
         * its own marker.
         */
        @SerializedName("value")
        public Integer value;

        @SerializedName("time_unit")
        public String timeUnit;
    }

    @Parcel
    public static class Cab {

        @SerializedName("number")
        public String number;

        @SerializedName("model")
        public String model;

        @SerializedName("type")
        public String type;

    }

    @Parcel
    public static class CabCurrentLocation {

        @SerializedName("lat")
        public double lat;

        /**
         * The JSON key is "long", which is a Java keyword and cannot be a field name, so the field
         * is named lon.
         */
        @SerializedName("long")
        public double lon;

        @SerializedName("bearing")
        public int bearing;

    }

    @Parcel
    public static class Drop {

        @SerializedName("eta")
        public int dropEta;

        @SerializedName("long")
        public double lon;

        @SerializedName("lat")
        public double lat;

        @SerializedName("address")
        public String dropAddress;

    }

    @Parcel
    public static class PreviousRiderLocation {
        @SerializedName("long")
        public double lon;

        @SerializedName("message")
        public String message;

        @SerializedName("lat")
        public double lat;

    }

    @Parcel
    public static class Pickup {

        @SerializedName("long")
        public double lon;

        @SerializedName("lat")
        public double lat;

        @SerializedName("address")
        public String pickAddress;

        @SerializedName("city_id")
        public String cityId;

    }

    @Parcel
    public static class Driver {
        @SerializedName("name")
        public String name;

        @SerializedName("rating")
        public String rating;

        @SerializedName("number")
        public String number;

        @SerializedName("url")
        public String url;
    }

    @Parcel
    public static class Banner {
        @SerializedName("icon_id")
        public int iconId;

        @SerializedName("message")
        public String message;
    }

    @Parcel
    public static class CouponDetail {
        /**
         * A JSON boolean. The parcel wrappers store it as 1 or 0 and read it back as true only for
         * 1.
         */
        @SerializedName("is_partner_coupon")
        public boolean isPartnerCoupon;

        @SerializedName("coupon_code")
        public String couponCode;
    }
}
