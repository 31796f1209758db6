/*
 * Wraps a single FoodSaveAddressResponseData.ExternalMapping for an Android Parcel under Parceler.
 * The wire form is an int marker, -1 for null and 1 otherwise, followed by externalKey,
 * externalValue and externalSource. This is the same per-element layout used inside the address
 * wrapper's mapping list.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodSaveAddressResponseData$ExternalMapping$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodSaveAddressResponseData.ExternalMapping value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodSaveAddressResponseData$ExternalMapping$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodSaveAddressResponseData$ExternalMapping$$Parcelable(parcel);
    }

    public FoodSaveAddressResponseData$ExternalMapping$$Parcelable[] newArray(int size)
    {
      return new FoodSaveAddressResponseData$ExternalMapping$$Parcelable[size];
    }

  }

  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodSaveAddressResponseData.ExternalMapping getValue() {
    return this.value;
  }

  public FoodSaveAddressResponseData$ExternalMapping$$Parcelable(Parcel parcel) {
    // A -1 marker leaves value null without reading any strings, so the parcel position stays just
    // past the marker.
    this.value = (parcel .readInt() == -1? null: readValue(parcel));
  }

  public FoodSaveAddressResponseData$ExternalMapping$$Parcelable(FoodSaveAddressResponseData.ExternalMapping externalMapping) {
    this.value = externalMapping;
  }

  private FoodSaveAddressResponseData.ExternalMapping readValue(Parcel parcel) {
    FoodSaveAddressResponseData.ExternalMapping mapping = new FoodSaveAddressResponseData.ExternalMapping();

    mapping.externalKey = parcel .readString();
    mapping.externalValue = parcel .readString();
    mapping.externalSource = parcel .readString();

    return mapping;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if(this.value == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeValue(this.value, parcel, flags);
    }
  }

  /**
   * The three strings must stay in the order readValue reads them, since all three are strings and
   * a swap would silently exchange values.
   */
  private void writeValue(FoodSaveAddressResponseData.ExternalMapping mapping, Parcel parcel, int flags) {

    parcel .writeString(mapping.externalKey);
    parcel .writeString(mapping.externalValue);
    parcel .writeString(mapping.externalSource);

  }

  public int describeContents() {
    return 0;
  }
}
