/*
 * Wraps a HotelBookedRoomData for transport through an Android Parcel. writeToParcel writes a -1
 * or 1 null marker and then, through a helper, the amenity list and bedType; the Parcel
 * constructor reached through CREATOR reverses this with matching read helpers. The byte layout is
 * identical to the one HotelOrderBookingDetail$$Parcelable uses for its nested room data, and
 * reader and writer have to keep the same order of values.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData> {

  /**
   * The wrapped room data, possibly null; getParcel returns it unchanged.
   */
  private com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData hotelBookedRoomData;

  public HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable(
      com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData data) {
    hotelBookedRoomData = data;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // -1 stands for a null room; the value 1 signals that the amenity list and bedType follow.
    if (hotelBookedRoomData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(hotelBookedRoomData, parcel, flags);
    }
  }

  private void writecom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(
      com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData roomData,
      Parcel parcel, int flags) {
    // The list size doubles as its null marker: null writes -1, an empty list writes 0, and two
    // amenities write 2 followed by each element's marker and strings.
    if (roomData.amenities == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(roomData.amenities.size());
      for (com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity : roomData.amenities) {
        // Per-element markers let null amenities keep their positions: [a, null] writes 2, 1,
        // imgId, text, -1.
        if (amenity == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_hotels_mvp_model_HotelAmenitiesData(amenity, parcel, flags);
        }
      }
    }
    // bedType is written after the whole list, which is the only position the reader looks for it.
    parcel.writeString(roomData.bedType);
  }

  private void writecom_valvaro_hotels_mvp_model_HotelAmenitiesData(
      com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity,
      Parcel parcel, int flags) {
    // imgId precedes text; the amenity read helper relies on that order.
    parcel.writeString(amenity.imgId);
    parcel.writeString(amenity.text);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData getParcel() {
    return hotelBookedRoomData;
  }

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements Parcelable.Creator<HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable> {
    @Override public HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable createFromParcel(
        Parcel parcel) {
      return new HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable(parcel);
    }

    @Override public HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable[] newArray(int size) {
      return new HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable[size];
    }
  }

  /**
   * The first int read is the marker from writeToParcel, so the Parcel must be positioned there.
   */
  public HotelOrderBookingDetail$HotelBookedRoomData$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      hotelBookedRoomData = null;
    } else {
      hotelBookedRoomData = readcom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData readcom_valvaro_hotels_models_HotelOrderBookingDetail$HotelBookedRoomData(
      Parcel parcel) {
    com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData roomData
        = new com.valvaro.hotels.models.HotelOrderBookingDetail.HotelBookedRoomData();
    // A negative size, which the writer only produces as -1, yields null amenities.
    int size = parcel.readInt();
    java.util.ArrayList<com.valvaro.hotels.mvp.model.HotelAmenitiesData> amenities;
    // Zero passes this check and yields an empty list, so null and empty stay distinct.
    if (size >= 0) {
      amenities = new java.util.ArrayList<com.valvaro.hotels.mvp.model.HotelAmenitiesData>();
      for (int i = 0; i < size; i++) {
        com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity;
        // Each element's marker is consumed before its strings; -1 adds a null so indices match
        // the written list.
        if (parcel.readInt() == -1) {
          amenity = null;
        } else {
          amenity = readcom_valvaro_hotels_mvp_model_HotelAmenitiesData(parcel);
        }
        amenities.add(amenity);
      }
    } else {
      amenities = null;
    }
    roomData.amenities = amenities;
    // Read only after every amenity, matching where the write helper placed bedType.
    roomData.bedType = parcel.readString();
    return roomData;
  }

  private com.valvaro.hotels.mvp.model.HotelAmenitiesData readcom_valvaro_hotels_mvp_model_HotelAmenitiesData(
      Parcel parcel) {
    com.valvaro.hotels.mvp.model.HotelAmenitiesData amenity
        = new com.valvaro.hotels.mvp.model.HotelAmenitiesData();
    amenity.imgId = parcel.readString();
    amenity.text = parcel.readString();
    return amenity;
  }
}
