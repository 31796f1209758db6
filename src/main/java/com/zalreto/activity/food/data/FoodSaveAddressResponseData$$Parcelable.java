/*
 * Moves a saved delivery address, with its list of nested external mappings, through an Android
 * Parcel for Parceler. writeToParcel writes a null marker and then delegates to writeValue.
 * writeValue writes the leading scalar fields, then the mapping list, then the remaining fields,
 * and readValue mirrors that exact sequence. Each list element uses the three-string layout of
 * readAddress and writeAddress, preceded by its own null marker.
 */
package com.zalreto.activity.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FoodSaveAddressResponseData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

  private FoodSaveAddressResponseData value;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {


    public FoodSaveAddressResponseData$$Parcelable createFromParcel(Parcel parcel)
    {
      return new FoodSaveAddressResponseData$$Parcelable(parcel);
    }

    public FoodSaveAddressResponseData$$Parcelable[] newArray(int size)
    {
      return new FoodSaveAddressResponseData$$Parcelable[size];
    }

  }

  @Override
  public Object getParcel() {
    return getValue();
  }

  public FoodSaveAddressResponseData getValue() {
    return value;
  }

  public FoodSaveAddressResponseData$$Parcelable(Parcel parcel) {
    value = ((parcel.readInt() == -1)?null:readValue(parcel));
  }

  public FoodSaveAddressResponseData$$Parcelable(FoodSaveAddressResponseData foodSaveAddressResponseData) {
    this.value = foodSaveAddressResponseData;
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
   * Builds a fresh FoodSaveAddressResponseData and sets its fields directly, so it relies on a
   * no-argument constructor and fields this class can reach.
   */
  private FoodSaveAddressResponseData readValue(Parcel parcel) {

    FoodSaveAddressResponseData value = new FoodSaveAddressResponseData();

    value.addressId = parcel.readString();
    value.addressType = parcel.readString();
    value.locality = parcel.readString();
    value.latitude = parcel.readDouble();
    value.landmark = parcel.readString();

    // The count is -1 when the list was null and otherwise its size, so a count of 0 restores an
    // empty list rather than null.
    int addressCount = parcel.readInt();
    if (addressCount>=0)
    {
      ArrayList<FoodSaveAddressResponseData . ExternalMapping> list = new ArrayList<>();

      for (int index=0; index<addressCount; index++)
      {
        // Each element carries its own marker. For example, a list [m, null] is written as 2, 1,
        // three strings, -1, and reads back as a two-item list whose second item is null.
        FoodSaveAddressResponseData . ExternalMapping nested =
            (parcel.readInt() == -1)?null:readAddress(parcel);

        list.add (nested);
      }

      value.externalMappings = list;
    } else
      value.externalMappings = null;


    // The remaining fields resume right after the list and end with longitude, matching the tail
    // of writeValue.
    value.flatNumber = parcel.readString();
    value.city = parcel.readString();
    value.localityId = parcel.readInt();
    value.cityId = parcel.readInt();
    value.fullAddress = parcel.readString();
    value.title = parcel.readString();
    value.state = parcel.readString();
    value.country = parcel.readString();
    value.street = parcel.readString();
    value.notes = parcel.readString();
    value.longitude = parcel.readDouble();

    return value;
  }

  private FoodSaveAddressResponseData . ExternalMapping readAddress(Parcel parcel) {

    FoodSaveAddressResponseData . ExternalMapping value = new FoodSaveAddressResponseData . ExternalMapping();

    value.externalKey = parcel .readString();
    value.externalValue = parcel .readString();
    value.externalSource = parcel .readString();

    return value;
  }

  /**
   * Latitude sits near the start and longitude at the end; any new field must go at the same
   * position here and in readValue.
   */
  private void writeValue(FoodSaveAddressResponseData value, Parcel parcel, int flags) {

    parcel.writeString(value.addressId);
    parcel.writeString(value.addressType);
    parcel.writeString(value.locality);
    parcel.writeDouble(value.latitude);
    parcel.writeString(value.landmark);
    // A null list writes -1 and no elements, which readValue turns back into null.
    if (value.externalMappings==null)
    {
      parcel.writeInt (-1);
    }
    else
    {
      parcel.writeInt (value.externalMappings.size());
      for (FoodSaveAddressResponseData . ExternalMapping address : value.externalMappings)
      {
        if (address == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeAddress(address, parcel, flags);
        }
      }
    }


    parcel.writeString(value.flatNumber);
    parcel.writeString(value.city);
    parcel.writeInt(value.localityId);
    parcel.writeInt(value.cityId);
    parcel.writeString(value.fullAddress);
    parcel.writeString(value.title);
    parcel.writeString(value.state);
    parcel.writeString(value.country);
    parcel.writeString(value.street);
    parcel.writeString(value.notes);
    parcel.writeDouble(value.longitude);
  }

  private void writeAddress(FoodSaveAddressResponseData . ExternalMapping address, Parcel parcel, int flags) {

    parcel .writeString(address.externalKey);
    parcel .writeString(address.externalValue);
    parcel .writeString(address.externalSource);
  }

  public int describeContents() {
    return 0;
  }
}
