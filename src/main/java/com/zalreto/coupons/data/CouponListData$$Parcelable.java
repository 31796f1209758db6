/*
 * Carries a CouponListData through an Android Parcel. writeToParcel writes a marker int, -1 for a
 * null object or 1 otherwise, and then each field in a fixed order. The Parcel constructor reads
 * the marker and the fields back in that same order, so the two private methods must change
 * together. getParcel returns the wrapped object, and CREATOR lets Android rebuild the wrapper
 * from a Parcel.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponListData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.coupons.data.CouponListData>
{

  private com.zalreto.coupons.data.CouponListData couponListData$$0;

  public CouponListData$$Parcelable(Parcel parcel) {
    couponListData$$0 = parcel.readInt() == -1 ? null : readcom_zalreto_coupons_data_CouponListData(parcel);
  }

  public CouponListData$$Parcelable(com.zalreto.coupons.data.CouponListData couponListData) {
    couponListData$$0 = couponListData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (couponListData$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_zalreto_coupons_data_CouponListData(couponListData$$0, parcel, flags);
    }
  }

  private com.zalreto.coupons.data.CouponListData readcom_zalreto_coupons_data_CouponListData(Parcel parcel) {
    com.zalreto.coupons.data.CouponListData couponListData;
    // The no-argument constructor sets itemType to DATA, but the value read last replaces it,
    // possibly with null.
    couponListData = new com.zalreto.coupons.data.CouponListData();
    // Booleans travel as ints: 1 reads back as true and any other value as false.
    couponListData.isExclusive = parcel.readInt() == 1;
    couponListData.isInActive = parcel.readInt();
    couponListData.groupName = parcel.readString();
    couponListData.condition = parcel.readString();
    couponListData.cabType = parcel.readString();
    couponListData.couponType = parcel.readString();
    couponListData.title = parcel.readString();
    couponListData.couponCode = parcel.readString();
    String itemTypeName = parcel.readString();
    // The enum is stored by name; null stays null, and a name that is not a constant makes
    // Enum.valueOf throw IllegalArgumentException.
    couponListData.itemType = itemTypeName == null ? null : Enum.valueOf(com.zalreto.coupons.data.CouponListItem.ItemType.class, itemTypeName);
    return couponListData;
  }

  private void writecom_zalreto_coupons_data_CouponListData(com.zalreto.coupons.data.CouponListData couponListData, Parcel parcel, int flags) {
    // isSelected is not written, so an item read back from a Parcel starts unselected.
    parcel.writeInt(couponListData.isExclusive ? 1 : 0);
    parcel.writeInt(couponListData.isInActive);
    parcel.writeString(couponListData.groupName);
    parcel.writeString(couponListData.condition);
    parcel.writeString(couponListData.cabType);
    parcel.writeString(couponListData.couponType);
    parcel.writeString(couponListData.title);
    parcel.writeString(couponListData.couponCode);
    com.zalreto.coupons.data.CouponListItem.ItemType itemType = couponListData.itemType;
    parcel.writeString(itemType == null ? null : itemType.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.coupons.data.CouponListData getParcel() {
    return couponListData$$0;
  }

  /**
   * Android looks for a public static field named CREATOR to rebuild Parcelables.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<CouponListData$$Parcelable> {

    @Override
    public com.zalreto.coupons.data.CouponListData$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zalreto.coupons.data.CouponListData$$Parcelable(parcel);
    }

    @Override
    public com.zalreto.coupons.data.CouponListData$$Parcelable[] newArray(int size) {
      return new com.zalreto.coupons.data.CouponListData$$Parcelable[size];
    }
  }
}
