/*
 * Holds the country list that Gson parses from the JSON key "countries", and marks both this class
 * and Country for Parceler's Parcelable support.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class CountryCodeData {

	@SerializedName("countries") public ArrayList<Country> countriesList;


	@Parcel
	public static class Country {

		@SerializedName("id") public int id;
		@SerializedName("name") public String name;
		@SerializedName("shortName") public String shortName;
		@SerializedName("isdCode") public String isdCode;
		/**
		 * The JSON key "visible" maps to isVisible and "international" maps to isInternational;
		 * the other keys match their field names.
		 */
		@SerializedName("visible") public boolean isVisible;
		@SerializedName("international") public boolean isInternational;

	}

}
