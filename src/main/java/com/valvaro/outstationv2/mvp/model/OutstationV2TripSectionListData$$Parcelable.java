/*
 * Turns an OutstationV2TripSectionListData into an Android Parcel and rebuilds it from one, for
 * Parcelable transport. writeToParcel writes a presence marker, then the list of key/value items,
 * then the inherited section fields. The Parcel constructor, invoked by CREATOR, reads them back
 * in the same order. getParcel returns the wrapped or rebuilt model.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2TripSectionListData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripSectionListData> {

  /**
   * The wrapped model. A null here is written as -1 and restored as null.
   */
  private OutstationV2TripSectionListData outstationV2TripSectionListData$$0;

  public OutstationV2TripSectionListData$$Parcelable(OutstationV2TripSectionListData outstationV2TripSectionListData$$2) {
    outstationV2TripSectionListData$$0 = outstationV2TripSectionListData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // The reader treats only -1 as null, so the 1 written here just has to differ from -1.
    if (outstationV2TripSectionListData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeOutstationV2TripSectionListData(outstationV2TripSectionListData$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the list as a size and then a marker per item, or as -1 alone when null. For example,
   * [item, null] writes 2, then 1 and the item's value and key, then -1.
   */
  private void writeOutstationV2TripSectionListData(OutstationV2TripSectionListData outstationV2TripSectionListData$$1, Parcel parcel$$1, int flags) {
    if (outstationV2TripSectionListData$$1.list == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2TripSectionListData$$1.list.size());
      for (OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData : outstationV2TripSectionListData$$1.list) {
        if (outstationV2TripDetailsListItemData == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeOutstationV2TripDetailsListItemData(outstationV2TripDetailsListItemData, parcel$$1, flags);
        }
      }
    }
    // These section fields must stay after the list and in this order to match
    // readOutstationV2TripSectionListData.
    parcel$$1.writeString(outstationV2TripSectionListData$$1.helptext);
    parcel$$1.writeInt(outstationV2TripSectionListData$$1.viewType);
    parcel$$1.writeString(outstationV2TripSectionListData$$1.title);
    parcel$$1.writeInt(outstationV2TripSectionListData$$1.isCollapsible);
  }

  /**
   * Value is written before key, and the reader relies on that order.
   */
  private void writeOutstationV2TripDetailsListItemData(OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(outstationV2TripDetailsListItemData.value);
    parcel$$1.writeString(outstationV2TripDetailsListItemData.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2TripSectionListData getParcel() {
    return outstationV2TripSectionListData$$0;
  }

  /**
   * The static CREATOR field that Android requires for rebuilding wrappers.
   */
  public static final Creator CREATOR = new Creator ();

  public static final class Creator implements Parcelable.Creator<OutstationV2TripSectionListData$$Parcelable> {


    @Override
    public OutstationV2TripSectionListData$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OutstationV2TripSectionListData$$Parcelable(parcel$$0);
    }

    @Override
    public OutstationV2TripSectionListData$$Parcelable[] newArray(int size) {
      return new OutstationV2TripSectionListData$$Parcelable[size];
    }

  }

  public OutstationV2TripSectionListData$$Parcelable(android.os.Parcel parcel$$1) {
    // Any value other than -1 is read as a present model.
    outstationV2TripSectionListData$$0 = parcel$$1.readInt() == -1 ? null : readOutstationV2TripSectionListData(parcel$$1);
  }

  private OutstationV2TripSectionListData readOutstationV2TripSectionListData(Parcel parcel$$1) {
    OutstationV2TripSectionListData outstationV2TripSectionListData = new OutstationV2TripSectionListData();
    // A negative count gives a null list. Zero gives an empty list.
    int int$$0 = parcel$$1.readInt();
    java.util.List<OutstationV2TripDetailsListItemData> list;
    if (int$$0 < 0) {
      list = null;
    } else {
      list = new ArrayList<OutstationV2TripDetailsListItemData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // Null items are restored in place from their -1 markers.
        OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData = parcel$$1.readInt() == -1 ? null : readOutstationV2TripDetailsListItemData(parcel$$1);
        list.add(outstationV2TripDetailsListItemData);
      }
    }
    outstationV2TripSectionListData.list = list;
    outstationV2TripSectionListData.helptext = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionListData.viewType = parcel$$1.readInt();
    outstationV2TripSectionListData.title = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionListData.isCollapsible = parcel$$1.readInt();
    return outstationV2TripSectionListData;
  }

  /**
   * Reads value and then key, mirroring writeOutstationV2TripDetailsListItemData.
   */
  private OutstationV2TripDetailsListItemData readOutstationV2TripDetailsListItemData(Parcel parcel$$1) {
    OutstationV2TripDetailsListItemData outstationV2TripDetailsListItemData = new OutstationV2TripDetailsListItemData();

    outstationV2TripDetailsListItemData.value = ((java.lang.String)parcel$$1.readString());
    outstationV2TripDetailsListItemData.key = ((java.lang.String)parcel$$1.readString());
    return outstationV2TripDetailsListItemData;
  }
}
