/*
 * Coupon model filled by Gson from snake_case keys such as "coupon_code". Its @Parcel annotation
 * pairs it with the UserCouponResponse Parcelable wrapper, which needs the implicit no-argument
 * constructor.
 */
package com.zalreto.activity.user.orderdetail.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class UserCouponResponse implements Serializable {
    @SerializedName("coupon_code") public String couponCode;
    @SerializedName("coupon_desc") public String couponDesc;
    @SerializedName("terms") public String terms;
}
