/*
 * Carries a CouponVerifyResponse through an Android Parcel. writeToParcel writes -1 for a null
 * object, or 1 followed by the fields, and the Parcel constructor reads the same marker and fields
 * back. The fields go in a fixed order that differs from their declaration order in
 * CouponVerifyResponse, so the read and write methods must be edited together. getParcel returns
 * the wrapped object and CREATOR lets Android rebuild the wrapper.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.data.payment.OrderDataBean;

import org.parceler.ParcelWrapper;

public class CouponVerifyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.coupons.data.CouponVerifyResponse> {

  private com.zalreto.coupons.data.CouponVerifyResponse couponVerifyResponse$$0;

  public CouponVerifyResponse$$Parcelable(Parcel parcel) {
    couponVerifyResponse$$0 = parcel.readInt() == -1 ? null
        : readcom_zalreto_coupons_data_CouponVerifyResponse(parcel);
  }

  public CouponVerifyResponse$$Parcelable(
      com.zalreto.coupons.data.CouponVerifyResponse couponVerifyResponse) {
    couponVerifyResponse$$0 = couponVerifyResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (couponVerifyResponse$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_zalreto_coupons_data_CouponVerifyResponse(couponVerifyResponse$$0, parcel, flags);
    }
  }

  private com.zalreto.coupons.data.CouponVerifyResponse readcom_zalreto_coupons_data_CouponVerifyResponse(
      Parcel parcel) {
    com.zalreto.coupons.data.CouponVerifyResponse couponVerifyResponse =
        new com.zalreto.coupons.data.CouponVerifyResponse();
    // The three booleans are stored as ints, 1 for true and 0 for false, and only 1 reads back as
    // true.
    couponVerifyResponse.couponApplied = parcel.readInt() == 1;
    couponVerifyResponse.isSubscribedUser = parcel.readInt() == 1;
    couponVerifyResponse.offerDescription = parcel.readString();
    couponVerifyResponse.couponType = parcel.readString();
    couponVerifyResponse.couponDesc = parcel.readString();
    couponVerifyResponse.isPartnerCoupon = parcel.readInt() == 1;
    // subscriptionBenefitInfo goes through Java serialization and is cast back on read, so its
    // class has to stay Serializable and readable between write and read.
    couponVerifyResponse.subscriptionBenefitInfo =
        (OrderDataBean.SubscriptionBenefitInfo) parcel.readSerializable();
    couponVerifyResponse.couponError = parcel.readString();
    couponVerifyResponse.couponCode = parcel.readString();
    return couponVerifyResponse;
  }

  private void writecom_zalreto_coupons_data_CouponVerifyResponse(
      com.zalreto.coupons.data.CouponVerifyResponse couponVerifyResponse, Parcel parcel,
      int flags) {
    // Order: couponApplied, isSubscribedUser, offerDescription, couponType, couponDesc,
    // isPartnerCoupon, subscriptionBenefitInfo, couponError, couponCode; the reader must match it.
    parcel.writeInt(couponVerifyResponse.couponApplied ? 1 : 0);
    parcel.writeInt(couponVerifyResponse.isSubscribedUser ? 1 : 0);
    parcel.writeString(couponVerifyResponse.offerDescription);
    parcel.writeString(couponVerifyResponse.couponType);
    parcel.writeString(couponVerifyResponse.couponDesc);
    parcel.writeInt(couponVerifyResponse.isPartnerCoupon ? 1 : 0);
    parcel.writeSerializable(couponVerifyResponse.subscriptionBenefitInfo);
    parcel.writeString(couponVerifyResponse.couponError);
    parcel.writeString(couponVerifyResponse.couponCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.coupons.data.CouponVerifyResponse getParcel() {
    return couponVerifyResponse$$0;
  }

  /**
   * This public static CREATOR is the field Android uses to rebuild the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator
      implements Parcelable.Creator<CouponVerifyResponse$$Parcelable> {
    @Override
    public com.zalreto.coupons.data.CouponVerifyResponse$$Parcelable createFromParcel(
        Parcel parcel) {
      return new com.zalreto.coupons.data.CouponVerifyResponse$$Parcelable(parcel);
    }

    @Override
    public com.zalreto.coupons.data.CouponVerifyResponse$$Parcelable[] newArray(int size) {
      return new com.zalreto.coupons.data.CouponVerifyResponse$$Parcelable[size];
    }
  }
}
