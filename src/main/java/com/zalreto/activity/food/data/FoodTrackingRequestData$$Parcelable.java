/*
 * Passes a FoodTrackingRequestData through an Android Parcel for Parceler. The layout is a
 * null-marker int, -1 for null or 1 when present, followed by orderId and then trackingNumber. The
 * Parcel constructor reads the marker and fills a new instance only when it is not -1.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodTrackingRequestData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodTrackingRequestData value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodTrackingRequestData$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodTrackingRequestData$$Parcelable(parcel);
    }

    public FoodTrackingRequestData$$Parcelable[] newArray(int size)
    {
      return new FoodTrackingRequestData$$Parcelable[size];
    }

  }

  /**
   * Returns the same instance as getValue; Parceler reads it through this method when unwrapping.
   */
  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodTrackingRequestData getValue() {
    return value;
  }

  public FoodTrackingRequestData$$Parcelable(Parcel parcel) {
    value = ((parcel.readInt() == -1)?null:readValue(parcel));
  }

  public FoodTrackingRequestData$$Parcelable(FoodTrackingRequestData foodTrackingRequestData) {
    this.value = foodTrackingRequestData;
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
   * orderId must be read first and trackingNumber second; both are strings, so swapping them would
   * silently exchange the two values.
   */
  private FoodTrackingRequestData readValue(Parcel parcel) {

    FoodTrackingRequestData value = new FoodTrackingRequestData();

    value.orderId = parcel.readString();
    value.trackingNumber = parcel.readString();

    return value;
  }

  private void writeValue(FoodTrackingRequestData value, Parcel parcel, int flags) {

    parcel.writeString(value.orderId);
    parcel.writeString(value.trackingNumber);
  }

  public int describeContents() {
    return 0;
  }
}
