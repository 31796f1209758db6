/*
 * Flattens an OutstationV2SelectedCarModel, including its note strings and trip-detail items, into
 * an Android Parcel and rebuilds it. writeToParcel and the Parcel constructor, reached through
 * CREATOR, each walk the fields in one fixed order, so a change on one side must be made at the
 * same position on the other. Each list is encoded as a size followed by its elements, with -1
 * standing for a null list. Each trip-detail item also carries its own -1 or 1 presence marker.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

public class OutstationV2SelectedCarModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<OutstationV2SelectedCarModel> {

  /**
   * The wrapped model, which may be null; getParcel hands it back as held.
   */
  private OutstationV2SelectedCarModel outstationV2SelectedCarModel;

  public OutstationV2SelectedCarModel$$Parcelable(OutstationV2SelectedCarModel outstationV2SelectedCarModel) {
    this.outstationV2SelectedCarModel = outstationV2SelectedCarModel;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if(outstationV2SelectedCarModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSelectedCarModel(outstationV2SelectedCarModel, parcel, flags);
    }
  }

  public int describeContents() {
    return 0;
  }

  private void writeSelectedCarModel(OutstationV2SelectedCarModel outstationV2SelectedCarModel, android.os.Parcel parcel, int flags) {
    // A null list writes -1 where the size would go, while an empty list writes 0, so the reader
    // can tell the two apart.
    if(outstationV2SelectedCarModel.notesList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(outstationV2SelectedCarModel.notesList.size());
      // For example, notes ["A", "B"] are written as 2, "A", "B".
      for(java.lang.String note : outstationV2SelectedCarModel.notesList) {
        parcel.writeString(note);
      }
    }
    parcel.writeString(outstationV2SelectedCarModel.finalPricePerKm);
    parcel.writeString(outstationV2SelectedCarModel.seatCapacity);
    parcel.writeString(outstationV2SelectedCarModel.partnerCarType);
    parcel.writeString(outstationV2SelectedCarModel.carType);
    parcel.writeString(outstationV2SelectedCarModel.partnerLogo);
    parcel.writeString(outstationV2SelectedCarModel.carImage);
    parcel.writeString(outstationV2SelectedCarModel.partnerId);
    // Unlike the notes, each trip-detail element gets its own marker, so null items in the list
    // come back at the same index.
    if(outstationV2SelectedCarModel.tripDetailsMetaDataItemList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(outstationV2SelectedCarModel.tripDetailsMetaDataItemList.size());
      for(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item : outstationV2SelectedCarModel.tripDetailsMetaDataItemList) {
        if(item == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeTripDetailsMetaDataItem(item, parcel, flags);
        }
      }
    }
    parcel.writeString(outstationV2SelectedCarModel.title);
    parcel.writeString(outstationV2SelectedCarModel.finalEstimateFare);
  }

  /**
   * The four strings go out as chargeType, type, value, key, which is the order
   * readTripDetailsMetaDataItem expects.
   */
  private void writeTripDetailsMetaDataItem(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem, android.os.Parcel parcel, int flags) {
    parcel.writeString(outstationV2TripDetailsMetaDataItem.chargeType);
    parcel.writeString(outstationV2TripDetailsMetaDataItem.type);
    parcel.writeString(outstationV2TripDetailsMetaDataItem.value);
    parcel.writeString(outstationV2TripDetailsMetaDataItem.key);
  }

  @Override
  public OutstationV2SelectedCarModel getParcel() {
    return outstationV2SelectedCarModel;
  }

  public static final Parcelable.Creator<OutstationV2SelectedCarModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2SelectedCarModel$$Parcelable>() {
    public OutstationV2SelectedCarModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OutstationV2SelectedCarModel$$Parcelable(parcel);
    }

    public OutstationV2SelectedCarModel$$Parcelable[] newArray(int size) {
      return new OutstationV2SelectedCarModel$$Parcelable[size];
    }
  };

  /**
   * Reads the outer marker first; -1 gives a null wrapped model.
   */
  public OutstationV2SelectedCarModel$$Parcelable(android.os.Parcel parcel) {
    OutstationV2SelectedCarModel outstationV2SelectedCarModel;
    if(parcel.readInt() == -1) {
      outstationV2SelectedCarModel = null;
    } else {
      outstationV2SelectedCarModel = readSelectedCarModel(parcel);
    }
    this.outstationV2SelectedCarModel = outstationV2SelectedCarModel;
  }

  /**
   * Restores fields in write order rather than declaration order, and both lists come back as
   * ArrayList whatever List type was written.
   */
  private OutstationV2SelectedCarModel readSelectedCarModel(android.os.Parcel parcel) {
    OutstationV2SelectedCarModel outstationV2SelectedCarModel;
    outstationV2SelectedCarModel = new OutstationV2SelectedCarModel();
    int notesSize = parcel.readInt();
    java.util.List<java.lang.String> notes;
    // Any negative size gives a null list, not only -1.
    if(notesSize < 0) {
      notes = null;
    } else {
      // A size of 0 gives an empty list rather than null, matching what was written.
      notes = new java.util.ArrayList<java.lang.String>();
      for(int i = 0; i < notesSize; i++) {
        java.lang.String note = parcel.readString();
        notes.add(note);
      }
    }
    outstationV2SelectedCarModel.notesList = notes;
    outstationV2SelectedCarModel.finalPricePerKm = parcel.readString();
    outstationV2SelectedCarModel.seatCapacity = parcel.readString();
    outstationV2SelectedCarModel.partnerCarType = parcel.readString();
    outstationV2SelectedCarModel.carType = parcel.readString();
    outstationV2SelectedCarModel.partnerLogo = parcel.readString();
    outstationV2SelectedCarModel.carImage = parcel.readString();
    outstationV2SelectedCarModel.partnerId = parcel.readString();
    // The trip-detail size comes after the seven strings that follow the notes, mirroring
    // writeSelectedCarModel.
    int tripDetailsSize = parcel.readInt();
    java.util.List<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem> tripDetails;
    if(tripDetailsSize < 0) {
      tripDetails = null;
    } else {
      tripDetails = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem>();
      // For example, size 3 with markers 1, -1, 1 reads an item, a null and another item, keeping
      // the null at index 1.
      for(int i = 0; i < tripDetailsSize; i++) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item;
        if(parcel.readInt() == -1) {
          item = null;
        } else {
          item = readTripDetailsMetaDataItem(parcel);
        }
        tripDetails.add(item);
      }
    }
    outstationV2SelectedCarModel.tripDetailsMetaDataItemList = tripDetails;
    outstationV2SelectedCarModel.title = parcel.readString();
    outstationV2SelectedCarModel.finalEstimateFare = parcel.readString();
    return outstationV2SelectedCarModel;
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem readTripDetailsMetaDataItem(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem;
    outstationV2TripDetailsMetaDataItem = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem();
    outstationV2TripDetailsMetaDataItem.chargeType = parcel.readString();
    outstationV2TripDetailsMetaDataItem.type = parcel.readString();
    outstationV2TripDetailsMetaDataItem.value = parcel.readString();
    outstationV2TripDetailsMetaDataItem.key = parcel.readString();
    return outstationV2TripDetailsMetaDataItem;
  }
}
