/*
 * Turns an OutstationV2TripSectionSingleData into an Android Parcel and rebuilds it from one, for
 * Parcelable transport. writeToParcel writes a presence marker, the item list and the inherited
 * section fields, and the Parcel constructor, invoked by CREATOR, reads them back in the same
 * order. Items carry no data in the Parcel, so only the list's size and which entries are null
 * survive the round trip.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2TripSectionSingleData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripSectionSingleData> {

  /**
   * The wrapped model. A null here round-trips as -1.
   */
  private OutstationV2TripSectionSingleData outstationV2TripSectionSingleData$$0;

  public OutstationV2TripSectionSingleData$$Parcelable(OutstationV2TripSectionSingleData outstationV2TripSectionSingleData$$2) {
    outstationV2TripSectionSingleData$$0 = outstationV2TripSectionSingleData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Only -1 is read back as null, and 1 marks a present model.
    if (outstationV2TripSectionSingleData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeOutstationV2TripSectionSingleData(outstationV2TripSectionSingleData$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the list size and then one marker per item, or -1 alone for a null list.
   */
  private void writeOutstationV2TripSectionSingleData(OutstationV2TripSectionSingleData outstationV2TripSectionSingleData$$1, Parcel parcel$$1, int flags) {
    if (outstationV2TripSectionSingleData$$1.list == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2TripSectionSingleData$$1.list.size());
      for (OutstationV2TripDetailsSingleItemData outstationV2TripDetailsSingleItemData : outstationV2TripSectionSingleData$$1.list) {
        if (outstationV2TripDetailsSingleItemData == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          // writeOutstationV2TripDetailsSingleItemData adds no bytes, so the marker is all that
          // goes into the Parcel for a non-null item.
          writeOutstationV2TripDetailsSingleItemData(outstationV2TripDetailsSingleItemData, parcel$$1, flags);
        }
      }
    }
    // Section fields follow the list in the same order the reader uses.
    parcel$$1.writeString(outstationV2TripSectionSingleData$$1.helptext);
    parcel$$1.writeInt(outstationV2TripSectionSingleData$$1.viewType);
    parcel$$1.writeString(outstationV2TripSectionSingleData$$1.title);
    parcel$$1.writeInt(outstationV2TripSectionSingleData$$1.isCollapsible);
  }

  /**
   * Writes nothing. readOutstationV2TripDetailsSingleItemData likewise reads nothing, so the two
   * stay in step.
   */
  private void writeOutstationV2TripDetailsSingleItemData(OutstationV2TripDetailsSingleItemData outstationV2TripDetailsSingleItemData, Parcel parcel$$1, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2TripSectionSingleData getParcel() {
    return outstationV2TripSectionSingleData$$0;
  }

  /**
   * The static CREATOR field that Android requires for rebuilding wrappers.
   */
  public static final Creator CREATOR = new Creator ();

  public static final class Creator implements Parcelable.Creator<OutstationV2TripSectionSingleData$$Parcelable> {


    @Override
    public OutstationV2TripSectionSingleData$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OutstationV2TripSectionSingleData$$Parcelable(parcel$$0);
    }

    @Override
    public OutstationV2TripSectionSingleData$$Parcelable[] newArray(int size) {
      return new OutstationV2TripSectionSingleData$$Parcelable[size];
    }

  }

  public OutstationV2TripSectionSingleData$$Parcelable(android.os.Parcel parcel$$1) {
    // Any marker other than -1 leads to a full read.
    outstationV2TripSectionSingleData$$0 = parcel$$1.readInt() == -1 ? null : readOutstationV2TripSectionSingleData(parcel$$1);
  }

  private OutstationV2TripSectionSingleData readOutstationV2TripSectionSingleData(Parcel parcel$$1) {
    OutstationV2TripSectionSingleData outstationV2TripSectionSingleData = new OutstationV2TripSectionSingleData();
    // A negative count gives a null list. Zero gives an empty list.
    int int$$0 = parcel$$1.readInt();
    java.util.List<OutstationV2TripDetailsSingleItemData> list;
    if (int$$0 < 0) {
      list = null;
    } else {
      list = new ArrayList<OutstationV2TripDetailsSingleItemData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // For example, [item, null, item] was written as 3, 1, -1, 1 and is read back as new
        // default items at positions 0 and 2, with null at 1.
        OutstationV2TripDetailsSingleItemData outstationV2TripDetailsSingleItemData = parcel$$1.readInt() == -1 ? null : readOutstationV2TripDetailsSingleItemData(parcel$$1);
        list.add(outstationV2TripDetailsSingleItemData);
      }
    }
    outstationV2TripSectionSingleData.list = list;
    outstationV2TripSectionSingleData.helptext = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionSingleData.viewType = parcel$$1.readInt();
    outstationV2TripSectionSingleData.title = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionSingleData.isCollapsible = parcel$$1.readInt();
    return outstationV2TripSectionSingleData;
  }

  /**
   * Returns a freshly constructed item, because nothing was written for it.
   */
  private OutstationV2TripDetailsSingleItemData readOutstationV2TripDetailsSingleItemData(Parcel parcel$$1) {
    OutstationV2TripDetailsSingleItemData outstationV2TripDetailsSingleItemData = new OutstationV2TripDetailsSingleItemData();

    return outstationV2TripDetailsSingleItemData;
  }
}
