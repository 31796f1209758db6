/*
 * Holds a latitude, a longitude and a vendor source, which Gson maps from the keys lat, lng and
 * vendor_source.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BullionLocation {
	@SerializedName(value = "lat")
	public double latitude;

	@SerializedName(value = "lng")
	public double longitude;

	@SerializedName(value = "vendor_source")
	public String vendorSource;

	/**
	 * Builds a location from coordinates alone and leaves vendorSource null.
	 */
	public static BullionLocation fromLocation(double lat , double lng){
		BullionLocation bullionLocation = new BullionLocation();
		bullionLocation.latitude = lat;
		bullionLocation.longitude = lng;
		return bullionLocation;
	}
}
