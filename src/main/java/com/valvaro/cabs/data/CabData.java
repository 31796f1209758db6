/*
 * Models a cab option both as Gson fills it from JSON and as the Parcelable wrappers in this
 * package flatten it. CabData holds one Data record, and Data holds strings, int flags, boxed
 * optional values and several small nested objects. Each type is marked with Parceler's @Parcel,
 * and each @SerializedName gives the exact JSON key a field binds to, so Java names can change
 * without touching the JSON mapping. Time sits inside BookLater, and PreviousCancelCharge appears
 * as a list inside Data.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import com.valvaro.cabs.v2.constants.ProviderNames;
import com.valvaro.cabs.v2.constants.VehicleTypes;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CabData extends CabBase {
	public static final int SIGNUP_DEFAULT = 0;
	public static final int SIGNUP_AUTO = 1;
	public static final String TYPE = "cab";

	/**
	 * Null when the JSON has no data object. The parcel wrappers write it behind a presence
	 * marker.
	 */
	@SerializedName("data")
	public Data data;

	/**
	 * Holds an int slot length and longs for start and end, parceled with writeLong. A missing
	 * JSON key leaves each at 0.
	 */
	@Parcel
	public static class Time {

		@SerializedName("time_slot_in_mins")
		public int timeSlotInMin;

		@SerializedName("start")
		public long startTime;

		@SerializedName("end")
		public long endTime;

	}

	@Parcel
	public static class BookLater {

		@SerializedName("cta_text")
		public String ctaText;

		@SerializedName("time")
		public Time time;

	}

	@Parcel
	public static class Price {

		@SerializedName("min")
		public String min;

		@SerializedName("max")
		public String max;

	}

	@Parcel
	public static class CabScanner {
		@SerializedName("type")
		public String type;

		@SerializedName("id")
		public int id;

		@SerializedName("cab_type")
		public String subType;

		@SerializedName("cancel_popup_title")
		public String cancelPopupTitle;

		@SerializedName("cancel_popup_text")
		public String cancelPopupText;

	}

	/**
	 * The only nested type here that also implements Serializable. Its three fields are all
	 * strings.
	 */
	@Parcel
	public static class Surcharge implements Serializable {

		@SerializedName("value")
		public String value;

		@SerializedName("name")
		public String name;

		@SerializedName("type")
		public String type;

	}

	@Parcel
	public static class ConfirmationBanner {

		@SerializedName("title")
		public String title;

		@SerializedName("icon_id")
		public int iconId;

		@SerializedName("reason")
		public String reasonForAnalytics;

	}

	/**
	 * Used as list entries in Data.previousCancelCharges. amount stays as text, with no numeric
	 * parsing in this class.
	 */
	@Parcel
	public static class PreviousCancelCharge {

		@SerializedName("amount")
		public String amount;

		@SerializedName("booking_id")
		public String bookingId;

	}

	/**
	 * Most fields are primitives or strings. The boxed ones (signupType, showRsd, subsidiary,
	 * destinationRequired) stay null when the JSON omits them, unlike 0 or false, and the parcel
	 * wrappers preserve that null.
	 */
	@Parcel
	public static class Data {
		@SerializedName("image")
		public String image;

		@SerializedName("share")
		public boolean share;

		@SerializedName("external_cab_id")
		public String externalCabId;

		@SerializedName("product_id")
		public String productId;

		@SerializedName("type")
		public @ProviderNames String type;

		@SerializedName("signup_type")
		public Integer signupType;

		/**
		 * Gson matches this key string exactly as written, independent of the Java field name.
		 */
		@SerializedName("confimation_banner")
		public ConfirmationBanner confirmationBanner;

		/**
		 * Null when the key is missing. The wrappers distinguish a null list from an empty one and
		 * keep null entries.
		 */
		@SerializedName("previous_cancellation_charges")
		public List<PreviousCancelCharge> previousCancelCharges;

		@SerializedName("delay_in_sec")
		public int delayInSec;

		@SerializedName("status_text")
		public String statusText;

		@SerializedName("name")
		public String name;

		@SerializedName("sub_name")
		public String subName;

		@SerializedName("rsd_campaign_id")
		public String rsdCampaignId;

		@SerializedName("cab_id")
		public String cabId;

		@SerializedName("request_id")
		public String requestId;

		@SerializedName("cost_per_unit_time")
		public String costPerUnitTime;

		@SerializedName("surcharge")
		public Surcharge surcharge;

		@SerializedName("cost_per_unit_distance")
		public String costPerUnitDistance;

		@SerializedName("show_rsd")
		public Integer showRsd;

		@SerializedName("price_estimate")
		public String priceEstimate;

		@SerializedName("currency_code")
		public String currencyCode;

		@SerializedName("distance_unit")
		public String distanceUnit;

		@SerializedName("fare_id")
		public String fareId;

		@SerializedName("authenticated")
		public boolean authenticated;

		@SerializedName("eta")
		public int eta;

		@SerializedName("fare_unit")
		public String fareUnit;

		@SerializedName("eta_text")
		public String etaText;

		@SerializedName("icon_id")
		public int iconId;

		@SerializedName("city_id")
		public String cityId;

		/**
		 * isAbortAllowed, isPaymentFlowEnabled and isBookLaterEnabled are ints rather than
		 * booleans, so whatever integer the JSON gives is kept and parceled as is.
		 */
		@SerializedName("is_abort_allowed")
		public int isAbortAllowed;

		@SerializedName("book_later")
		public BookLater bookLater;

		@SerializedName("service_type")
		public @VehicleTypes String serviceType;

		@SerializedName("is_payment_flow_enabled")
		public int isPaymentFlowEnabled;
		@SerializedName("fare_drop_pricing_text")
		public String lowPricingText;

		@SerializedName("booking_flow_type")
		public int bookingFlowType;

		@SerializedName("subsidiary")
		public Integer subsidiary;

		@SerializedName("low_peak_pricing_text")
		public String peakPricingText;

		@SerializedName("minimum_fare")
		public String minimumFare;

		@SerializedName("destination_required")
		public Boolean destinationRequired;

		@SerializedName("time_unit")
		public String timeUnit;

		@SerializedName("price")
		public Price price;

		@SerializedName("offer_text")
		public String offerText;

		@SerializedName("offer_sub_text")
		public String offerSubText;

		/**
		 * The JSON key is inapp, and a missing key leaves this false.
		 */
		@SerializedName("inapp")
		public boolean inAppBooking;

		@SerializedName("cab_scanner")
		public CabScanner cabScanner;

		@SerializedName("book_later_enabled")
		public int isBookLaterEnabled;

		@SerializedName("book_cta_text")
		public String bookCtaText;

		@SerializedName("scanner_info_text")
		public String scannerInfoText;

		@SerializedName("label")
		public String label;

		@SerializedName("has_default_payment_method")
		public boolean hasDefaultPaymentMethod;
	}

}
