/*
 * Callback interface whose single method signals that coupon data has changed.
 */
package com.zalreto.coupons;

public interface CouponsRefreshListener
{
	public void onDataChanged();
}
