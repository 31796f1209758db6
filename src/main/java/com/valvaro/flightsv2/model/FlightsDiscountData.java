/*
 * Holds discount fares for the onward and return legs as maps from string key to string key to
 * fare lists, with JSON names set through Gson and the class marked for Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsDiscountData {
	
	@SerializedName("onward")
	public HashMap<String,HashMap<String,List<FlightFare>>> onWardDiscountMapping;
	
	/**
	 * The JSON name "return" is a Java keyword, which is why the field uses a different name.
	 */
	@SerializedName("return")
	public HashMap<String,HashMap<String,List<FlightFare>>> onReturnDiscountMapping;
}
