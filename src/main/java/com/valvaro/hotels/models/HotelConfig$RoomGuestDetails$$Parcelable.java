/*
 * Lets a RoomGuestDetails travel on its own through a Parcel, as a presence marker followed by
 * defaultRooms, defaultAdults and maxRoomsAllowed as three plain ints. The Parcel constructor,
 * reached through CREATOR, reads the same sequence, so the read and write helpers must keep one
 * order.
 */
package com.valvaro.hotels.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelConfig$RoomGuestDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelConfig.RoomGuestDetails>
{

  private com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$0;
  public static final Creator<HotelConfig$RoomGuestDetails$$Parcelable> CREATOR = new Creator<HotelConfig$RoomGuestDetails$$Parcelable>()
  {


    public HotelConfig$RoomGuestDetails$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new HotelConfig$RoomGuestDetails$$Parcelable(parcel$$0);
    }


    public HotelConfig$RoomGuestDetails$$Parcelable[] newArray(int size) {
      return new HotelConfig$RoomGuestDetails$$Parcelable[size];
    }

  }
      ;

  public HotelConfig$RoomGuestDetails$$Parcelable(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$2;
    // A -1 marker restores a null wrapped value; otherwise the three ints follow.
    if (parcel$$0.readInt() == -1) {
      roomGuestDetails$$2 = null;
    } else {
      roomGuestDetails$$2 = readcom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(parcel$$0);
    }
    roomGuestDetails$$0 = roomGuestDetails$$2;
  }

  public HotelConfig$RoomGuestDetails$$Parcelable(com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$1) {
    roomGuestDetails$$0 = roomGuestDetails$$1;
  }


  /**
   * Writes -1 for null; otherwise it writes 1 and then the three ints through the helper.
   */
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (roomGuestDetails$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(roomGuestDetails$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.hotels.models.HotelConfig.RoomGuestDetails readcom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(android.os.Parcel parcel$$0) {
    com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$3 = new com.valvaro.hotels.models.HotelConfig.RoomGuestDetails();
    // Exactly three ints follow the marker, with no null markers because the fields are primitive.
    // For 1 default room, 2 adults and a cap of 4 rooms, the payload after the marker is 1, 2, 4.
    roomGuestDetails$$3.defaultRooms = parcel$$0.readInt();
    roomGuestDetails$$3.defaultAdults = parcel$$0.readInt();
    roomGuestDetails$$3.maxRoomsAllowed = parcel$$0.readInt();
    return roomGuestDetails$$3;
  }

  private void writecom_valvaro_hotels_models_HotelConfig$RoomGuestDetails(com.valvaro.hotels.models.HotelConfig.RoomGuestDetails roomGuestDetails$$2, android.os.Parcel parcel$$0, int flags$$0) {
    parcel$$0.writeInt(roomGuestDetails$$2.defaultRooms);
    parcel$$0.writeInt(roomGuestDetails$$2.defaultAdults);
    parcel$$0.writeInt(roomGuestDetails$$2.maxRoomsAllowed);
  }


  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public com.valvaro.hotels.models.HotelConfig.RoomGuestDetails getParcel() {
    return roomGuestDetails$$0;
  }

}
