/*
 * Carries a HotelCancellationPolicy across a Parcel. writeToParcel emits a presence marker and
 * then the four fields, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. The nullable integer isWebView takes a marker int of its own, while the three
 * strings rely on the Parcel's own string encoding, which handles null.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelCancellationPolicy$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelCancellationPolicy>
{

  private com.valvaro.hotels.models.HotelCancellationPolicy hotelCancellationPolicy$$0;
  public static final Creator<HotelCancellationPolicy$$Parcelable> CREATOR = new Creator<HotelCancellationPolicy$$Parcelable>()
  {


    public HotelCancellationPolicy$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new HotelCancellationPolicy$$Parcelable(parcel$$0);
    }


    public HotelCancellationPolicy$$Parcelable[] newArray(int size) {
      return new HotelCancellationPolicy$$Parcelable[size];
    }

  }
      ;

  public HotelCancellationPolicy$$Parcelable(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelCancellationPolicy hotelCancellationPolicy$$2;
    // -1 means a null policy was written, and the read helper runs only when the marker is
    // something else.
    if (parcel$$0.readInt() == -1) {
      hotelCancellationPolicy$$2 = null;
    } else {
      hotelCancellationPolicy$$2 = readcom_valvaro_hotels_models_HotelCancellationPolicy(parcel$$0);
    }
    hotelCancellationPolicy$$0 = hotelCancellationPolicy$$2;
  }

  public HotelCancellationPolicy$$Parcelable(com.valvaro.hotels.models.HotelCancellationPolicy hotelCancellationPolicy$$1) {
    hotelCancellationPolicy$$0 = hotelCancellationPolicy$$1;
  }


  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (hotelCancellationPolicy$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelCancellationPolicy(hotelCancellationPolicy$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.hotels.models.HotelCancellationPolicy readcom_valvaro_hotels_models_HotelCancellationPolicy(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelCancellationPolicy hotelCancellationPolicy$$3 = new com.valvaro.hotels.models.HotelCancellationPolicy();
    // When isWebView is set, two ints are read, the marker 1 and then the value; a -1 marker alone
    // yields null. The read order isWebView, data, text, url must match the writer below.
    hotelCancellationPolicy$$3.isWebView = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt();
    hotelCancellationPolicy$$3.data = parcel$$0.readString();
    hotelCancellationPolicy$$3.text = parcel$$0.readString();
    hotelCancellationPolicy$$3.url = parcel$$0.readString();
    return hotelCancellationPolicy$$3;
  }

  /**
   * Field order here defines the parcel layout. It differs from the declaration order in the
   * model, which has no effect on the parcel.
   */
  private void writecom_valvaro_hotels_models_HotelCancellationPolicy(com.valvaro.hotels.models.HotelCancellationPolicy hotelCancellationPolicy$$2, android.os.Parcel parcel$$0, int flags$$0) {
    if (hotelCancellationPolicy$$2.isWebView == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(hotelCancellationPolicy$$2.isWebView);
    }
    parcel$$0.writeString(hotelCancellationPolicy$$2.data);
    parcel$$0.writeString(hotelCancellationPolicy$$2.text);
    parcel$$0.writeString(hotelCancellationPolicy$$2.url);
  }


  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.hotels.models.HotelCancellationPolicy getParcel() {
    return hotelCancellationPolicy$$0;
  }

}
