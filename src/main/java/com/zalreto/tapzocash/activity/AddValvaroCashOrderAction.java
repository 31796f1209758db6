/*
 * Forwards each OrderDataBean emitted by an Rx stream to AddValvaroCashActivity.onOrderCreated,
 * together with the activity captured at creation.
 */
package com.zalreto.tapzocash.activity;

import com.zalreto.data.payment.OrderDataBean;

final class AddValvaroCashOrderAction implements rx.functions.Action1<OrderDataBean>
{
	private final AddValvaroCashActivity activity;

	private AddValvaroCashOrderAction(AddValvaroCashActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * A fresh action is made on each call and is bound to that specific activity instance.
	 */
	public static rx.functions.Action1<OrderDataBean> create(AddValvaroCashActivity activity)
	{
		return new AddValvaroCashOrderAction(activity);
	}

	@Override public void call(final OrderDataBean orderDataBean)
	{
		AddValvaroCashActivity.onOrderCreated(activity, orderDataBean);
	}
}
