/*
 * Carries a HotelSavedFavouritesList across an Android Parcel and rebuilds it. writeToParcel
 * flattens the model into one positional stream of ints, longs and strings, going down through the
 * favourites list, each favourite's rooms and each room's child values. The Parcel constructor,
 * reached through CREATOR, reads the same stream back through three read helpers that mirror the
 * write helpers. The stream holds no field names, so each write helper and its read twin must keep
 * the same order and markers, and must change together.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.models.HotelSavedFavouritesList.FavouriteListData;
import com.valvaro.hotels.mvp.model.HotelRoomData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelSavedFavouritesList$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.hotels.models.HotelSavedFavouritesList> {

  /**
   * Wrapped model, may be null; a null is sent as a lone -1 so the reader can restore it as null.
   */
  private com.valvaro.hotels.models.HotelSavedFavouritesList savedFavouritesList;

  public HotelSavedFavouritesList$$Parcelable(
      com.valvaro.hotels.models.HotelSavedFavouritesList
          savedFavouritesList) {
    this.savedFavouritesList = savedFavouritesList;
  }

  /**
   * The leading int tells the Parcel constructor whether a body follows: -1 for null, 1 otherwise.
   */
  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (savedFavouritesList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writesavedFavouritesList(savedFavouritesList, parcel, flags);
    }
  }

  private void writesavedFavouritesList(
        com.valvaro.hotels.models.HotelSavedFavouritesList savedFavouritesList, Parcel parcel, int flags) {
    // Lists get a size prefix instead of a flag: -1 means a null list, 0 an empty one. For
    // favourites [A, null] the stream is 2, then 1 and A's fields, then -1.
    if (savedFavouritesList.favouriteList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(savedFavouritesList.favouriteList.size());
      for (FavouriteListData favouriteListData : savedFavouritesList.favouriteList) {
        if (favouriteListData == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writefavouriteListData(favouriteListData, parcel, flags);
        }
      }
    }
    // Title is written after the whole list, and readsavedFavouritesList reads it in that same
    // position.
    parcel.writeString(savedFavouritesList.title);
  }

  private void writefavouriteListData(
        FavouriteListData instance, Parcel parcel, int flags) {
    // A nullable Integer takes two ints when set (1, then the value) and one int (-1) when null.
    if (instance.placeType == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(instance.placeType);
    }
    parcel.writeString(instance.subTitle);
    // Write order here differs from field declaration order; readfavouriteListData follows this
    // order exactly, and reordering only one side shifts every later read.
    parcel.writeLong(instance.checkOutTime);
    if (instance.roomData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(instance.roomData.size());
      for (HotelRoomData hotelRoomData : instance.roomData) {
        if (hotelRoomData == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writehotelRoomData(hotelRoomData, parcel, flags);
        }
      }
    }
    parcel.writeLong(instance.checkInTime);
    parcel.writeInt(instance.id);
    parcel.writeString(instance.title);
  }

  private void writehotelRoomData(
        HotelRoomData instance, Parcel parcel, int flags) {
    // adultCount has no marker, so the reader takes the first int as adultCount and the second as
    // the childData size.
    parcel.writeInt(instance.adultCount);
    if (instance.childData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(instance.childData.size());
      for (Integer integer : instance.childData) {
        if (integer == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(integer);
        }
      }
    }
  }

  /**
   * No file descriptors or other special objects are written, so the flags bitmask is 0.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the model exactly as wrapped or as read, including null.
   */
  @Override public com.valvaro.hotels.models.HotelSavedFavouritesList getParcel() {
    return savedFavouritesList;
  }

  /**
   * Android finds this field by the name CREATOR when unparcelling, so renaming or removing it
   * breaks reading the wrapper back.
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

    public HotelSavedFavouritesList$$Parcelable createWrapper(Parcel parcel) {
      return new HotelSavedFavouritesList$$Parcelable(parcel);
    }

    public HotelSavedFavouritesList$$Parcelable[] newWrapperArray(int size) {
      return new HotelSavedFavouritesList$$Parcelable[size];
    }
  }

  /**
   * Mirrors writeToParcel: -1 yields a null model, and any other marker means a body follows.
   */
  public HotelSavedFavouritesList$$Parcelable(Parcel parcel) {
    if (parcel.readInt() == -1) {
      savedFavouritesList = null;
    } else {
      savedFavouritesList = readsavedFavouritesList(parcel);
    }
  }

  private com.valvaro.hotels.models.HotelSavedFavouritesList readsavedFavouritesList(Parcel parcel) {
    HotelSavedFavouritesList savedFavouritesList = new com.valvaro.hotels.models.HotelSavedFavouritesList();
    int size = parcel.readInt();
    List<FavouriteListData> favouriteList;
    // Any negative size becomes a null list, which covers the -1 that the writer uses for null.
    if (size < 0) {
      favouriteList = null;
    } else {
      favouriteList = new ArrayList<FavouriteListData>();
      for (int i = 0; i < size; i++) {
        FavouriteListData favouriteListData;
        if (parcel.readInt() == -1) {
          favouriteListData = null;
        } else {
          favouriteListData = readfavouriteListData(parcel);
        }
        favouriteList.add(favouriteListData);
      }
    }
    savedFavouritesList.favouriteList = favouriteList;
    // Read only after all list entries have been consumed, matching the write order.
    savedFavouritesList.title = parcel.readString();
    return savedFavouritesList;
  }

  private FavouriteListData readfavouriteListData(Parcel parcel) {
    FavouriteListData favouriteListData = new FavouriteListData();
    Integer placeType;
    // Consumes the presence flag first; the value int follows only when the flag is not negative.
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
    int childCount = parcel.readInt();
    ArrayList<Integer> childData;
    if (childCount < 0) {
      childData = null;
    } else {
      childData = new ArrayList<Integer>();
      for (int i = 0; i < childCount; i++) {
        Integer child;
        // Any negative flag gives a null child, and a set child takes a second int for its value.
        if (parcel.readInt() < 0) {
          child = null;
        } else {
          child = parcel.readInt();
        }
        childData.add(child);
      }
    }
    // Unlike the other read helpers, this one builds its object through HotelRoomData's
    // two-argument constructor rather than by setting fields.
    return new HotelRoomData(adultCount, childData);
  }
}
