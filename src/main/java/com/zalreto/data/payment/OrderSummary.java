/*
 * Gson-mapped order summary read from short JSON keys; only orderId is public, and this class
 * gives the private fields no accessors.
 */
package com.zalreto.data.payment;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

public class OrderSummary {

	@SerializedName("dt")
	private Date date;
	@SerializedName("t1")
	private String timeLabel;
	@SerializedName("orderId")
	public long orderId;
	/**
	 * Boxed Byte, so an absent key leaves null rather than 0; the same holds for status.
	 */
	@SerializedName("type")
	private Byte orderType;
	@SerializedName("st")
	private Byte status;
	@SerializedName("ov")
	private BigDecimal orderValue;
	@SerializedName("ovs")
	private String orderValueText;

}
