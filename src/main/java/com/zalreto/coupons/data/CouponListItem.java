/*
 * Base type of coupon list entries, tagging each as HEADER (val 0) or DATA (val 1).
 */
package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponListItem
{

	@SerializedName("item_type")
	public ItemType itemType;

	public enum ItemType
	{
		HEADER(0),DATA(1);

		private ItemType(int i) {val=i;}
		public int val;
	}
}
