/*
 * Holds a booking request's fields as public data. Gson @SerializedName maps each field to its
 * JSON key, and Parceler's @Parcel marks the class and its nested Pick, Drop and PaymentMethod for
 * Parcelable wrappers that read and write these public fields directly.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import com.valvaro.cabs.CabsDisplayMode;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BookCabRequest {

	/**
	 * Pick and Drop have identical fields but are separate types, each with its own wrapper.
	 */
	@Parcel
	public static class Pick {
		@SerializedName("address")
		public String address;
		/**
		 * lat is declared before lon, but the wrappers parcel lon first; the parcel order is set
		 * by the wrappers, not by declaration order.
		 */
		@SerializedName("lat")
		public double lat;
		@SerializedName("lon")
		public double lon;
	}

	@Parcel
	public static class Drop {
		@SerializedName("address")
		public String address;
		@SerializedName("lat")
		public double lat;
		@SerializedName("lon")
		public double lon;
	}

	@Parcel
	public static class PaymentMethod {
		@SerializedName("id")
		public String id;
		@SerializedName("type")
		public String type;
	}

	@SerializedName("cab_type")
	public String cabType;

	/**
	 * The JSON key booking_type differs from the field name, so JSON lookups must use the key.
	 */
	@SerializedName("booking_type")
	@CabsDisplayMode
	public int bookingRequestType;

	@SerializedName("booking_time")
	public long bookingTime;

	@SerializedName("orderId")
	public String orderId;

	@SerializedName("external_cab_id")
	public String externalCabId;

	@SerializedName("coupons")
	public String appliedCoupon;

	@SerializedName("trip_amount")
	public String tripAmount;

	@SerializedName("city_id")
	public String cityId;

	@SerializedName("type")
	public String type;

	/**
	 * Boxed so it can be absent: null is parcelled as a -1 marker with no value, while the
	 * primitive ints fall back to 0 when their key is missing from JSON.
	 */
	@SerializedName("subsidiary")
	public Integer subsidiary;

	@SerializedName("recheck_fare")
	public int recheckFare;

	@SerializedName("surge_id")
	public String surgeConfirmationId;

	@SerializedName("seat_count")
	public int selectedSeats;

	@SerializedName("ola_coupon_code")
	public String olaFirstRideCoupon;


	@SerializedName("fare_id")
	public String fareId;

	@SerializedName("eta")
	public int eta;

	@SerializedName("coupon_type")
	public int couponVendorType;

	@SerializedName("pick")
	public Pick pick;

	@SerializedName("request_id")
	public String requestId;

	@SerializedName("display_name")
	public String name;

	@SerializedName("payment_method")
	public PaymentMethod paymentMethod;

	@SerializedName("drop")
	public Drop drop;

	/**
	 * Elements are parcelled with a per-element null marker, so null entries and a null list both
	 * round-trip.
	 */
	@SerializedName("previous_cancellation_charges")
	public List<CabData.PreviousCancelCharge> previousCancelCharges;

	@SerializedName("cab_id")
	public String cabId;
}
