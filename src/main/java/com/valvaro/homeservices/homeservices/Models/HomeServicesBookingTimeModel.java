/*
 * One bookable time slot, mapped from JSON by Gson and made parcelable through Parceler's @Parcel.
 * Its ids are boxed Integers, so they stay null when their keys are absent.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesBookingTimeModel {
	@SerializedName("externalAddressId")     public String externalAddressId;
	@SerializedName("slotEndTime")           public String slotEndTime;
	@SerializedName("slotEndTimeId")         public Integer slotEndTimeId;
	@SerializedName("slotStartTime")         public String slotStartTime;
	@SerializedName("slotId")                public String slotId;
	@SerializedName("slotStartTimeId")       public Integer slotStartTimeId;
	/**
	 * Filled from the JSON key serviceId, which differs from the field name servicesId.
	 */
	@SerializedName("serviceId")             public String servicesId;
	@SerializedName("capacity")              public String capacity;
	/**
	 * No JSON key annotation; it starts false, and the parcel wrappers carry it as 1 or 0.
	 */
	public boolean isSelected = false;
}
