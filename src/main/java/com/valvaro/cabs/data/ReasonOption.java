/*
 * Adds a hint text, partner reason and reason id to ErrorOption's fields, mapped from JSON by Gson
 * and parcelable through Parceler.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ReasonOption extends ErrorOption {

	@SerializedName(value = "hint_text")
	public String hintText;

	@SerializedName(value = "partner_reason")
	public String partnerReason;

	@SerializedName(value = "reason_id")
	public int reason_id;

}
