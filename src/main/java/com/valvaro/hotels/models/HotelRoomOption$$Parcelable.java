/*
 * Writes one HotelRoomOption, together with its list of HotelDetailData.Policies, to an Android
 * Parcel and rebuilds it. The layout is a -1/1 marker for the whole option, then fPrice, then the
 * policies list, then discount, title, oPrice and roomId. The policies list is written as its size
 * (or -1 for null), followed by a marker and four strings for each entry. Reading follows the same
 * sequence, and isSelected is neither written nor read, so it comes back false.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.mvp.model.HotelDetailData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelRoomOption$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRoomOption>
{

  /**
   * The wrapped option; null is written as just -1.
   */
  private HotelRoomOption hotelRoomOption$$0;

  public static final HotelRoomOption$$Parcelable.RoomOptionParcelCreator CREATOR = new HotelRoomOption$$Parcelable.RoomOptionParcelCreator();

  /**
   * Reads the top-level marker; only -1 means null.
   */
  public HotelRoomOption$$Parcelable(Parcel parcel$$0) {
    HotelRoomOption hotelRoomOption$$2;
    if (parcel$$0 .readInt() == -1) {
      hotelRoomOption$$2 = null;
    } else {
      hotelRoomOption$$2 = readHotelRoomOption(parcel$$0);
    }
    hotelRoomOption$$0 = hotelRoomOption$$2;
  }

  public HotelRoomOption$$Parcelable(HotelRoomOption hotelRoomOption$$3) {
    hotelRoomOption$$0 = hotelRoomOption$$3;
  }

  /**
   * Field reads must follow writeHotelRoomOption's order because the parcel holds values without
   * names.
   */
  private HotelRoomOption readHotelRoomOption(Parcel parcel$$1) {
    HotelRoomOption hotelRoomOption$$1 = new HotelRoomOption();
    String string$$0 = parcel$$1 .readString();
    hotelRoomOption$$1 .fPrice = string$$0;
    int int$$0 = parcel$$1 .readInt();
    List<HotelDetailData.Policies> list$$0;
    // A negative count means the list was null and 0 yields an empty list. Example: 2, then -1,
    // then 1 and four strings gives [null, policy].
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<HotelDetailData.Policies>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        HotelDetailData.Policies hotelDetailData$Policies$$1;
        if (parcel$$1 .readInt() == -1) {
          hotelDetailData$Policies$$1 = null;
        } else {
          hotelDetailData$Policies$$1 = readPolicies(parcel$$1);
        }
        list$$0 .add(hotelDetailData$Policies$$1);
      }
    }
    hotelRoomOption$$1 .policies = list$$0;
    String string$$1 = parcel$$1 .readString();
    hotelRoomOption$$1 .discount = string$$1;
    String string$$2 = parcel$$1 .readString();
    hotelRoomOption$$1 .title = string$$2;
    String string$$3 = parcel$$1 .readString();
    hotelRoomOption$$1 .oPrice = string$$3;
    String string$$4 = parcel$$1 .readString();
    hotelRoomOption$$1 .roomId = string$$4;
    return hotelRoomOption$$1;
  }

  /**
   * Consumes four strings per policy; the caller has already read that policy's marker.
   */
  private HotelDetailData.Policies readPolicies(Parcel parcel$$2) {
    HotelDetailData.Policies policies$$1 = new HotelDetailData.Policies();
    String string$$5 = parcel$$2 .readString();
    policies$$1 .subtext = string$$5;
    String string$$6 = parcel$$2 .readString();
    policies$$1 .imgId = string$$6;
    String string$$7 = parcel$$2 .readString();
    policies$$1 .description = string$$7;
    String string$$8 = parcel$$2 .readString();
    policies$$1 .text = string$$8;
    return policies$$1;
  }

  /**
   * Marker 1 precedes the payload; the reader tests only for -1.
   */
  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    if (hotelRoomOption$$0 == null) {
      parcel$$3 .writeInt(-1);
    } else {
      parcel$$3 .writeInt(1);
      writeHotelRoomOption(hotelRoomOption$$0, parcel$$3, flags);
    }
  }

  private void writePolicies(HotelDetailData.Policies policies$$2, Parcel parcel$$4, int flags$$0) {
    parcel$$4 .writeString(policies$$2 .subtext);
    parcel$$4 .writeString(policies$$2 .imgId);
    parcel$$4 .writeString(policies$$2 .description);
    parcel$$4 .writeString(policies$$2 .text);
  }

  /**
   * Writes fPrice, then the policies list, then the four remaining strings. roomId holds the value
   * Gson read from roomTypeCode and is written unchanged.
   */
  private void writeHotelRoomOption(HotelRoomOption hotelRoomOption$$2, Parcel parcel$$5, int flags$$1) {
    parcel$$5 .writeString(hotelRoomOption$$2 .fPrice);
    if (hotelRoomOption$$2 .policies == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(hotelRoomOption$$2 .policies.size());
      for (HotelDetailData.Policies policies$$3 : hotelRoomOption$$2 .policies) {
        if (policies$$3 == null) {
          parcel$$5 .writeInt(-1);
        } else {
          parcel$$5 .writeInt(1);
          writePolicies(policies$$3, parcel$$5, flags$$1);
        }
      }
    }
    parcel$$5 .writeString(hotelRoomOption$$2 .discount);
    parcel$$5 .writeString(hotelRoomOption$$2 .title);
    parcel$$5 .writeString(hotelRoomOption$$2 .oPrice);
    parcel$$5 .writeString(hotelRoomOption$$2 .roomId);
  }

  @Override
  public int describeContents() {
    return  0;
  }

  /**
   * Returns the wrapped option, or null.
   */
  @Override
  public HotelRoomOption getParcel() {
    return hotelRoomOption$$0;
  }

  /**
   * Creator Android finds through CREATOR; newArray returns null slots.
   */
  public static final class RoomOptionParcelCreator
      implements Parcelable.Creator<HotelRoomOption$$Parcelable>
  {


    @Override
    public HotelRoomOption$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new HotelRoomOption$$Parcelable(parcel$$6);
    }

    @Override
    public HotelRoomOption$$Parcelable[] newArray(int size) {
      return new HotelRoomOption$$Parcelable[size] ;
    }

  }

}
