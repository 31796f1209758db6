/*
 * Carries a HotelTravellerData through an Android Parcel. writeToParcel writes a presence flag and
 * then the traveller's fields in a fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order through readtravellerData. The string fields can be
 * null without any extra marker, but the Integer title uses a flag, so the two sides have to agree
 * on both the field order and the title flag.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelTravellerData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelTravellerData> {

  private com.valvaro.hotels.models.HotelTravellerData travellerData;

  public HotelTravellerData$$Parcelable(
      com.valvaro.hotels.models.HotelTravellerData travellerData) {
    this.travellerData = travellerData;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (travellerData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writetravellerData(travellerData, parcel, flags);
    }
  }

  private void writetravellerData(
        com.valvaro.hotels.models.HotelTravellerData travellerData, Parcel parcel, int flags) {
    // The write order (names, salutationDisplay, phone, id, salutation, title, email) does not
    // follow field declaration order, and readtravellerData repeats it exactly.
    parcel.writeString(travellerData.firstName);
    parcel.writeString(travellerData.lastName);
    parcel.writeString(travellerData.salutationDisplay);
    parcel.writeString(travellerData.phone);
    parcel.writeString(travellerData.id);
    parcel.writeString(travellerData.salutation);
    // The boxed title takes 1 and then its value when set, and only -1 when null.
    if (travellerData.title == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(travellerData.title);
    }
    parcel.writeString(travellerData.email);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.hotels.models.HotelTravellerData getParcel() {
    return travellerData;
  }

  /**
   * Android finds this CREATOR by name when it unparcels the wrapper.
   */
  public static final WrapperCreator CREATOR = new WrapperCreator();

  // Untyped creator; the typed helpers do the actual work.
  public static final class WrapperCreator implements Parcelable.Creator {
    @Override public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public HotelTravellerData$$Parcelable createWrapper(Parcel parcel) {
      return new HotelTravellerData$$Parcelable(parcel);
    }

    public HotelTravellerData$$Parcelable[] newWrapperArray(int size) {
      return new HotelTravellerData$$Parcelable[size];
    }
  }

  /**
   * -1 restores a null traveller; any other flag means the fields follow.
   */
  public HotelTravellerData$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      travellerData = null;
    } else {
      travellerData = readtravellerData(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelTravellerData readtravellerData(Parcel parcel) {
    HotelTravellerData travellerData = new HotelTravellerData();
    travellerData.firstName = parcel.readString();
    travellerData.lastName = parcel.readString();
    travellerData.salutationDisplay = parcel.readString();
    travellerData.phone = parcel.readString();
    travellerData.id = parcel.readString();
    travellerData.salutation = parcel.readString();
    Integer title;
    // Any negative flag gives a null title; otherwise the next int is the title value.
    if (parcel.readInt() < 0) {
      title = null;
    } else {
      title = parcel.readInt();
    }
    travellerData.title = title;
    // email is read last, after the title flag and any title value, because it was written last.
    travellerData.email = parcel.readString();
    return travellerData;
  }
}
