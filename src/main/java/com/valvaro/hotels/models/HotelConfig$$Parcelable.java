/*
 * Carries a HotelConfig, its nested RoomGuestDetails and its list of display strings across a
 * Parcel. writeToParcel writes a presence marker and hands off to the config writer, which calls
 * the room writer. The Parcel constructor, reached through CREATOR, walks the same layout through
 * the read helpers. The room details are written inline here rather than through
 * HotelConfig$RoomGuestDetails$$Parcelable, so the room layout is kept in both classes.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelConfig$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelConfig>
{

  private com.valvaro.hotels.models.HotelConfig hotelConfig$$0;
  public static final Creator<HotelConfig$$Parcelable> CREATOR = new Creator<HotelConfig$$Parcelable>()
  {


    public HotelConfig$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new HotelConfig$$Parcelable(parcel$$0);
    }


    public HotelConfig$$Parcelable[] newArray(int size) {
      return new HotelConfig$$Parcelable[size];
    }

  }
      ;

  public HotelConfig$$Parcelable(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelConfig hotelConfig$$2;
    // -1 means a null config was written; any other marker is followed by the config fields.
    if (parcel$$0.readInt() == -1) {
      hotelConfig$$2 = null;
    } else {
      hotelConfig$$2 = readcom_valvaro_hotels_models_HotelConfig(parcel$$0);
    }
    hotelConfig$$0 = hotelConfig$$2;
  }

  public HotelConfig$$Parcelable(com.valvaro.hotels.models.HotelConfig hotelConfig$$1) {
    hotelConfig$$0 = hotelConfig$$1;
  }


  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (hotelConfig$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelConfig(hotelConfig$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.hotels.models.HotelConfig readcom_valvaro_hotels_models_HotelConfig(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelConfig hotelConfig$$3 = new com.valvaro.hotels.models.HotelConfig();
    // room is optional: a -1 marker gives null, and any other marker is followed by the three room
    // ints.
    hotelConfig$$3.room = (parcel$$0.readInt() == -1) ? null : readcom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(parcel$$0);
    // dayDiff is a primitive int, so it is written with no marker and always reads back as a
    // number.
    hotelConfig$$3.dayDiff = parcel$$0.readInt();
    java.util.ArrayList<java.lang.String> list$$0;
    // The size doubles as the null marker: -1 leaves displayItems null and 0 gives an empty list.
    // Each string is read with readString, so null entries come back as null without a per-item
    // marker.
    int int$$0 = parcel$$0.readInt();
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<java.lang.String>();
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        list$$0.add(parcel$$0.readString());
      }
    }
    hotelConfig$$3.displayItems = list$$0;
    return hotelConfig$$3;
  }

  private com.valvaro.hotels.models.HotelConfig.RoomGuestDetails readcom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$3 = new com.valvaro.hotels.models.HotelConfig.RoomGuestDetails();
    // The three ints arrive in rooms, adults, max-rooms order, which is the writer's order and not
    // the field declaration order.
    roomGuestDetails$$3.defaultRooms = parcel$$0.readInt();
    roomGuestDetails$$3.defaultAdults = parcel$$0.readInt();
    roomGuestDetails$$3.maxRoomsAllowed = parcel$$0.readInt();
    return roomGuestDetails$$3;
  }

  private void writecom_valvaro_hotels_models_HotelConfig(com.valvaro.hotels.models.HotelConfig hotelConfig$$2, android.os.Parcel parcel$$0, int flags$$0) {
    if (hotelConfig$$2.room == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(hotelConfig$$2.room, parcel$$0, flags$$0);
    }
    parcel$$0.writeInt(hotelConfig$$2.dayDiff);
    if (hotelConfig$$2.displayItems == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(hotelConfig$$2.displayItems.size());
      for (java.lang.String string : hotelConfig$$2.displayItems) {
        parcel$$0.writeString(string);
      }
    }
  }

  private void writecom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$2, android.os.Parcel parcel$$0, int flags$$0) {
    parcel$$0.writeInt(roomGuestDetails$$2.defaultRooms);
    parcel$$0.writeInt(roomGuestDetails$$2.defaultAdults);
    parcel$$0.writeInt(roomGuestDetails$$2.maxRoomsAllowed);
  }


  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.hotels.models.HotelConfig getParcel() {
    return hotelConfig$$0;
  }

}
