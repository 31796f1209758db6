/*
 * Holds one geofence as Gson reads it from the sync response; GeofenceDatabase copies most of its
 * fields into one table row per entry in locations, widening radius by the stored location
 * accuracy.
 */
package com.valvaro.deals.geofence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeofenceData implements Serializable {

	@SerializedName("id")
	public String id;
	
	@SerializedName("description")
	public String description;
	
	@SerializedName("sub_description")
	public String subDescription;
	
	@SerializedName("pic")
	public String pic;
	
	@SerializedName("title")
	public String title;
	
	@SerializedName("region")
	public String region;
	
	@SerializedName("subtitle")
	public String subtitle;
	
	/**
	 * Starts as an empty list, so an instance whose locations are never set stores no rows in
	 * GeofenceDatabase.
	 */
	@SerializedName("locations")
	public List<GeofenceLocation> locations = new ArrayList<GeofenceLocation>();
	
	@SerializedName("radius")
	public float radius;
	
	@SerializedName("active")
	public Boolean active;
	
	@SerializedName("content")
	public String content;
	
	@SerializedName("deeplink")
	public String deeplink;
	
	@SerializedName("type")
	public String type;
	
	@SerializedName("geofence_image")
	public String geofenceImage;
	
	/**
	 * Copied to the expiry column; GeofenceTransitionService compares it with
	 * System.currentTimeMillis().
	 */
	@SerializedName("expiry")
	public long expiry;
}
