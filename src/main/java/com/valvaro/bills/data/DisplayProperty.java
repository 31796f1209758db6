/*
 * Key-value pair that Gson fills from the JSON keys key and value, parcelled by
 * DisplayProperty$$Parcelable.
 */
package com.valvaro.bills.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DisplayProperty implements Serializable {
	@SerializedName("value")
	public String value;
	@SerializedName("key")
	public String key;
}
