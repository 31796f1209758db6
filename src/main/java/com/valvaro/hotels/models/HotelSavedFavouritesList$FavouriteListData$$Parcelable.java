/*
 * Sends one HotelSavedFavouritesList.FavouriteListData through an Android Parcel on its own,
 * without the enclosing list. writeToParcel writes a presence flag and then the favourite's
 * fields, including each nested room and that room's child values. The Parcel constructor, called
 * by CREATOR, reads them back in the same order. Its byte layout matches the favourite section of
 * HotelSavedFavouritesList$$Parcelable, but the two classes keep separate copies of the code, so a
 * layout change has to be made in both.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.mvp.model.HotelRoomData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelSavedFavouritesList$FavouriteListData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData> {

  /**
   * Wrapped favourite, possibly null; writeToParcel and the Parcel constructor encode null as a
   * single -1.
   */
  private com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData favouriteListData;

  public HotelSavedFavouritesList$FavouriteListData$$Parcelable(
      com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData
          favouriteListData) {
    this.favouriteListData = favouriteListData;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (favouriteListData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writefavouriteListData(favouriteListData, parcel, flags);
    }
  }

  private void writefavouriteListData(
        com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData favouriteListData, Parcel parcel, int flags) {
    // placeType is a nullable Integer: 1 followed by its value when set, only -1 when null.
    if (favouriteListData.placeType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(favouriteListData.placeType);
    }
    parcel.writeString(favouriteListData.subTitle);
    parcel.writeLong(favouriteListData.checkOutTime);
    // The room count is a size prefix, with -1 for a null list. For rooms [r, null] the stream is
    // 2, then 1 and r's data, then -1.
    if (favouriteListData.roomData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(favouriteListData.roomData.size());
      for (HotelRoomData hotelRoomData : favouriteListData.roomData) {
        if (hotelRoomData == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writehotelRoomData(hotelRoomData, parcel, flags);
        }
      }
    }
    // These last three writes must stay in this order, because readfavouriteListData reads
    // checkInTime, id and title in this order after the rooms.
    parcel.writeLong(favouriteListData.checkInTime);
    parcel.writeInt(favouriteListData.id);
    parcel.writeString(favouriteListData.title);
  }

  private void writehotelRoomData(HotelRoomData hotelRoomData, Parcel parcel, int flags) {
    // adultCount is written bare and first, and the child list size follows it; readhotelRoomData
    // relies on that order.
    parcel.writeInt(hotelRoomData.adultCount);
    if (hotelRoomData.childData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(hotelRoomData.childData.size());
      for (Integer integer : hotelRoomData.childData) {
        if (integer == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(integer);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData getParcel() {
    return favouriteListData;
  }

  /**
   * The static CREATOR field is where Android looks for the factory that rebuilds this wrapper
   * from a Parcel.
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

    public HotelSavedFavouritesList$FavouriteListData$$Parcelable createWrapper(Parcel parcel) {
      return new HotelSavedFavouritesList$FavouriteListData$$Parcelable(parcel);
    }

    public HotelSavedFavouritesList$FavouriteListData$$Parcelable[] newWrapperArray(int size) {
      return new HotelSavedFavouritesList$FavouriteListData$$Parcelable[size];
    }
  }

  /**
   * The first int decides null against present, the reverse of the flag written in writeToParcel.
   */
  public HotelSavedFavouritesList$FavouriteListData$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      favouriteListData = null;
    } else {
      favouriteListData = readfavouriteListData(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData readfavouriteListData(
        Parcel parcel) {
    HotelSavedFavouritesList.FavouriteListData favouriteListData = new HotelSavedFavouritesList.FavouriteListData();
    Integer placeType;
    // Any negative flag means placeType was null; otherwise the next int is its value.
    if (parcel.readInt() < 0) {
      placeType = null;
    } else {
      placeType = parcel.readInt();
    }
    favouriteListData.placeType = placeType;
    favouriteListData.subTitle = parcel.readString();
    favouriteListData.checkOutTime = parcel.readLong();
    int roomCount = parcel.readInt();
    List<HotelRoomData> roomData;
    // A negative count restores a null list. A count of 0 gives an empty ArrayList and reads no
    // entries.
    if (roomCount < 0) {
      roomData = null;
    } else {
      roomData = new ArrayList<HotelRoomData>();
      for (int i = 0; i < roomCount; i++) {
        HotelRoomData hotelRoomData;
        if (parcel.readInt() == -1) {
          hotelRoomData = null;
        } else {
          hotelRoomData = readhotelRoomData(parcel);
        }
        roomData.add(hotelRoomData);
      }
    }
    favouriteListData.roomData = roomData;
    favouriteListData.checkInTime = parcel.readLong();
    favouriteListData.id = parcel.readInt();
    favouriteListData.title = parcel.readString();
    return favouriteListData;
  }

  private HotelRoomData readhotelRoomData(Parcel parcel) {
    int adultCount = parcel.readInt();
    // Second int of each room; -1 here stands for a null childData list.
    int childCount = parcel.readInt();
    ArrayList<Integer> childData;
    if (childCount < 0) {
      childData = null;
    } else {
      childData = new ArrayList<Integer>();
      for (int i = 0; i < childCount; i++) {
        Integer child;
        if (parcel.readInt() < 0) {
          child = null;
        } else {
          child = parcel.readInt();
        }
        childData.add(child);
      }
    }
    // Child entries with a negative flag come back as null elements, so the list keeps its length
    // and positions.
    return new HotelRoomData(adultCount, childData);
  }
}
