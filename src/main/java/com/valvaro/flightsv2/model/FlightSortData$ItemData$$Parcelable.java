/*
 * Parcels a single FlightSortData.ItemData behind its own null marker, using the same item layout
 * as the FlightSortData wrapper. writeToParcel emits -1 for a null item, or 1 followed by iconId,
 * name, isSelected, id and iconUrl. The Parcel constructor, called from CREATOR, reads that
 * sequence back in the same order.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FlightSortData$ItemData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightSortData.ItemData>
{

  /**
   * May be null; getParcel returns whatever was wrapped or read.
   */
  private com.valvaro.flightsv2.model.FlightSortData.ItemData itemData;

  public FlightSortData$ItemData$$Parcelable(com.valvaro.flightsv2.model.FlightSortData.ItemData data) {
    itemData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (itemData == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightSortDataItemData(itemData, parcel, flags);
    }
  }

  private void writeFlightSortDataItemData(com.valvaro.flightsv2.model.FlightSortData.ItemData item, Parcel parcel, int flags) {
    // Each of the three Integer fields is preceded by -1 for null or 1 for present, while the two
    // strings are written directly because Parcel.writeString records null itself.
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
  public com.valvaro.flightsv2.model.FlightSortData.ItemData getParcel() {
    return itemData;
  }

  public static final Parcelable.Creator<com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable> CREATOR = new Parcelable.Creator<com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable>() {


    @Override
    public com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable[] newArray(int size) {
      return new com.valvaro.flightsv2.model.FlightSortData$ItemData$$Parcelable[size];
    }
  }
  ;

  public FlightSortData$ItemData$$Parcelable(Parcel parcel) {
    // Only the exact marker -1 means null here; the writer emits only -1 or 1.
    itemData = (parcel . readInt() == -1) ? null : readFlightSortDataItemData(parcel);
  }

  private com.valvaro.flightsv2.model.FlightSortData.ItemData readFlightSortDataItemData(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightSortData.ItemData item = new com.valvaro.flightsv2.model.FlightSortData.ItemData();
    // The marker is read first, so a present iconId of 5 consumes 1 then 5, while a null one
    // consumes just -1 and the next read moves on to name.
    item .iconId = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .name = parcel . readString();
    item .isSelected = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .id = (parcel . readInt() < 0) ? null : parcel . readInt();
    item .iconUrl = parcel . readString();
    return item;
  }
}
