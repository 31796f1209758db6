/*
 * Turns an OutstationV2TripSectionIconData into an Android Parcel and rebuilds it from one, for
 * Parcelable transport. writeToParcel writes a presence marker and then the icon item list, each
 * item as three strings, followed by the inherited section fields. The Parcel constructor, which
 * CREATOR invokes, reads back in the same order, so both sides must change together. getParcel
 * returns the wrapped or rebuilt model.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2TripSectionIconData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2TripSectionIconData> {

  /**
   * The wrapped model. It may be null, which round-trips as the -1 marker.
   */
  private OutstationV2TripSectionIconData outstationV2TripSectionIconData$$0;

  public OutstationV2TripSectionIconData$$Parcelable(OutstationV2TripSectionIconData outstationV2TripSectionIconData$$2) {
    outstationV2TripSectionIconData$$0 = outstationV2TripSectionIconData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // -1 for a null model and 1 for a present one. On read, only -1 means null.
    if (outstationV2TripSectionIconData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeOutstationV2TripSectionIconData(outstationV2TripSectionIconData$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the list size followed by a marker per item, or -1 alone for a null list. For example,
   * [iconA, null, iconB] writes 3, then 1 and iconA's strings, then -1, then 1 and iconB's
   * strings.
   */
  private void writeOutstationV2TripSectionIconData(OutstationV2TripSectionIconData outstationV2TripSectionIconData$$1, Parcel parcel$$1, int flags) {
    if (outstationV2TripSectionIconData$$1.list == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2TripSectionIconData$$1.list.size());
      for (OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData : outstationV2TripSectionIconData$$1.list) {
        if (outstationV2TripDetailsIconItemData == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeOutstationV2TripDetailsIconItemData(outstationV2TripDetailsIconItemData, parcel$$1, flags);
        }
      }
    }
    // Section fields follow the list in the order helptext, viewType, title, isCollapsible, which
    // the reader repeats.
    parcel$$1.writeString(outstationV2TripSectionIconData$$1.helptext);
    parcel$$1.writeInt(outstationV2TripSectionIconData$$1.viewType);
    parcel$$1.writeString(outstationV2TripSectionIconData$$1.title);
    parcel$$1.writeInt(outstationV2TripSectionIconData$$1.isCollapsible);
  }

  /**
   * Item strings go out as iconUrl, value, key. readOutstationV2TripDetailsIconItemData takes them
   * in this same order, so swapping either side mixes up the fields.
   */
  private void writeOutstationV2TripDetailsIconItemData(OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(outstationV2TripDetailsIconItemData.iconUrl);
    parcel$$1.writeString(outstationV2TripDetailsIconItemData.value);
    parcel$$1.writeString(outstationV2TripDetailsIconItemData.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OutstationV2TripSectionIconData getParcel() {
    return outstationV2TripSectionIconData$$0;
  }

  /**
   * Android finds this field by its name to create wrappers from a Parcel.
   */
  public static final Creator CREATOR = new Creator ();

  public static final class Creator implements Parcelable.Creator<OutstationV2TripSectionIconData$$Parcelable> {


    @Override
    public OutstationV2TripSectionIconData$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OutstationV2TripSectionIconData$$Parcelable(parcel$$0);
    }

    @Override
    public OutstationV2TripSectionIconData$$Parcelable[] newArray(int size) {
      return new OutstationV2TripSectionIconData$$Parcelable[size];
    }

  }

  public OutstationV2TripSectionIconData$$Parcelable(android.os.Parcel parcel$$1) {
    // Any marker other than -1 leads into a full read of the model.
    outstationV2TripSectionIconData$$0 = parcel$$1.readInt() == -1 ? null : readOutstationV2TripSectionIconData(parcel$$1);
  }

  private OutstationV2TripSectionIconData readOutstationV2TripSectionIconData(Parcel parcel$$1) {
    OutstationV2TripSectionIconData outstationV2TripSectionIconData = new OutstationV2TripSectionIconData();
    // A negative count restores a null list. Zero gives an empty but non-null list.
    int int$$0 = parcel$$1.readInt();
    java.util.List<OutstationV2TripDetailsIconItemData> list;
    if (int$$0 < 0) {
      list = null;
    } else {
      list = new ArrayList<OutstationV2TripDetailsIconItemData>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // A -1 marker adds null, so null entries keep their positions.
        OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData = parcel$$1.readInt() == -1 ? null : readOutstationV2TripDetailsIconItemData(parcel$$1);
        list.add(outstationV2TripDetailsIconItemData);
      }
    }
    outstationV2TripSectionIconData.list = list;
    outstationV2TripSectionIconData.helptext = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionIconData.viewType = parcel$$1.readInt();
    outstationV2TripSectionIconData.title = ((java.lang.String)parcel$$1.readString());
    outstationV2TripSectionIconData.isCollapsible = parcel$$1.readInt();
    return outstationV2TripSectionIconData;
  }

  /**
   * Rebuilds one icon item from the three strings written for it.
   */
  private OutstationV2TripDetailsIconItemData readOutstationV2TripDetailsIconItemData(Parcel parcel$$1) {
    OutstationV2TripDetailsIconItemData outstationV2TripDetailsIconItemData = new OutstationV2TripDetailsIconItemData();

    outstationV2TripDetailsIconItemData.iconUrl = ((java.lang.String)parcel$$1.readString());
    outstationV2TripDetailsIconItemData.value = ((java.lang.String)parcel$$1.readString());
    outstationV2TripDetailsIconItemData.key = ((java.lang.String)parcel$$1.readString());
    return outstationV2TripDetailsIconItemData;
  }
}
