/*
 * Result of a recharge request: a numeric id, the recharge type string and a plan alert parsed
 * from plan_alert, which is null when the key is absent.
 */
package com.zalreto.utilities.volley.recharge;

import com.zalreto.activity.transactions.recharge.Data.AlertMessage;
import com.google.gson.annotations.SerializedName;

public class RechargeResponse {

	@SerializedName("id")
	public int id;

	@SerializedName("recharge_type")
	public String rechargeType;

	@SerializedName("plan_alert")
	public AlertMessage planAlert;

}
