/*
 * Holds company, address and number strings with JSON names set through Gson, marked for Parceler
 * and also Java-serializable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class FlightsGSTInfoModel implements Serializable {
	
	@SerializedName("company")
	public String company;
	
	@SerializedName("address")
	public String address;
	
	@SerializedName("number")
	public String number;
}
