/*
 * Outer JSON envelope: a message string plus the mapping object, which is parsed into a
 * MobileSeriesResponse.
 */
package com.zalreto.utilities.volley.recharge;

import com.google.gson.annotations.SerializedName;

public class MobileSeriesResponseWrapper
{

	@SerializedName("message")
	public String message;

	@SerializedName("mapping")
	public MobileSeriesResponse mobileSeriesMapping;

}
