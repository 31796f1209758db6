/*
 * Holds the result of a coupon check, parsed by Gson from the keys in each SerializedName; short
 * keys such as "cc" and "pc" map to couponCode and isPartnerCoupon.
 */
package com.zalreto.coupons.data;

import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CouponVerifyResponse
{
    @SerializedName("offer_applicable")
    public boolean couponApplied;

	@SerializedName("subscribedUser")
	public boolean isSubscribedUser;

    @SerializedName("offer_description")
    public String offerDescription;

    @SerializedName("cc")
    public String couponCode;

	@SerializedName("msg")
	public String couponDesc;

	@SerializedName("coupon_class")
	public String couponType;

	@SerializedName("offer_not_applicable_reason")
	public String couponError;

	@SerializedName("pc")
	public boolean isPartnerCoupon;

	@SerializedName("subscriptionCoupon")
	public OrderDataBean.SubscriptionBenefitInfo subscriptionBenefitInfo;

	@Override
	public String toString()
	{
		// Prints seven fields; isSubscribedUser and subscriptionBenefitInfo are not part of the
		// text.
		return "CouponVerifyResponse{" +
				"couponDesc='" + couponDesc + '\'' +
				", couponApplied=" + couponApplied +
				", couponError='" + couponError + '\'' +
				", offerDescription='" + offerDescription + '\'' +
				", couponCode='" + couponCode + '\'' +
				", isPartnerCoupon=" + isPartnerCoupon +
				", couponType='" + couponType + '\'' +
				'}';
	}
}
