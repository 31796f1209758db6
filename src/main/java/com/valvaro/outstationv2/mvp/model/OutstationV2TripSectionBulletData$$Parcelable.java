/*
 * Turns an OutstationV2TripSectionBulletData into an Android Parcel and rebuilds it from one,
 * using the Parcelable contract, and returns the rebuilt model through getParcel. writeToParcel
 * writes a presence marker and then calls the private writer. That writer emits the bullet item
 * list, then the plain string list, then the four section fields the model inherits. The Parcel
 * constructor, reached through CREATOR, reads the marker and fields back in the same order. A
 * change to the order on one side must be made on the other too, or every later read picks up the
 * wrong value.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2TripSectionBulletData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripSectionBulletData> {

  /**
   * The wrapped model. It may be null: that is written as the -1 marker and read back as null.
   */
  private OutstationV2TripSectionBulletData outstationV2TripSectionBulletData$$0;

  public OutstationV2TripSectionBulletData$$Parcelable(OutstationV2TripSectionBulletData outstationV2TripSectionBulletData$$2) {
    outstationV2TripSectionBulletData$$0 = outstationV2TripSectionBulletData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // -1 marks a null model and 1 a present one. The reading constructor checks only for -1.
    if (outstationV2TripSectionBulletData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeOutstationV2TripSectionBulletData(outstationV2TripSectionBulletData$$0, parcel$$0, flags);
    }
  }

  /**
   * Each list is written as its size followed by its elements, or as -1 alone when the list is
   * null. For example, a listData of [itemA, null] writes 2, then 1 and itemA's bullet, then -1.
   */
  private void writeOutstationV2TripSectionBulletData(OutstationV2TripSectionBulletData outstationV2TripSectionBulletData$$1, Parcel parcel$$1, int flags) {
    if (outstationV2TripSectionBulletData$$1.listData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2TripSectionBulletData$$1.listData.size());
      for (OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData : outstationV2TripSectionBulletData$$1.listData) {
        if (outstationV2TripDetailsBulletItemData == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeOutstationV2TripDetailsBulletItemData(outstationV2TripDetailsBulletItemData, parcel$$1, flags);
        }
      }
    }
    if (outstationV2TripSectionBulletData$$1.list == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2TripSectionBulletData$$1.list.size());
      // Strings get no presence marker of their own because Parcel.writeString encodes null
      // itself.
      for (java.lang.String stringsData : outstationV2TripSectionBulletData$$1.list) {
        parcel$$1.writeString(stringsData);
      }
    }
    // The inherited section fields come last and in this order, which matches the reads in
    // readOutstationV2TripSectionBulletData.
    parcel$$1.writeString(outstationV2TripSectionBulletData$$1.helptext);
    parcel$$1.writeInt(outstationV2TripSectionBulletData$$1.viewType);
    parcel$$1.writeString(outstationV2TripSectionBulletData$$1.title);
    parcel$$1.writeInt(outstationV2TripSectionBulletData$$1.isCollapsible);
  }

  /**
   * Only the bullet text of each item is written, so it is the only item field that survives the
   * round trip.
   */
  private void writeOutstationV2TripDetailsBulletItemData(OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(outstationV2TripDetailsBulletItemData.bullet);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2TripSectionBulletData getParcel() {
    return outstationV2TripSectionBulletData$$0;
  }

  /**
   * Android looks this field up by the name CREATOR to rebuild wrappers from a Parcel.
   */
  public static final Creator CREATOR = new Creator ();

  public static final class Creator implements Parcelable.Creator<OutstationV2TripSectionBulletData$$Parcelable> {


    @Override
    public OutstationV2TripSectionBulletData$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OutstationV2TripSectionBulletData$$Parcelable(parcel$$0);
    }

    @Override
    public OutstationV2TripSectionBulletData$$Parcelable[] newArray(int size) {
      return new OutstationV2TripSectionBulletData$$Parcelable[size];
    }

  }

  /**
   * Reads the marker written by writeToParcel. Any value other than -1 is treated as a present
   * model.
   */
  public OutstationV2TripSectionBulletData$$Parcelable(android.os.Parcel parcel$$1) {
    outstationV2TripSectionBulletData$$0 = parcel$$1.readInt() == -1 ? null : readOutstationV2TripSectionBulletData(parcel$$1);
  }

  private OutstationV2TripSectionBulletData readOutstationV2TripSectionBulletData(Parcel parcel$$1) {
    java.util.List<OutstationV2TripDetailsBulletItemData> listData;
    java.util.List<java.lang.String> list;

    OutstationV2TripSectionBulletData outstationV2TripSectionBulletData = new OutstationV2TripSectionBulletData();
    // Any negative count, not just -1, restores a null list. A count of zero gives an empty list,
    // so null and empty stay distinct.
    int int$$0 = parcel$$1.readInt();
    if (int$$0 < 0) {
      listData = null;
    } else {
      listData = new ArrayList<OutstationV2TripDetailsBulletItemData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // Each element has its own marker, so null items keep their positions in the rebuilt list.
        OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData = parcel$$1.readInt() == -1 ? null : readOutstationV2TripDetailsBulletItemData(parcel$$1);
        listData.add(outstationV2TripDetailsBulletItemData);
      }
    }
    outstationV2TripSectionBulletData.listData = listData;
    // This count can only be read after every listData item has been consumed, because a Parcel is
    // read in sequence.
    int int$$2 = parcel$$1.readInt();
    if (int$$2 < 0) {
      list = null;
    } else {
      list = new ArrayList<java.lang.String>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        java.lang.String stringsData = ((java.lang.String)parcel$$1.readString());
        list.add(stringsData);
      }
    }
    outstationV2TripSectionBulletData.list = list;
    outstationV2TripSectionBulletData.helptext = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionBulletData.viewType = parcel$$1.readInt();
    outstationV2TripSectionBulletData.title = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionBulletData.isCollapsible = parcel$$1.readInt();
    return outstationV2TripSectionBulletData;
  }

  /**
   * Reads the one string written by writeOutstationV2TripDetailsBulletItemData and nothing else
   * for the item.
   */
  private OutstationV2TripDetailsBulletItemData readOutstationV2TripDetailsBulletItemData(Parcel parcel$$1) {
    OutstationV2TripDetailsBulletItemData outstationV2TripDetailsBulletItemData = new OutstationV2TripDetailsBulletItemData();

    outstationV2TripDetailsBulletItemData.bullet = ((java.lang.String)parcel$$1.readString());
    return outstationV2TripDetailsBulletItemData;
  }
}
