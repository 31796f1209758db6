package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A generic class to hold common data for landing.
 */

@Parcel
public class BullionLandingBaseModel {

	/**
	 * Maps the "page_title" JSON key; a missing key leaves pageTitle null.
	 */
	@SerializedName("page_title")
	public String pageTitle;
}
