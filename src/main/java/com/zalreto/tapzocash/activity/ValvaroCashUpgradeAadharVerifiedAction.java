/*
 * Handles the response of an Aadhar verification call by passing it to
 * ValvaroCashUpgradeActivity.onVerifyAadharResponse. It also passes the activity, an otp string
 * and a sendMailAddress flag, all captured when the action was created. Because these three values
 * are fixed in create, the handler sees them as they were when the action was built, not as they
 * are when the response arrives. Build a new action whenever those values change.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharResponse;

final class ValvaroCashUpgradeAadharVerifiedAction implements rx.functions.Action1<ValvaroCashUpgradeVerifyAadharResponse>
{
	private final ValvaroCashUpgradeActivity activity;
	/**
	 * The otp is stored and passed on as given, with no null or format check here.
	 */
	private final String otp;
	private final boolean sendMailAddress;

	private ValvaroCashUpgradeAadharVerifiedAction(ValvaroCashUpgradeActivity activity,
	                                             final String otp,
	                                             final boolean sendMailAddress)
	{
		this.activity = activity;
		this.otp = otp;
		this.sendMailAddress = sendMailAddress;
	}

	public static rx.functions.Action1<ValvaroCashUpgradeVerifyAadharResponse> create(ValvaroCashUpgradeActivity activity,
	                                                                   final String otp,
	                                                                   final boolean sendMailAddress)
	{
		return new ValvaroCashUpgradeAadharVerifiedAction(activity, otp, sendMailAddress);
	}

	@Override public void call(final ValvaroCashUpgradeVerifyAadharResponse valvaroCashUpgradeVerifyAadharResponse)
	{
		ValvaroCashUpgradeActivity.onVerifyAadharResponse(activity, otp, sendMailAddress, valvaroCashUpgradeVerifyAadharResponse);
	}
}
