/*
 * Writes a HotelRoomDetail to an Android Parcel and rebuilds it, including its three nested lists:
 * amenities, gallery images and room options, where each room option has its own list of policies.
 * writeToParcel descends from the room detail into each list and then into each element's fields.
 * The Parcel constructor reads everything back in the same order, and each read helper pairs with
 * one write helper. Lists are prefixed by their size, or -1 when null, and each element by a 1/-1
 * marker, so null lists, empty lists and null entries all survive a round trip. The
 * isMoreOptionsClicked field is not written, so it comes back false.
 */
package com.valvaro.hotels.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.mvp.model.HotelAmenitiesData;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelRoomDetail$$Parcelable
    implements Parcelable, ParcelWrapper<HotelRoomDetail>
{

  /**
   * The object being carried; it may be null.
   */
  private HotelRoomDetail hotelRoomDetail$$0;

  /**
   * Public static creator that Android requires for rebuilding instances from a Parcel.
   */
  public static final HotelRoomDetail$$Parcelable.RoomDetailParcelCreator CREATOR = new HotelRoomDetail$$Parcelable.RoomDetailParcelCreator();

  /**
   * The first int is the top-level marker. A value of -1 yields a null wrapped object and nothing
   * more is read.
   */
  public HotelRoomDetail$$Parcelable(Parcel parcel$$0) {
    HotelRoomDetail hotelRoomDetail$$2;
    if (parcel$$0 .readInt() == -1) {
      hotelRoomDetail$$2 = null;
    } else {
      hotelRoomDetail$$2 = readHotelRoomDetail(parcel$$0);
    }
    hotelRoomDetail$$0 = hotelRoomDetail$$2;
  }

  /**
   * Stores the reference without copying; nothing is written until writeToParcel runs.
   */
  public HotelRoomDetail$$Parcelable(HotelRoomDetail hotelRoomDetail$$3) {
    hotelRoomDetail$$0 = hotelRoomDetail$$3;
  }

  /**
   * Reads imgId, then text, the order in which writeHotelAmenitiesData wrote them. The caller has
   * already consumed the element marker.
   */
  private HotelAmenitiesData readHotelAmenitiesData(Parcel parcel$$1) {
    HotelAmenitiesData hotelAmenitiesData$$1 = new HotelAmenitiesData();
    String string$$0 = parcel$$1 .readString();
    hotelAmenitiesData$$1 .imgId = string$$0;
    String string$$1 = parcel$$1 .readString();
    hotelAmenitiesData$$1 .text = string$$1;
    return hotelAmenitiesData$$1;
  }

  /**
   * Reads four strings in the order text, url, thumbnailUrl, galleryUrl, matching
   * writeHotelGalleryImageData.
   */
  private HotelGalleryImageData readHotelGalleryImageData(Parcel parcel$$2) {
    HotelGalleryImageData hotelGalleryImageData$$1 = new HotelGalleryImageData();
    String string$$2 = parcel$$2 .readString();
    hotelGalleryImageData$$1 .text = string$$2;
    String string$$3 = parcel$$2 .readString();
    hotelGalleryImageData$$1 .url = string$$3;
    String string$$4 = parcel$$2 .readString();
    hotelGalleryImageData$$1 .thumbnailUrl = string$$4;
    String string$$5 = parcel$$2 .readString();
    hotelGalleryImageData$$1 .galleryUrl = string$$5;
    return hotelGalleryImageData$$1;
  }

  /**
   * Reads fPrice, then the policies list, then the remaining four strings. The list sits between
   * strings, so its size and every element must be consumed before discount is read.
   */
  private com.valvaro.hotels.models.HotelRoomOption readHotelRoomOption(Parcel parcel$$3) {
    com.valvaro.hotels.models.HotelRoomOption hotelRoomOption$$1 = new com.valvaro.hotels.models.HotelRoomOption();
    String string$$6 = parcel$$3 .readString();
    hotelRoomOption$$1 .fPrice = string$$6;
    // Size of the policies list, negative for null. Example: 1, followed by marker 1 and four
    // strings, rebuilds a one-policy list.
    int int$$0 = parcel$$3 .readInt();
    List<com.valvaro.hotels.mvp.model.HotelDetailData.Policies> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.valvaro.hotels.mvp.model.HotelDetailData.Policies>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        com.valvaro.hotels.mvp.model.HotelDetailData.Policies hotelDetailData$Policies$$1;
        if (parcel$$3 .readInt() == -1) {
          hotelDetailData$Policies$$1 = null;
        } else {
          hotelDetailData$Policies$$1 = readPolicies(parcel$$3);
        }
        list$$0 .add(hotelDetailData$Policies$$1);
      }
    }
    hotelRoomOption$$1 .policies = list$$0;
    String string$$7 = parcel$$3 .readString();
    hotelRoomOption$$1 .discount = string$$7;
    String string$$8 = parcel$$3 .readString();
    hotelRoomOption$$1 .title = string$$8;
    String string$$9 = parcel$$3 .readString();
    hotelRoomOption$$1 .oPrice = string$$9;
    String string$$10 = parcel$$3 .readString();
    hotelRoomOption$$1 .roomId = string$$10;
    return hotelRoomOption$$1;
  }

  /**
   * Reads subtext, imgId, description, text, matching writePolicies.
   */
  private com.valvaro.hotels.mvp.model.HotelDetailData.Policies readPolicies(Parcel parcel$$4) {
    com.valvaro.hotels.mvp.model.HotelDetailData.Policies policies$$1 = new com.valvaro.hotels.mvp.model.HotelDetailData.Policies();
    String string$$11 = parcel$$4 .readString();
    policies$$1 .subtext = string$$11;
    String string$$12 = parcel$$4 .readString();
    policies$$1 .imgId = string$$12;
    String string$$13 = parcel$$4 .readString();
    policies$$1 .description = string$$13;
    String string$$14 = parcel$$4 .readString();
    policies$$1 .text = string$$14;
    return policies$$1;
  }

  /**
   * Reads the three lists in the order amenities, images, room options, then title and type,
   * mirroring writeHotelRoomDetail. isMoreOptionsClicked is never read and keeps its default.
   */
  private HotelRoomDetail readHotelRoomDetail(Parcel parcel$$5) {
    HotelRoomDetail hotelRoomDetail$$1 = new HotelRoomDetail();
    int int$$2 = parcel$$5 .readInt();
    List<HotelAmenitiesData> list$$2;
    // A negative count gives a null list and 0 gives an empty list, which keeps the two cases
    // apart.
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<HotelAmenitiesData>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++)
      {
        HotelAmenitiesData hotelAmenitiesData$$2;
        // Element marker: -1 adds a null entry in place, so positions match the written list.
        if (parcel$$5 .readInt() == -1) {
          hotelAmenitiesData$$2 = null;
        } else {
          hotelAmenitiesData$$2 = readHotelAmenitiesData(parcel$$5);
        }
        list$$2 .add(hotelAmenitiesData$$2);
      }
    }
    hotelRoomDetail$$1 .amenities = list$$2;
    int int$$4 = parcel$$5 .readInt();
    List<HotelGalleryImageData> list$$3;
    if (int$$4 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<HotelGalleryImageData>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++)
      {
        HotelGalleryImageData hotelGalleryImageData$$2;
        if (parcel$$5 .readInt() == -1) {
          hotelGalleryImageData$$2 = null;
        } else {
          hotelGalleryImageData$$2 = readHotelGalleryImageData(parcel$$5);
        }
        list$$3 .add(hotelGalleryImageData$$2);
      }
    }
    hotelRoomDetail$$1 .images = list$$3;
    int int$$6 = parcel$$5 .readInt();
    List<com.valvaro.hotels.models.HotelRoomOption> list$$4;
    if (int$$6 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new ArrayList<com.valvaro.hotels.models.HotelRoomOption>();
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++)
      {
        com.valvaro.hotels.models.HotelRoomOption hotelRoomOption$$3;
        if (parcel$$5 .readInt() == -1) {
          hotelRoomOption$$3 = null;
        } else {
          hotelRoomOption$$3 = readHotelRoomOption(parcel$$5);
        }
        list$$4 .add(hotelRoomOption$$3);
      }
    }
    hotelRoomDetail$$1 .roomOptionList = list$$4;
    String string$$15 = parcel$$5 .readString();
    hotelRoomDetail$$1 .title = string$$15;
    String string$$16 = parcel$$5 .readString();
    hotelRoomDetail$$1 .type = string$$16;
    return hotelRoomDetail$$1;
  }

  /**
   * Marker 1 is written before the payload so the constructor can tell a present object from a
   * null one.
   */
  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    if (hotelRoomDetail$$0 == null) {
      parcel$$6 .writeInt(-1);
    } else {
      parcel$$6 .writeInt(1);
      writeHotelRoomDetail(hotelRoomDetail$$0, parcel$$6, flags);
    }
  }

  /**
   * Writes the amenity's strings only; the caller writes the element's presence marker.
   */
  private void writeHotelAmenitiesData(HotelAmenitiesData hotelAmenitiesData$$2, Parcel parcel$$7, int flags$$0) {
    parcel$$7 .writeString(hotelAmenitiesData$$2 .imgId);
    parcel$$7 .writeString(hotelAmenitiesData$$2 .text);
  }

  private void writeHotelGalleryImageData(HotelGalleryImageData hotelGalleryImageData$$2, Parcel parcel$$8, int flags$$1) {
    parcel$$8 .writeString(hotelGalleryImageData$$2 .text);
    parcel$$8 .writeString(hotelGalleryImageData$$2 .url);
    parcel$$8 .writeString(hotelGalleryImageData$$2 .thumbnailUrl);
    parcel$$8 .writeString(hotelGalleryImageData$$2 .galleryUrl);
  }

  private void writePolicies(com.valvaro.hotels.mvp.model.HotelDetailData.Policies policies$$2, Parcel parcel$$9, int flags$$2) {
    parcel$$9 .writeString(policies$$2 .subtext);
    parcel$$9 .writeString(policies$$2 .imgId);
    parcel$$9 .writeString(policies$$2 .description);
    parcel$$9 .writeString(policies$$2 .text);
  }

  /**
   * Writes the policies list as a size plus per-element markers, placed between fPrice and
   * discount. isSelected is not written.
   */
  private void writeHotelRoomOption(com.valvaro.hotels.models.HotelRoomOption hotelRoomOption$$2, Parcel parcel$$10, int flags$$3) {
    parcel$$10 .writeString(hotelRoomOption$$2 .fPrice);
    if (hotelRoomOption$$2 .policies == null) {
      parcel$$10 .writeInt(-1);
    } else {
      parcel$$10 .writeInt(hotelRoomOption$$2 .policies.size());
      for (com.valvaro.hotels.mvp.model.HotelDetailData.Policies policies$$3 : hotelRoomOption$$2 .policies) {
        if (policies$$3 == null) {
          parcel$$10 .writeInt(-1);
        } else {
          parcel$$10 .writeInt(1);
          writePolicies(policies$$3, parcel$$10, flags$$3);
        }
      }
    }
    parcel$$10 .writeString(hotelRoomOption$$2 .discount);
    parcel$$10 .writeString(hotelRoomOption$$2 .title);
    parcel$$10 .writeString(hotelRoomOption$$2 .oPrice);
    parcel$$10 .writeString(hotelRoomOption$$2 .roomId);
  }

  /**
   * Each list writes its size, or -1 when null, then a marker and the fields for each element.
   * Example: two amenities with the second null are written as 2, 1, imgId, text, -1.
   */
  private void writeHotelRoomDetail(HotelRoomDetail hotelRoomDetail$$2, Parcel parcel$$11, int flags$$4) {
    if (hotelRoomDetail$$2 .amenities == null) {
      parcel$$11 .writeInt(-1);
    } else {
      parcel$$11 .writeInt(hotelRoomDetail$$2 .amenities.size());
      for (HotelAmenitiesData hotelAmenitiesData$$3 : hotelRoomDetail$$2 .amenities) {
        if (hotelAmenitiesData$$3 == null) {
          parcel$$11 .writeInt(-1);
        } else {
          parcel$$11 .writeInt(1);
          writeHotelAmenitiesData(hotelAmenitiesData$$3, parcel$$11, flags$$4);
        }
      }
    }
    if (hotelRoomDetail$$2 .images == null) {
      parcel$$11 .writeInt(-1);
    } else {
      parcel$$11 .writeInt(hotelRoomDetail$$2 .images.size());
      for (HotelGalleryImageData hotelGalleryImageData$$3 : hotelRoomDetail$$2 .images) {
        if (hotelGalleryImageData$$3 == null) {
          parcel$$11 .writeInt(-1);
        } else {
          parcel$$11 .writeInt(1);
          writeHotelGalleryImageData(hotelGalleryImageData$$3, parcel$$11, flags$$4);
        }
      }
    }
    if (hotelRoomDetail$$2 .roomOptionList == null) {
      parcel$$11 .writeInt(-1);
    } else {
      parcel$$11 .writeInt(hotelRoomDetail$$2 .roomOptionList.size());
      for (com.valvaro.hotels.models.HotelRoomOption hotelRoomOption$$4 : hotelRoomDetail$$2 .roomOptionList) {
        if (hotelRoomOption$$4 == null) {
          parcel$$11 .writeInt(-1);
        } else {
          parcel$$11 .writeInt(1);
          writeHotelRoomOption(hotelRoomOption$$4, parcel$$11, flags$$4);
        }
      }
    }
    parcel$$11 .writeString(hotelRoomDetail$$2 .title);
    parcel$$11 .writeString(hotelRoomDetail$$2 .type);
  }

  /**
   * 0 means the data holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return  0;
  }

  /**
   * Returns the wrapped HotelRoomDetail, which may be null.
   */
  @Override
  public HotelRoomDetail getParcel() {
    return hotelRoomDetail$$0;
  }

  /**
   * createFromParcel delegates to the Parcel constructor; newArray returns an array of null slots.
   */
  public static final class RoomDetailParcelCreator
      implements Parcelable.Creator<HotelRoomDetail$$Parcelable>
  {


    @Override
    public HotelRoomDetail$$Parcelable createFromParcel(Parcel parcel$$12) {
      return new HotelRoomDetail$$Parcelable(parcel$$12);
    }

    @Override
    public HotelRoomDetail$$Parcelable[] newArray(int size) {
      return new HotelRoomDetail$$Parcelable[size] ;
    }

  }

}
