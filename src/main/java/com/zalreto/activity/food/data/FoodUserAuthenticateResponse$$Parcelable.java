/*
 * Carries a FoodUserAuthenticateResponse through an Android Parcel with Parceler. After a presence
 * marker int, -1 for null and 1 otherwise, the only payload is userId, written as an int.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodUserAuthenticateResponse$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodUserAuthenticateResponse value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodUserAuthenticateResponse$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodUserAuthenticateResponse$$Parcelable(parcel);
    }

    public FoodUserAuthenticateResponse$$Parcelable[] newArray(int size)
    {
      return new FoodUserAuthenticateResponse$$Parcelable[size];
    }

  }

  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodUserAuthenticateResponse getValue() {
    return value;
  }

  /**
   * A parcel holding -1 yields a wrapper whose getValue returns null, not an instance with userId
   * 0.
   */
  public FoodUserAuthenticateResponse$$Parcelable(Parcel parcel) {
    value = ((parcel.readInt() == -1)?null:readValue(parcel));
  }

  /**
   * Holds the given instance as it is; a null argument is allowed and is written as the -1 marker.
   */
  public FoodUserAuthenticateResponse$$Parcelable(FoodUserAuthenticateResponse foodUserAuthenticateResponse) {
    this.value = foodUserAuthenticateResponse;
  }



  public void writeToParcel(Parcel parcel, int flags) {
    if(value == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeValue(value, parcel, flags);
    }
  }

  private FoodUserAuthenticateResponse readValue(Parcel parcel) {

    FoodUserAuthenticateResponse value = new FoodUserAuthenticateResponse();

    value.userId = parcel.readInt();

    return value;
  }

  private void writeValue(FoodUserAuthenticateResponse value, Parcel parcel, int flags) {

    parcel.writeInt(value.userId);
  }

  /**
   * Zero tells Android the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }
}
