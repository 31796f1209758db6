/*
 * Handles a RechargeStatus emission by calling AddValvaroCashActivity.onOrderValidated. It passes
 * the bound activity, the status and an OrderDataBean fixed at creation. Carrying the bean lets
 * the handler pair each status with an order, because the status stream itself does not supply
 * one.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import com.zalreto.data.payment.OrderDataBean;

final class AddValvaroCashOrderRechargeAction implements rx.functions.Action1<RechargeStatus>
{
	private final AddValvaroCashActivity activity;
	/**
	 * The bean is captured once in create, so every status this action receives is reported
	 * against this same order.
	 */
	private final OrderDataBean bean;

	private AddValvaroCashOrderRechargeAction(AddValvaroCashActivity activity,
	                                        final OrderDataBean bean)
	{
		this.activity = activity;
		this.bean = bean;
	}

	public static rx.functions.Action1<RechargeStatus> create(AddValvaroCashActivity activity,
	                                                   final OrderDataBean bean)
	{
		return new AddValvaroCashOrderRechargeAction(activity, bean);
	}

	@Override public void call(final RechargeStatus status)
	{
		AddValvaroCashActivity.onOrderValidated(activity, bean, status);
	}
}
