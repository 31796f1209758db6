/*
 * Flattens a HotelPopularDestination and its list of Destination entries into an Android Parcel
 * and rebuilds them, so the object can go wherever a Parcelable is accepted. writeToParcel
 * descends from the object into the list and then into each destination's fields. The Parcel
 * constructor reads everything back in exactly that order. Each nullable object, list and boxed
 * number is preceded by an int marker, with -1 meaning null. Parcel values carry no names, so any
 * change to the field order must be made on the read side and the write side together.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelPopularDestination$$Parcelable
    implements Parcelable, ParcelWrapper<HotelPopularDestination>
{

  /**
   * The object being carried. It may be null, in which case only the -1 marker is written.
   */
  private HotelPopularDestination hotelPopularDestination$$0;

  /**
   * Android looks up this public static field by name to recreate instances from a Parcel; its
   * creator just calls the Parcel constructor.
   */
  public static final HotelPopularDestination$$Parcelable.PopularDestinationParcelCreator CREATOR = new HotelPopularDestination$$Parcelable.PopularDestinationParcelCreator();

  /**
   * Consumes the leading marker written by writeToParcel. A value of -1 means the wrapped object
   * was null and nothing more is read; any other value means readHotelPopularDestination's data
   * follows.
   */
  public HotelPopularDestination$$Parcelable(Parcel parcel$$0) {
    HotelPopularDestination hotelPopularDestination$$2;
    if (parcel$$0 .readInt() == -1) {
      hotelPopularDestination$$2 = null;
    } else {
      hotelPopularDestination$$2 = readHotelPopularDestination(parcel$$0);
    }
    hotelPopularDestination$$0 = hotelPopularDestination$$2;
  }

  /**
   * Keeps the reference as given, without copying, so the object's state at the time writeToParcel
   * runs is what gets written.
   */
  public HotelPopularDestination$$Parcelable(HotelPopularDestination hotelPopularDestination$$3) {
    hotelPopularDestination$$0 = hotelPopularDestination$$3;
  }

  private com.valvaro.hotels.models.HotelPopularDestination readHotelPopularDestination(Parcel parcel$$1) {
    com.valvaro.hotels.models.HotelPopularDestination hotelPopularDestination$$1 = new com.valvaro.hotels.models.HotelPopularDestination();
    // The list length, or a negative value for a null list. A length of 0 yields an empty,
    // non-null ArrayList, so null and empty stay distinct after a round trip.
    int int$$0 = parcel$$1 .readInt();
    List<com.valvaro.hotels.models.HotelPopularDestination.Destination> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.valvaro.hotels.models.HotelPopularDestination.Destination>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        HotelPopularDestination.Destination hotelPopularDestination$Destination$$2;
        // Each element carries its own marker, so null entries keep their position. Example: the
        // list [A, null] is written as 2, 1, A's fields, -1 and is rebuilt as a two-element list
        // whose second entry is null.
        if (parcel$$1 .readInt() == -1) {
          hotelPopularDestination$Destination$$2 = null;
        } else {
          hotelPopularDestination$Destination$$2 = readDestination(parcel$$1);
        }
        list$$0 .add(hotelPopularDestination$Destination$$2);
      }
    }
    hotelPopularDestination$$1 .destinationList = list$$0;
    return hotelPopularDestination$$1;
  }

  /**
   * Reads fields in the fixed order img, subTitle, dl, lon, id, title, type, lat, matching
   * writeDestination. Strings come straight from readString, which returns null for a string
   * written as null.
   */
  private com.valvaro.hotels.models.HotelPopularDestination.Destination readDestination(Parcel parcel$$2) {
    com.valvaro.hotels.models.HotelPopularDestination.Destination destination$$0 = new com.valvaro.hotels.models.HotelPopularDestination.Destination();
    String string$$0 = parcel$$2 .readString();
    destination$$0 .img = string$$0;
    String string$$1 = parcel$$2 .readString();
    destination$$0 .subTitle = string$$1;
    String string$$2 = parcel$$2 .readString();
    destination$$0 .dl = string$$2;
    Double double$$0 = null;
    // A negative marker means the boxed value was null and no double follows, so the next read
    // goes straight to the following field's data.
    if (parcel$$2 .readInt() >= 0) {
      double$$0 = parcel$$2 .readDouble();
    }
    destination$$0 .lon = double$$0;
    Integer int$$2 = null;
    if (parcel$$2 .readInt() >= 0) {
      int$$2 = parcel$$2 .readInt();
    }
    destination$$0 .id = int$$2;
    String string$$3 = parcel$$2 .readString();
    destination$$0 .title = string$$3;
    Integer int$$3 = null;
    if (parcel$$2 .readInt() >= 0) {
      int$$3 = parcel$$2 .readInt();
    }
    destination$$0 .type = int$$3;
    Double double$$1 = null;
    if (parcel$$2 .readInt() >= 0) {
      double$$1 = parcel$$2 .readDouble();
    }
    destination$$0 .lat = double$$1;
    return destination$$0;
  }

  /**
   * Writes 1 before the payload rather than a length. The reader only tests for -1, so the object
   * counts as present for any other marker value.
   */
  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    if (hotelPopularDestination$$0 == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      writeHotelPopularDestination(hotelPopularDestination$$0, parcel$$3, flags);
    }
  }

  private void writeHotelPopularDestination(com.valvaro.hotels.models.HotelPopularDestination hotelPopularDestination$$1, Parcel parcel$$4, int flags$$0) {
    if (hotelPopularDestination$$1 .destinationList == null) {
      parcel$$4 .writeInt(-1);
    } else {
      // Writes the size first so the reader knows how many element blocks to expect; a null list
      // writes -1 and no elements.
      parcel$$4 .writeInt(hotelPopularDestination$$1 .destinationList.size());
      for (com.valvaro.hotels.models.HotelPopularDestination.Destination destination$$1 : hotelPopularDestination$$1 .destinationList) {
        if (destination$$1 == null) {
          parcel$$4 .writeInt(-1);
        } else {
          parcel$$4 .writeInt(1);
          writeDestination(destination$$1, parcel$$4, flags$$0);
        }
      }
    }
  }

  /**
   * Boxed numbers get a 1/-1 presence marker before the value, because writeInt and writeDouble
   * take primitives and unboxing a null would throw. Example: lon null and id 7 write -1, then 1,
   * 7.
   */
  private void writeDestination(com.valvaro.hotels.models.HotelPopularDestination.Destination destination$$2, Parcel parcel$$5, int flags$$1) {
    parcel$$5 .writeString(destination$$2 .img);
    parcel$$5 .writeString(destination$$2 .subTitle);
    parcel$$5 .writeString(destination$$2 .dl);
    if (destination$$2 .lon == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(1);
      parcel$$5 .writeDouble(destination$$2 .lon);
    }
    if (destination$$2 .id == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(1);
      parcel$$5 .writeInt(destination$$2 .id);
    }
    parcel$$5 .writeString(destination$$2 .title);
    if (destination$$2 .type == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(1);
      parcel$$5 .writeInt(destination$$2 .type);
    }
    if (destination$$2 .lat == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(1);
      parcel$$5 .writeDouble(destination$$2 .lat);
    }
  }

  /**
   * 0 tells Android that the written data holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return  0;
  }

  /**
   * Returns the wrapped object, which is null if it was null when constructed or when written.
   */
  @Override
  public HotelPopularDestination getParcel() {
    return hotelPopularDestination$$0;
  }

  /**
   * Creator reached through CREATOR. newArray returns an array of nulls of the requested size.
   */
  public static final class PopularDestinationParcelCreator
      implements Parcelable.Creator<HotelPopularDestination$$Parcelable>
  {


    @Override
    public HotelPopularDestination$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new HotelPopularDestination$$Parcelable(parcel$$6);
    }

    @Override
    public HotelPopularDestination$$Parcelable[] newArray(int size) {
      return new HotelPopularDestination$$Parcelable[size] ;
    }

  }

}
