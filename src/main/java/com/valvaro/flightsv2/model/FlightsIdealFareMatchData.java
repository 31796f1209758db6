/*
 * Holds onward and return fare lists, one ideal fare per leg, a company id, and int flags named
 * is_discounted and has_a_match. Field names map to JSON keys through Gson, and the class is
 * marked for Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsIdealFareMatchData {
	
	@SerializedName("is_discounted")
	public int isDiscounted;
	
	@SerializedName("company_id")
	public int companyId;
	
	@SerializedName("return_fares")
	public List<FlightFare> returnFares;
	
	@SerializedName("onward_fares")
	public List<FlightFare> onwardFares;
	
	/**
	 * The ideal fares are single FlightFare objects rather than list entries, and either may be
	 * null.
	 */
	@SerializedName("ideal_onward_fare")
	public FlightFare idealOnwardFare;
	
	@SerializedName("ideal_return_fare")
	public FlightFare idealReturnFare;
	
	@SerializedName("has_a_match")
	public int hasAMatch;
}
