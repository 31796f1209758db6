/*
 * Serializable chain that mirrors the JSON nesting telecomInfo, then operatorInfo, then an
 * operator id and name. Any level can be null when its key is missing, so callers must check each
 * step.
 */
package com.zalreto.utilities.volley.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Mobile Info Data Transfer Object
 */
public class MobileInfoDTO implements Serializable {

	@SerializedName("telecomInfo")
	public TelecomInfo telecomInfo;

	public static class TelecomInfo implements Serializable {

		@SerializedName("operatorInfo")
		public OperatorInfo operatorInfo;

		public static class OperatorInfo implements Serializable {
			/**
			 * A boxed Byte, so a missing id stays null rather than 0, and only values from -128 to
			 * 127 fit.
			 */
			@SerializedName("id")
			public Byte id;

			@SerializedName("name")
			public String name;
		}
	}
}
