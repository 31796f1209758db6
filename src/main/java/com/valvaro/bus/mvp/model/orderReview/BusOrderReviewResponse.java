/*
 * Holds the order-review payload: a data bean with an optional timer and a booking info tree made
 * of journey, bus and fare sections. Gson fills the public fields from JSON keys named in
 * @SerializedName, and each nested type marked @Parcel has a matching $$Parcelable wrapper that
 * copies these same public fields to and from an Android Parcel.
 */
package com.valvaro.bus.mvp.model.orderReview;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public class BusOrderReviewResponse extends CategoryOrderData<BusOrderReviewResponse.BusCategoryDataBean> implements Serializable {

	@Parcel
	public static class FareDetails
	{
		@SerializedName ( "name" ) public String name;
		/**
		 * A primitive double, so a missing JSON value becomes 0.0 rather than null.
		 */
		@SerializedName ( "value" ) public double value;
	}

	@Parcel
	public static class FareBreakup
	{
		@SerializedName ( "fareDetails" ) public List< FareDetails > fareDetails;
	}

	@Parcel
	public static class JourneyDetail
	{
		@SerializedName ( "date" ) public long date;
		@SerializedName ( "destination" ) public String destination;
		@SerializedName ( "source" ) public String source;
	}


	@Parcel
	public static class BusDetails
	{
		@SerializedName ( "boardingPoint" ) public String boardingPoint;
		/**
		 * The JSON key is plural while the field is singular; Gson matches on the annotation
		 * string, but the parcel wrappers assign the field by its name.
		 */
		@SerializedName ( "cancellationPolicies" ) public List< BusCancellationPolicy > cancellationPolicy;
		@SerializedName ( "dropPoint" ) public String dropPoint;
		/**
		 * Holds the partialCancellationAllowed value as an int rather than a boolean.
		 */
		@SerializedName ( "partialCancellationAllowed" ) public int isPartialCancellationAllowed;
		@SerializedName ( "name" ) public String name;
		@SerializedName ( "numberOfTravellers" ) public int numberOfTravellers;
		/**
		 * JSON key passengers maps to the singular field passenger.
		 */
		@SerializedName ( "passengers" ) public List< BusPassengerDetails > passenger;
		@SerializedName ( "type" ) public String type;
	}

	@Parcel
	public static class BookingInfo
	{
		@SerializedName ( "busDetails" ) public BusDetails busDetails;
		@SerializedName ( "fareBreakup" ) public FareBreakup fareBreakup;
		/**
		 * JSON key journeyDetails maps to the singular field journeyDetail.
		 */
		@SerializedName ( "journeyDetails" ) public JourneyDetail journeyDetail;
	}

	@Parcel
	public static class BusCategoryDataBean
    {
        @SerializedName( "bookingInfo" ) public BookingInfo bookingInfo;
        /**
         * An Integer rather than an int so a missing timer can stay null; the parcel wrapper
         * writes a marker before the value for that reason.
         */
        @SerializedName( "timer" ) public Integer timer;
    }
}
