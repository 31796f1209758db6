/*
 * Carries a CouponListItem through an Android Parcel by writing a marker, -1 for null or 1
 * otherwise, and then the itemType name. The Parcel constructor reads them back in the same order.
 * Only itemType is stored, so fields of a subclass are not written by this wrapper.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.coupons.data.CouponListItem>
{

  private com.zalreto.coupons.data.CouponListItem couponListItem$$0;

  public CouponListItem$$Parcelable(Parcel parcel) {
    couponListItem$$0 = parcel.readInt() == -1 ? null : readcom_zalreto_coupons_data_CouponListItem(parcel);
  }

  public CouponListItem$$Parcelable(com.zalreto.coupons.data.CouponListItem couponListItem) {
    couponListItem$$0 = couponListItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (couponListItem$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_zalreto_coupons_data_CouponListItem(couponListItem$$0, parcel, flags);
    }
  }

  private com.zalreto.coupons.data.CouponListItem readcom_zalreto_coupons_data_CouponListItem(Parcel parcel) {
    // A plain CouponListItem is created, so any object read back through this wrapper has the base
    // type.
    com.zalreto.coupons.data.CouponListItem couponListItem = new com.zalreto.coupons.data.CouponListItem();
    String itemTypeName = parcel.readString();
    // Stored by name: null stays null and a name that is not a constant makes Enum.valueOf throw.
    couponListItem.itemType = itemTypeName == null ? null : Enum.valueOf(com.zalreto.coupons.data.CouponListItem.ItemType.class, itemTypeName);
    return couponListItem;
  }

  private void writecom_zalreto_coupons_data_CouponListItem(com.zalreto.coupons.data.CouponListItem couponListItem, Parcel parcel, int flags) {
    com.zalreto.coupons.data.CouponListItem.ItemType itemType = couponListItem.itemType;
    parcel.writeString(itemType == null ? null : itemType.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.coupons.data.CouponListItem getParcel() {
    return couponListItem$$0;
  }

  /**
   * Android requires this public static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<CouponListItem$$Parcelable> {

    @Override
    public com.zalreto.coupons.data.CouponListItem$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zalreto.coupons.data.CouponListItem$$Parcelable(parcel);
    }

    @Override
    public com.zalreto.coupons.data.CouponListItem$$Parcelable[] newArray(int size) {
      return new com.zalreto.coupons.data.CouponListItem$$Parcelable[size];
    }
  }
}
