/*
 * Handles two notification actions for recharges. "bill_already_paid" reports a recharge number as
 * done to the backend with a blocking call, and uses the signed-in user's mobile number when the
 * extras hold none. "bill_pay_now" goes on only for a postpaid recharge with all four detail
 * extras present, and passes those details to a hook that is left empty for subclasses to
 * override.
 */
package com.zalreto.utilities.notificationFramework.services;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.network.api.MobileAppApi;

import java.util.HashMap;
import java.util.Map;

public class RechargeActionService extends BaseNotificationService {
	private static final String CLASS_NAME = RechargeActionService.class.getName();

	private static final String BILL_ALREADY_PAID_ACTION = "bill_already_paid";
	private static final String BILL_PAY_NOW_ACTION = "bill_pay_now";

	public RechargeActionService() {
		super(CLASS_NAME);
	}

	@Override
	protected void handleAction(@NonNull String action, @NonNull Bundle actionBundle) {
		switch (action) {
			case BILL_ALREADY_PAID_ACTION:
				// The first read only picks the fallback for the second one. If the "number" key
				// is absent, the second read returns the user's stored mobile number; a stored
				// non-null value, even an empty one, is returned as it is.
				String rechargeNumber = actionBundle.getString("number");
				rechargeNumber = actionBundle.getString("number", TextUtils.isEmpty
						(rechargeNumber) ? UserManager.getInstance().getUserInfo().getMobileNumber() :
						rechargeNumber);
				submitRecharge(rechargeNumber);
				break;
			case BILL_PAY_NOW_ACTION:
				String rechargeType = actionBundle.getString("recharge_type");
				// Only "postpaid" in any letter case passes: "Postpaid" qualifies, while a missing
				// type or "prepaid" ends the action here.
				if (!TextUtils.isEmpty(rechargeType) && rechargeType.equalsIgnoreCase("postpaid")) {
					String productId = actionBundle.getString("product_id");
					String amount = actionBundle.getString("amount");
					String number = actionBundle.getString("number");
					String operator = actionBundle.getString("operator");
					// All four details must be non-empty; if any one is missing, nothing happens.
					if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(amount)
							&& !TextUtils.isEmpty(number) && !TextUtils.isEmpty(operator)) {
						rechargeWithDetails(productId, amount, number, operator);
					}
				}

				break;
			default:
				break;
		}
	}

	/**
	 * performs synchronous network operation to mark a recharge as successful
	 */
	private void submitRecharge(@NonNull String rechargeNumber) {

		// Sends the number with status true. The call blocks until the first response, and a
		// failure is logged with its stack trace rather than rethrown.
		Map<String, Object> params = new HashMap<>();
		params.put("recharge_number", rechargeNumber);
		params.put("status", true);

		MobileAppApi mobileAppApi = ZalretoApplication.getInstance().component().mobileAppApi();
		try {
			mobileAppApi.updateRechargeBillStatus(params).toBlocking().first();
			log("Recharge api success: " + params);
		} catch (Exception exception) {
			log("Recharge api fail: " + exception);
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
		}
	}

	protected void rechargeWithDetails(String productId, String amount, String number, String operator) {
	}
}
