/*
 * Wraps a single HotelPopularDestination.Destination so it can be written to and rebuilt from an
 * Android Parcel on its own, outside its parent object. The layout is a -1/1 presence marker for
 * the whole object, followed by the same field sequence used for destinations inside
 * HotelPopularDestination$$Parcelable: img, subTitle, dl, lon, id, title, type and lat, with a
 * marker before each boxed number. readDestination and writeDestination must list the fields in
 * the same order, since Parcel values carry no names.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelPopularDestination$Destination$$Parcelable
    implements Parcelable, ParcelWrapper<HotelPopularDestination.Destination>
{

  /**
   * The Destination being carried. Null is allowed and is written as the single marker -1.
   */
  private HotelPopularDestination.Destination destination$$0;

  public static final HotelPopularDestination$Destination$$Parcelable.DestinationParcelCreator CREATOR = new HotelPopularDestination$Destination$$Parcelable.DestinationParcelCreator();

  /**
   * Only a marker of exactly -1 means null; anything else hands the rest of the parcel to
   * readDestination.
   */
  public HotelPopularDestination$Destination$$Parcelable(Parcel parcel$$0) {
    HotelPopularDestination.Destination destination$$2;
    if (parcel$$0 .readInt() == -1) {
      destination$$2 = null;
    } else {
      destination$$2 = readDestination(parcel$$0);
    }
    destination$$0 = destination$$2;
  }

  public HotelPopularDestination$Destination$$Parcelable(HotelPopularDestination.Destination destination$$3) {
    destination$$0 = destination$$3;
  }

  /**
   * Builds a fresh Destination by assigning its public fields one by one, in the order
   * writeDestination wrote them.
   */
  private HotelPopularDestination.Destination readDestination(Parcel parcel$$1) {
    HotelPopularDestination.Destination destination$$1 = new HotelPopularDestination.Destination();
    String string$$0 = parcel$$1 .readString();
    destination$$1 .img = string$$0;
    String string$$1 = parcel$$1 .readString();
    destination$$1 .subTitle = string$$1;
    String string$$2 = parcel$$1 .readString();
    destination$$1 .dl = string$$2;
    Double double$$0 = null;
    if (parcel$$1 .readInt() >= 0) {
      double$$0 = parcel$$1 .readDouble();
    }
    destination$$1 .lon = double$$0;
    Integer int$$0 = null;
    // Example: the ints 1, 42 give id 42. A marker of -1 leaves id null and moves on to title.
    if (parcel$$1 .readInt() >= 0) {
      int$$0 = parcel$$1 .readInt();
    }
    destination$$1 .id = int$$0;
    String string$$3 = parcel$$1 .readString();
    destination$$1 .title = string$$3;
    Integer int$$1 = null;
    if (parcel$$1 .readInt() >= 0) {
      int$$1 = parcel$$1 .readInt();
    }
    destination$$1 .type = int$$1;
    Double double$$1 = null;
    if (parcel$$1 .readInt() >= 0) {
      double$$1 = parcel$$1 .readDouble();
    }
    destination$$1 .lat = double$$1;
    return destination$$1;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    if (destination$$0 == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeDestination(destination$$0, parcel$$2, flags);
    }
  }

  /**
   * Strings are written directly because writeString accepts null. Boxed numbers need the extra
   * marker because unboxing a null for writeInt or writeDouble would throw.
   */
  private void writeDestination(HotelPopularDestination.Destination destination$$2, Parcel parcel$$3, int flags$$0) {
    parcel$$3 .writeString(destination$$2 .img);
    parcel$$3 .writeString(destination$$2 .subTitle);
    parcel$$3 .writeString(destination$$2 .dl);
    if (destination$$2 .lon == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      parcel$$3 .writeDouble(destination$$2 .lon);
    }
    if (destination$$2 .id == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      parcel$$3 .writeInt(destination$$2 .id);
    }
    parcel$$3 .writeString(destination$$2 .title);
    if (destination$$2 .type == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      parcel$$3 .writeInt(destination$$2 .type);
    }
    if (destination$$2 .lat == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      parcel$$3 .writeDouble(destination$$2 .lat);
    }
  }

  @Override
  public int describeContents() {
    return  0;
  }

  /**
   * Returns the wrapped Destination, or null, as the ParcelWrapper interface exposes it.
   */
  @Override
  public HotelPopularDestination.Destination getParcel() {
    return destination$$0;
  }

  /**
   * Creator Android finds through CREATOR; createFromParcel delegates to the Parcel constructor.
   */
  public static final class DestinationParcelCreator
      implements Parcelable.Creator<HotelPopularDestination$Destination$$Parcelable>
  {


    @Override
    public HotelPopularDestination$Destination$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new HotelPopularDestination$Destination$$Parcelable(parcel$$4);
    }

    @Override
    public HotelPopularDestination$Destination$$Parcelable[] newArray(int size) {
      return new HotelPopularDestination$Destination$$Parcelable[size] ;
    }

  }

}
