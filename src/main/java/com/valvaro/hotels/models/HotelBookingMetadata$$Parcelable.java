/*
 * Wraps a HotelBookingMetadata so Android can pass it through a Parcel, turning the object and its
 * list of HotelBookingDetail entries into a flat sequence of ints and strings. writeToParcel
 * writes a presence marker and then the fields. The Parcel constructor, reached through CREATOR,
 * reads that sequence back in the same order, so the private read and write helpers must stay in
 * step field by field. The wrapped object sits in one field and getParcel hands it out.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelBookingMetadata$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelBookingMetadata>
{

  /**
   * The wrapped model; it is null when the wrapper was built from null, or from a parcel whose
   * leading marker was -1.
   */
  private com.valvaro.hotels.models.HotelBookingMetadata hotelBookingMetadata$$0;
  /**
   * Android looks up this public static field to rebuild the wrapper from a parcel and to allocate
   * arrays of it.
   */
  public static final Creator<HotelBookingMetadata$$Parcelable> CREATOR = new Creator<HotelBookingMetadata$$Parcelable>()
  {


    public HotelBookingMetadata$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new HotelBookingMetadata$$Parcelable(parcel$$0);
    }


    public HotelBookingMetadata$$Parcelable[] newArray(int size) {
      return new HotelBookingMetadata$$Parcelable[size];
    }

  }
      ;

  public HotelBookingMetadata$$Parcelable(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelBookingMetadata hotelBookingMetadata$$2;
    // A leading -1 marks a null object, matching the -1 that writeToParcel writes; any other value
    // means the fields follow.
    if (parcel$$0.readInt() == -1) {
      hotelBookingMetadata$$2 = null;
    } else {
      hotelBookingMetadata$$2 = readcom_valvaro_hotels_models_HotelBookingMetadata(parcel$$0);
    }
    hotelBookingMetadata$$0 = hotelBookingMetadata$$2;
  }

  public HotelBookingMetadata$$Parcelable(com.valvaro.hotels.models.HotelBookingMetadata hotelBookingMetadata$$1) {
    hotelBookingMetadata$$0 = hotelBookingMetadata$$1;
  }


  /**
   * Writes -1 alone for a null object; otherwise it writes 1 and then every field in the layout
   * the write helper defines.
   */
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (hotelBookingMetadata$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelBookingMetadata(hotelBookingMetadata$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.hotels.models.HotelBookingMetadata readcom_valvaro_hotels_models_HotelBookingMetadata(android.os.Parcel parcel$$0) {
    java.util.ArrayList<com.valvaro.hotels.models.HotelBookingDetail> list$$0;
    com.valvaro.hotels.models.HotelBookingMetadata hotelBookingMetadata$$3 = new com.valvaro.hotels.models.HotelBookingMetadata();
    // The count doubles as the null marker: -1 means the list was null and 0 means an empty list.
    // For a list of two details whose second entry is null, the stream holds 2, then 1 and five
    // strings, then -1.
    int int$$0 = parcel$$0.readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.valvaro.hotels.models.HotelBookingDetail>();
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        // Each element has its own marker, so null entries survive the round trip in their
        // original positions.
        list$$0.add((parcel$$0.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelBookingDetail(parcel$$0));
      }
    }
    hotelBookingMetadata$$3.data = list$$0;
    hotelBookingMetadata$$3.title = parcel$$0.readString();
    // The first readInt is the presence marker, and the second is taken as the value only when the
    // marker is not negative. A null type therefore takes one int and a set type takes two.
    hotelBookingMetadata$$3.type = parcel$$0.readInt() < 0 ? null : parcel$$0.readInt();
    return hotelBookingMetadata$$3;
  }

  /**
   * Strings are read in the exact order the detail writer emits them; swapping two lines here
   * would quietly move values between fields rather than fail.
   */
  private com.valvaro.hotels.models.HotelBookingDetail readcom_valvaro_hotels_models_HotelBookingDetail(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelBookingDetail hotelBookingDetail$$3 = new com.valvaro.hotels.models.HotelBookingDetail();
    hotelBookingDetail$$3.hotelString = parcel$$0.readString();
    hotelBookingDetail$$3.guestDetail = parcel$$0.readString();
    hotelBookingDetail$$3.orderId = parcel$$0.readString();
    hotelBookingDetail$$3.travelDate = parcel$$0.readString();
    hotelBookingDetail$$3.imageUrl = parcel$$0.readString();
    return hotelBookingDetail$$3;
  }

  private void writecom_valvaro_hotels_models_HotelBookingMetadata(com.valvaro.hotels.models.HotelBookingMetadata hotelBookingMetadata$$2, android.os.Parcel parcel$$0, int flags$$0) {
    if (hotelBookingMetadata$$2.data == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(hotelBookingMetadata$$2.data.size());
      for (com.valvaro.hotels.models.HotelBookingDetail hotelBookingDetail$$1 : hotelBookingMetadata$$2.data) {
        if (hotelBookingDetail$$1 == null) {
          parcel$$0.writeInt(-1);
        } else {
          parcel$$0.writeInt(1);
          writecom_valvaro_hotels_models_HotelBookingDetail(hotelBookingDetail$$1, parcel$$0, flags$$0);
        }
      }
    }
    parcel$$0.writeString(hotelBookingMetadata$$2.title);
    if (hotelBookingMetadata$$2.type == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeInt(hotelBookingMetadata$$2.type);
    }
  }

  private void writecom_valvaro_hotels_models_HotelBookingDetail(com.valvaro.hotels.models.HotelBookingDetail hotelBookingDetail$$2, android.os.Parcel parcel$$0, int flags$$0) {
    parcel$$0.writeString(hotelBookingDetail$$2.hotelString);
    parcel$$0.writeString(hotelBookingDetail$$2.guestDetail);
    parcel$$0.writeString(hotelBookingDetail$$2.orderId);
    parcel$$0.writeString(hotelBookingDetail$$2.travelDate);
    parcel$$0.writeString(hotelBookingDetail$$2.imageUrl);
  }


  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.hotels.models.HotelBookingMetadata getParcel() {
    return hotelBookingMetadata$$0;
  }

}
