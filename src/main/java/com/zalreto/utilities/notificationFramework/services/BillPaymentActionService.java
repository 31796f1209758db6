/*
 * Handles the "bill_already_paid" notification action. It reads a bill id from the extras and
 * tells the backend that the bill was paid, blocking the service's worker thread until the call
 * returns. Any other action string is ignored.
 */
package com.zalreto.utilities.notificationFramework.services;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.api.MobileAppApi;

public class BillPaymentActionService extends BaseNotificationService {
	private static final String CLASS_NAME = BillPaymentActionService.class.getName();

	private static final String BILL_ALREADY_PAID_ACTION = "bill_already_paid";

	public BillPaymentActionService() {
		super(CLASS_NAME);
	}

	@Override
	protected void handleAction(@NonNull String action, @NonNull Bundle actionBundle) {
		switch (action) {
			case BILL_ALREADY_PAID_ACTION:
				String billId = actionBundle.getString("bill_id", null);
				payBill(billId);
				break;
			default:
				break;
		}
	}

	/**
	 * performs synchronous network operation to mark a bill as paid
	 */
	private void payBill(@Nullable String billId) {
		// Only a non-empty, all-digit id is sent. For example "1234" goes through, while null, ""
		// or "12a" are logged and dropped.
		if (!TextUtils.isEmpty(billId) && TextUtils.isDigitsOnly(billId)) {
			MobileAppApi mobileAppApi = ZalretoApplication.getInstance().component().mobileAppApi();
			try {
				// Blocks until the first response arrives. Any error, including an id too large
				// for an int, is caught and logged, and its stack trace is printed.
				mobileAppApi.markBillAlreadyPaid(Integer.parseInt(billId)).toBlocking().first();
				log("Bill payment success: " + billId);
			} catch (Exception exception) {
				log("Bill payment fail: " + exception);
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(exception);
			}

		} else {
			log("Bill payment failed on bill id");
		}
	}

}
