/*
 * Holds one coordinate pair read by Gson; longitude arrives under the JSON key long.
 */
package com.valvaro.deals.geofence;

import com.google.gson.annotations.SerializedName;

public class GeofenceLocation {

	@SerializedName("lat")
	public Double lat;
	
	@SerializedName("long")
	public Double lon;
}
