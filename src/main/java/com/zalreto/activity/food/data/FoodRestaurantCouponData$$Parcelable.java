/*
 * Carries a FoodRestaurantCouponData across an Android Parcel through Parceler. A leading int
 * marks null as -1 and a present value as 1, followed by couponCode, restaurantId, discount and
 * description in that order. The Parcel constructor reverses this and leaves value null when it
 * sees -1.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodRestaurantCouponData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodRestaurantCouponData value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodRestaurantCouponData$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodRestaurantCouponData$$Parcelable(parcel);
    }

    public FoodRestaurantCouponData$$Parcelable[] newArray(int size)
    {
      return new FoodRestaurantCouponData$$Parcelable[size];
    }

  }

  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodRestaurantCouponData getValue() {
    return value;
  }

  /**
   * Expects the parcel to be positioned at the marker that writeToParcel wrote.
   */
  public FoodRestaurantCouponData$$Parcelable(Parcel parcel) {
    value = ((parcel.readInt() == -1)?null:readValue(parcel));
  }

  public FoodRestaurantCouponData$$Parcelable(FoodRestaurantCouponData foodRestaurantCouponData) {
    this.value = foodRestaurantCouponData;
  }



  public void writeToParcel(Parcel parcel, int flags) {
    if(value == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeValue(value, parcel, flags);
    }
  }

  /**
   * Reads in exactly the order writeValue writes; swapping any two lines, such as the discount int
   * and a string, would misalign every later read.
   */
  private FoodRestaurantCouponData readValue(Parcel parcel) {

    FoodRestaurantCouponData value = new FoodRestaurantCouponData();

    value.couponCode = parcel.readString();
    value.restaurantId = parcel.readString();
    value.discount = parcel.readInt();
    value.description = parcel.readString();

    return value;
  }

  private void writeValue(FoodRestaurantCouponData value, Parcel parcel, int flags) {

    parcel.writeString(value.couponCode);
    parcel.writeString(value.restaurantId);
    parcel.writeInt(value.discount);
    parcel.writeString(value.description);
  }

  /**
   * Zero means the written data holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }
}
