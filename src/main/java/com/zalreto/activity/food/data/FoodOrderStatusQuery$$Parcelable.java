/*
 * Lets a FoodOrderStatusQuery travel in an Android Parcel through Parceler. writeToParcel writes a
 * presence marker, -1 for null or 1 otherwise, and then the status string. The Parcel constructor
 * reads the marker back and calls readValue only when it is not -1, so a null query comes back as
 * null.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodOrderStatusQuery$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodOrderStatusQuery value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * Required by the Parcelable contract; Android uses it to rebuild wrappers from a parcel and to
   * size typed arrays.
   */
  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodOrderStatusQuery$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodOrderStatusQuery$$Parcelable(parcel);
    }

    public FoodOrderStatusQuery$$Parcelable[] newArray(int size)
    {
      return new FoodOrderStatusQuery$$Parcelable[size];
    }

  }

  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodOrderStatusQuery getValue() {
    return value;
  }

  public FoodOrderStatusQuery$$Parcelable(Parcel parcel) {
    value = ((parcel.readInt() == -1)?null:readValue(parcel));
  }

  public FoodOrderStatusQuery$$Parcelable(FoodOrderStatusQuery foodOrderStatusQuery) {
    this.value = foodOrderStatusQuery;
  }



  public void writeToParcel(Parcel parcel, int flags) {
    if(value == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeValue(value, parcel, flags);
    }
  }

  private FoodOrderStatusQuery readValue(Parcel parcel) {

    FoodOrderStatusQuery value = new FoodOrderStatusQuery();

    value.status = parcel.readString();

    return value;
  }

  private void writeValue(FoodOrderStatusQuery value, Parcel parcel, int flags) {

    parcel.writeString(value.status);
  }

  public int describeContents() {
    return 0;
  }
}
