/*
 * Carries a single TrackingCabResponse.CouponDetail through an Android Parcel. writeToParcel
 * writes -1 for null, or 1 followed by isPartnerCoupon as an int and then couponCode. The Parcel
 * constructor, reached through CREATOR, reads the marker and then those values in the same order.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TrackingCabResponse$CouponDetail$$Parcelable implements Parcelable, ParcelWrapper<TrackingCabResponse.CouponDetail>
{
  /**
   * The wrapped coupon detail, or null when null was wrapped or read from a -1 marker.
   */
  private TrackingCabResponse.CouponDetail couponDetail;
  public static final Parcelable.Creator<TrackingCabResponse$CouponDetail$$Parcelable> CREATOR = new Parcelable.Creator<TrackingCabResponse$CouponDetail$$Parcelable>()
  {

    public TrackingCabResponse$CouponDetail$$Parcelable createFromParcel(Parcel parcel$$2)
    {
      return new TrackingCabResponse$CouponDetail$$Parcelable(parcel$$2);
    }

    public TrackingCabResponse$CouponDetail$$Parcelable[] newArray(int size)
    {
      return new TrackingCabResponse$CouponDetail$$Parcelable[size];
    }

  };

  public TrackingCabResponse$CouponDetail$$Parcelable(Parcel parcel$$2)
  {
    this.couponDetail = ((parcel$$2.readInt() == -1) ? null : readCouponDetail(parcel$$2));
  }

  public TrackingCabResponse$CouponDetail$$Parcelable(TrackingCabResponse.CouponDetail couponDetail$$2)
  {
    couponDetail = couponDetail$$2;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    if(couponDetail == null) 
    {
      parcel$$3.writeInt(-1);
    }
    else
    {
      parcel$$3.writeInt(1);
      writeCouponDetail(couponDetail, parcel$$3, flags);
    }
  }

  private TrackingCabResponse.CouponDetail readCouponDetail(Parcel parcel$$4)
  {
    TrackingCabResponse.CouponDetail couponDetail$$0 = new TrackingCabResponse.CouponDetail();
    // The boolean travels as an int, written as 1 or 0. Only 1 reads back as true, so any other
    // int becomes false.
    couponDetail$$0.isPartnerCoupon = parcel$$4.readInt() == 1;
    couponDetail$$0.couponCode = parcel$$4.readString();
    return couponDetail$$0;
  }

  /**
   * The int for the boolean must go before the string, because readCouponDetail reads them in that
   * order.
   */
  private void writeCouponDetail(TrackingCabResponse.CouponDetail couponDetail$$1, Parcel parcel$$5, int flags)
  {
    parcel$$5.writeInt(couponDetail$$1.isPartnerCoupon ? 1 : 0);
    parcel$$5.writeString(couponDetail$$1.couponCode);
  }

  @Override
  public TrackingCabResponse.CouponDetail getParcel()
  {
    return couponDetail;
  }
}
