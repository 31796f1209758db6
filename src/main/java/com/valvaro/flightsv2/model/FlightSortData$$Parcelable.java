/*
 * Flattens a FlightSortData, with its title and its list of ItemData entries, into an Android
 * Parcel and rebuilds it, serving as the Parceler wrapper for that model. writeToParcel walks the
 * object through writeFlightSortData and writeFlightSortDataItemData. The Parcel constructor,
 * reached from CREATOR, reads the same sequence back through readFlightSortData and
 * readFlightSortDataItemData. Each nullable reference or boxed value is preceded by an int marker,
 * -1 for null or 1 for present, and each list by -1 or its size. The readers consume values in
 * exactly the order the writers emit them.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightSortData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightSortData>
{

  /**
   * The wrapped model; it may be null, which is written as a lone -1.
   */
  private com.valvaro.flightsv2.model.FlightSortData flightSortData;

  public FlightSortData$$Parcelable(com.valvaro.flightsv2.model.FlightSortData data) {
    flightSortData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (flightSortData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightSortData(flightSortData, parcel, flags);
    }
  }

  private void writeFlightSortData(com.valvaro.flightsv2.model.FlightSortData sortData, Parcel parcel, int flags) {
    // A null list is written as -1 and an empty one as 0, so the reader can tell them apart; two
    // items with the second null give 2, 1, item fields, -1, then the title.
    if (sortData .data == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(sortData .data.size());
      for ( com.valvaro.flightsv2.model.FlightSortData.ItemData item : sortData .data) {
        if (item == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeFlightSortDataItemData(item, parcel, flags);
        }
      }
    }
    parcel .writeString(sortData .title);
  }

  private void writeFlightSortDataItemData(com.valvaro.flightsv2.model.FlightSortData.ItemData item, Parcel parcel, int flags) {
    // A present iconId 5, name "A", null isSelected and id 7 write 1, 5, "A", -1, 1, 7, followed
    // by iconUrl.
    if (item .iconId == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(item .iconId.intValue());
    }
    parcel .writeString(item .name);
    if (item .isSelected == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(item .isSelected.intValue());
    }
    if (item .id == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(item .id.intValue());
    }
    parcel .writeString(item .iconUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightSortData getParcel() {
    return flightSortData;
  }

  /**
   * Android looks up this static field by name to rebuild the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightSortData$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightSortData$$Parcelable>() {


    @Override
    public com.valvaro.flightsv2.model.FlightSortData$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.flightsv2.model.FlightSortData$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.flightsv2.model.FlightSortData$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightSortData$$Parcelable[size];
    }
  }
  ;

  public FlightSortData$$Parcelable(Parcel parcel) {
    flightSortData = (parcel . readInt() == -1) ? null : readFlightSortData(parcel);
  }

  private com.valvaro.flightsv2.model.FlightSortData readFlightSortData(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightSortData sortData = new com.valvaro.flightsv2.model.FlightSortData();
    java.util.List<com.valvaro.flightsv2.model.FlightSortData.ItemData> items;
    int count = parcel . readInt();
    // The writer emits a negative count only as -1 for a null list, so this yields null rather
    // than an empty list.
    if (count < 0) {
      items = null;
    } else {
      items = new java.util.ArrayList<com.valvaro.flightsv2.model.FlightSortData.ItemData>();
      for (int i = 0; i < count; i++) {
        com.valvaro.flightsv2.model.FlightSortData.ItemData entry = parcel . readInt() == -1 ? null : readFlightSortDataItemData(parcel);
        items .add(entry);
      }
    }
    sortData .data = items;
    sortData .title = parcel . readString();
    return sortData;
  }

  private com.valvaro.flightsv2.model.FlightSortData.ItemData readFlightSortDataItemData(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightSortData.ItemData item = new com.valvaro.flightsv2.model.FlightSortData.ItemData();
    // The condition consumes the marker, and only when it is non-negative does the second readInt
    // consume the value, so a null field takes one int and a present one takes two.
    item .iconId = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .name = parcel . readString();
    item .isSelected = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .id = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .iconUrl = parcel . readString();
    return item;
  }
}
