/*
 * Read-only description of one recharge plan as received in JSON, with snake_case keys such as
 * recharge_value mapped onto camelCase fields. Every value, including amount and validity, is kept
 * as a String, so callers must parse it before doing arithmetic. Any field stays null when its key
 * is absent.
 */
package com.zalreto.utilities.volley.recharge;

import com.google.gson.annotations.SerializedName;

public class BrowsePlansResponse {


	@SerializedName("recharge_value")
	private String rechargeValue;

	@SerializedName("recharge_talktime")
	private String rechargeTalktime;

	@SerializedName("recharge_validity")
	private String rechargeValidity;

	@SerializedName("recharge_description")
	private String rechargeDescription;

	@SerializedName("product_id")
	private String productId;

	@SerializedName("plan_type")
	private String planType;

	public String getRechargeValue() {
		return rechargeValue;
	}

	public String getRechargeTalktime() {
		return rechargeTalktime;
	}

	public String getRechargeValidity() {
		return rechargeValidity;
	}

	public String getRechargeDescription() {
		return rechargeDescription;
	}

	public String getProductId() {
		return productId;
	}

	public String getPlanType() {
		return planType;
	}
}
