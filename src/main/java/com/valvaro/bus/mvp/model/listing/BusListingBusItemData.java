/*
 * Holds one bus listing entry parsed from JSON by Gson, whose SerializedName keys map JSON fields
 * onto these public fields. Parceler's @Parcel marks it, its BusItem and the nested Tags and
 * Features for the $$Parcelable wrappers. Those wrappers read and write the public fields
 * directly, so a field added here travels through a parcel only after their write and read methods
 * both handle it at the same position.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusListingBusItemData extends BusListingData
{
	/**
	 * Mapped from the JSON key "item". If the key is absent this stays null, and the wrapper then
	 * writes it as the -1 marker.
	 */
	@SerializedName("item")
	public BusItem busItem;

	@Parcel
	public static class BusItem
	{
		/**
		 * Primitive fields such as this keep 0 when their key is missing from the JSON, so a
		 * missing value cannot be told apart from a real 0.
		 */
		@SerializedName("fare")
		public double fare;

		@SerializedName("isPartialCancellationAllowed")
		public int isPartialCancellationAllowed;

		@SerializedName("originalPrice")
		public String originalPrice;

		@SerializedName("bpDpSeatLayout")
		public int bpDpSeatLayout;

		@SerializedName("formattedDepartureTime")
		public String formattedDepartureTime;

		@SerializedName("tripId")
		public String tripId;

		@SerializedName("extOperatorId")
		public int extOperatorId;

		@SerializedName("formattedArrivalTime")
		public String formattedArrivalTime;

		@SerializedName("operator")
		public String operator;

		@SerializedName("features")
		public Features features;

		@SerializedName("price")
		public int price;

		@SerializedName("startTime")
		public String startTime;

		@SerializedName("busType")
		public String busType;

		/**
		 * Declared as a List. After a trip through a parcel it comes back as an ArrayList, and
		 * null stays null.
		 */
		@SerializedName("ota")
		public List<String> ota;

		@SerializedName("discountPercent")
		public double discountPercent;

		@SerializedName("availableSeats")
		public int availableSeats;

		@SerializedName("facilitiesString")
		public String facilitiesString;

		@SerializedName("nudges")
		public String nudges;

		@SerializedName("soldOut")
		public int soldOut;

		@SerializedName("timeDuration")
		public String timeDuration;

		@SerializedName("tags")
		public Tags tags;

		@SerializedName("numberOfSeats")
		public String numberOfSeats;

		@SerializedName("extBusTypeId")
		public int extBusTypeId;

		@SerializedName("discountedPrice")
		public String discountedPrice;

		@SerializedName("endTime")
		public String endTime;


		/**
		 * Tags and Features each have their own wrapper, and the BusItem wrappers also write both
		 * inline.
		 */
		@Parcel
		public static class Tags
		{
			@SerializedName("fastest")
			public int fastest;

			@SerializedName("cheapest")
			public int cheapest;

			@SerializedName("freeCancellation")
			public int freeCancellation;
		}

		@Parcel
		public static class Features
		{
			@SerializedName("ac")
			public int ac;

			@SerializedName("sleeper")
			public int sleeper;

			@SerializedName("seater")
			public int seater;
		}
	}
}
