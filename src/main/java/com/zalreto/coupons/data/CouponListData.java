/*
 * Holds one coupon entry parsed by Gson from the keys in each SerializedName, for example
 * "description" into title and "type" into cabType.
 */
package com.zalreto.coupons.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponListData extends CouponListItem
{
    @SerializedName("is_exclusive")
    public boolean isExclusive;

    @SerializedName("isInActive")
    public int isInActive;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("conditions")
    public String     condition;

    @SerializedName("type")
    public String     cabType;

    @SerializedName("coupon_type")
    public String     couponType;

    @SerializedName("description")
    public String     title;

    @SerializedName("coupon_code")
    public String couponCode;

	/**
	 * Transient, so Gson skips it and the Parcel wrapper never writes it; it exists only at
	 * runtime.
	 */
	public transient boolean isSelected;

	public CouponListData(){
		itemType = ItemType.DATA;
	}

}
