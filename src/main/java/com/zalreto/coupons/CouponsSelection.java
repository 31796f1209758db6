/*
 * Pairs a coupon listing with an int selection type: coupon (1), bounty (2) or header (3).
 */
package com.zalreto.coupons;

import com.zalreto.coupons.data.CouponsListingData;

public class CouponsSelection
{
	public CouponsListingData listing;

	public int				  selectionType;

	public @interface SelectionType
	{
		int TYPE_COUPON = 1;
		int TYPE_BOUNTY = 2;
		int TYPE_HEADER = 3;
	}
}
