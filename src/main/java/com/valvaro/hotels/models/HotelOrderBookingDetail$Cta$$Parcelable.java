/*
 * Wraps a single Cta so it can pass through an Android Parcel on its own. writeToParcel writes a
 * -1 or 1 null marker and then deeplink and ctaLabel, and the Parcel constructor reached through
 * CREATOR reads the marker and both strings back in that order. The layout matches how
 * HotelOrderBookingDetail$$Parcelable encodes each element of its ctas list.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelOrderBookingDetail$Cta$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelOrderBookingDetail.Cta> {

  private com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta;

  public HotelOrderBookingDetail$Cta$$Parcelable(
      com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta) {
    this.cta = cta;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A null Cta is sent as -1 alone, and the Parcel constructor turns that back into null.
    if (cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(cta, parcel, flags);
    }
  }

  /**
   * deeplink must stay ahead of ctaLabel here and in the read helper, or the two strings trade
   * places.
   */
  private void writecom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(
      com.valvaro.hotels.models.HotelOrderBookingDetail.Cta cta,
      Parcel parcel, int flags) {
    parcel.writeString(cta.deeplink);
    parcel.writeString(cta.ctaLabel);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns null when the wrapper was built from null or read a -1 marker.
   */
  @Override public com.valvaro.hotels.models.HotelOrderBookingDetail.Cta getParcel() {
    return cta;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements Parcelable.Creator<HotelOrderBookingDetail$Cta$$Parcelable> {
    @Override public HotelOrderBookingDetail$Cta$$Parcelable createFromParcel(Parcel parcel) {
      return new HotelOrderBookingDetail$Cta$$Parcelable(parcel);
    }

    @Override public HotelOrderBookingDetail$Cta$$Parcelable[] newArray(int size) {
      return new HotelOrderBookingDetail$Cta$$Parcelable[size];
    }
  }

  /**
   * Expects the Parcel to be positioned at the marker written by writeToParcel.
   */
  public HotelOrderBookingDetail$Cta$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      cta = null;
    } else {
      cta = readcom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelOrderBookingDetail.Cta readcom_valvaro_hotels_models_HotelOrderBookingDetail$Cta(
      Parcel parcel) {
    com.valvaro.hotels.models.HotelOrderBookingDetail.Cta readCta
        = new com.valvaro.hotels.models.HotelOrderBookingDetail.Cta();
    readCta.deeplink = parcel.readString();
    readCta.ctaLabel = parcel.readString();
    return readCta;
  }
}
