/*
 * Availability result for one item, mapped from JSON by Gson through the SerializedName keys and
 * made parcelable through Parceler's @Parcel.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesAvailabilityResponseModel {
	@SerializedName("itemId") public int itemId;
	@SerializedName("companyId") public String companyId;
	@SerializedName("quantity") public int quantity;
	@SerializedName("price") public int price;
	@SerializedName("isValid") public boolean isValid;

	/**
	 * Filled from the JSON key slotResponseBean; it stays null when that key is absent.
	 */
	@SerializedName("slotResponseBean") public HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel;
}
