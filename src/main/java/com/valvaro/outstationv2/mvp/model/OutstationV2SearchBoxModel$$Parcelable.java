/*
 * Flattens an OutstationV2SearchBoxModel, with its nested temporary search-box data and user
 * search model, into an Android Parcel and rebuilds it from one. writeToParcel walks the write
 * helpers in a fixed field order. The Parcel constructor, reached through CREATOR, walks matching
 * read helpers in the same order, so each write step must line up with the read step at the same
 * position. Each nullable object is preceded by an int marker: -1 for null, 1 for present.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

public class OutstationV2SearchBoxModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<OutstationV2SearchBoxModel> {

  /**
   * The wrapped model, which may be null. writeToParcel encodes null as a lone -1, and the Parcel
   * constructor decodes that back to null.
   */
  private OutstationV2SearchBoxModel outstationV2SearchBoxModel;

  public OutstationV2SearchBoxModel$$Parcelable(OutstationV2SearchBoxModel outstationV2SearchBoxModel) {
    this.outstationV2SearchBoxModel = outstationV2SearchBoxModel;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // The leading int tells the reader whether any model data follows; after -1 nothing else is
    // written for this wrapper.
    if(outstationV2SearchBoxModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSearchBoxModel(outstationV2SearchBoxModel, parcel, flags);
    }
  }

  /**
   * Zero means the parcel contents hold no file descriptors that need special handling.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the four top-level fields in the order readSearchBoxModel reads them back. For example,
   * a model with no tempSearchBoxData but with a searchModel writes previousDepartDate, -1, 1, the
   * thirteen search values, then previousReturnDate.
   */
  private void writeSearchBoxModel(OutstationV2SearchBoxModel outstationV2SearchBoxModel, android.os.Parcel parcel, int flags) {
    // Dates go through Java serialization and, unlike the two nested objects, get no presence
    // marker of their own.
    parcel.writeSerializable(outstationV2SearchBoxModel.previousDepartDate);
    if(outstationV2SearchBoxModel.tempSearchBoxData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTempSearchBoxData(outstationV2SearchBoxModel.tempSearchBoxData, parcel, flags);
    }
    if(outstationV2SearchBoxModel.searchModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeUserSearchModel(outstationV2SearchBoxModel.searchModel, parcel, flags);
    }
    parcel.writeSerializable(outstationV2SearchBoxModel.previousReturnDate);
  }

  /**
   * Longitude is written before latitude here, and readTempSearchBoxData must keep that order or
   * the two values swap.
   */
  private void writeTempSearchBoxData(OutstationV2TempSearchBoxData outstationV2TempSearchBoxData, android.os.Parcel parcel, int flags) {
    parcel.writeDouble(outstationV2TempSearchBoxData.tempLongitude);
    parcel.writeDouble(outstationV2TempSearchBoxData.tempLatitude);
    parcel.writeString(outstationV2TempSearchBoxData.tempCityName);
    parcel.writeString(outstationV2TempSearchBoxData.tempPickupLocation);
  }

  /**
   * The fields are not grouped by source or destination, so any field added or moved must be
   * mirrored at the same position in readUserSearchModel.
   */
  private void writeUserSearchModel(OutstationV2UserSearchModel outstationV2UserSearchModel, android.os.Parcel parcel, int flags) {
    parcel.writeSerializable(outstationV2UserSearchModel.returnDateTime);
    parcel.writeDouble(outstationV2UserSearchModel.sourceCityLatitude);
    parcel.writeString(outstationV2UserSearchModel.sourceCityName);
    parcel.writeString(outstationV2UserSearchModel.sourcePickupLocation);
    parcel.writeSerializable(outstationV2UserSearchModel.departDateTime);
    // The boolean travels as an int: 1 for true, 0 for false.
    parcel.writeInt(outstationV2UserSearchModel.isReturnDatePresent ? 1 : 0);
    parcel.writeString(outstationV2UserSearchModel.price);
    parcel.writeDouble(outstationV2UserSearchModel.sourceCityLongitude);
    parcel.writeLong(outstationV2UserSearchModel.destinationCityId);
    parcel.writeString(outstationV2UserSearchModel.destinationCityName);
    parcel.writeDouble(outstationV2UserSearchModel.destinationCityLatitude);
    parcel.writeLong(outstationV2UserSearchModel.sourceCityId);
    parcel.writeDouble(outstationV2UserSearchModel.destinationCityLongitude);
  }

  @Override
  public OutstationV2SearchBoxModel getParcel() {
    return outstationV2SearchBoxModel;
  }

  /**
   * Android looks up this static field by name when unparceling, so it must stay public, static
   * and named CREATOR.
   */
  public static final Parcelable.Creator<OutstationV2SearchBoxModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2SearchBoxModel$$Parcelable>() {
    public OutstationV2SearchBoxModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OutstationV2SearchBoxModel$$Parcelable(parcel);
    }

    public OutstationV2SearchBoxModel$$Parcelable[] newArray(int size) {
      return new OutstationV2SearchBoxModel$$Parcelable[size];
    }
  };

  /**
   * Reads the marker written by writeToParcel before any model data; -1 gives a null model, and
   * any other value leads into readSearchBoxModel.
   */
  public OutstationV2SearchBoxModel$$Parcelable(android.os.Parcel parcel) {
    OutstationV2SearchBoxModel outstationV2SearchBoxModel;
    if(parcel.readInt() == -1) {
      outstationV2SearchBoxModel = null;
    } else {
      outstationV2SearchBoxModel = readSearchBoxModel(parcel);
    }
    this.outstationV2SearchBoxModel = outstationV2SearchBoxModel;
  }

  /**
   * Builds a new model with its no-argument constructor and assigns each field in the order
   * writeSearchBoxModel wrote it.
   */
  private OutstationV2SearchBoxModel readSearchBoxModel(android.os.Parcel parcel) {
    OutstationV2SearchBoxModel outstationV2SearchBoxModel;
    outstationV2SearchBoxModel = new OutstationV2SearchBoxModel();
    outstationV2SearchBoxModel.previousDepartDate = (java.util.Date)parcel.readSerializable();
    if(parcel.readInt() == -1) {
      outstationV2SearchBoxModel.tempSearchBoxData = null;
    } else {
      outstationV2SearchBoxModel.tempSearchBoxData = readTempSearchBoxData(parcel);
    }
    if(parcel.readInt() == -1) {
      outstationV2SearchBoxModel.searchModel = null;
    } else {
      outstationV2SearchBoxModel.searchModel = readUserSearchModel(parcel);
    }
    outstationV2SearchBoxModel.previousReturnDate = (java.util.Date)parcel.readSerializable();
    return outstationV2SearchBoxModel;
  }

  private OutstationV2TempSearchBoxData readTempSearchBoxData(android.os.Parcel parcel) {
    OutstationV2TempSearchBoxData outstationV2TempSearchBoxData;
    outstationV2TempSearchBoxData = new OutstationV2TempSearchBoxData();
    outstationV2TempSearchBoxData.tempLongitude = parcel.readDouble();
    outstationV2TempSearchBoxData.tempLatitude = parcel.readDouble();
    outstationV2TempSearchBoxData.tempCityName = parcel.readString();
    outstationV2TempSearchBoxData.tempPickupLocation = parcel.readString();
    return outstationV2TempSearchBoxData;
  }

  /**
   * Reads the thirteen values in the exact sequence writeUserSearchModel writes them. A type
   * mismatch at any position misreads that value and, where sizes differ, every value after it.
   */
  private OutstationV2UserSearchModel readUserSearchModel(android.os.Parcel parcel) {
    OutstationV2UserSearchModel outstationV2UserSearchModel;
    outstationV2UserSearchModel = new OutstationV2UserSearchModel();
    outstationV2UserSearchModel.returnDateTime = (java.util.Date)parcel.readSerializable();
    outstationV2UserSearchModel.sourceCityLatitude = parcel.readDouble();
    outstationV2UserSearchModel.sourceCityName = parcel.readString();
    outstationV2UserSearchModel.sourcePickupLocation = parcel.readString();
    outstationV2UserSearchModel.departDateTime = (java.util.Date)parcel.readSerializable();
    // Only exactly 1 reads as true, so any other stored int becomes false.
    outstationV2UserSearchModel.isReturnDatePresent = parcel.readInt() == 1;
    outstationV2UserSearchModel.price = parcel.readString();
    outstationV2UserSearchModel.sourceCityLongitude = parcel.readDouble();
    outstationV2UserSearchModel.destinationCityId = parcel.readLong();
    outstationV2UserSearchModel.destinationCityName = parcel.readString();
    outstationV2UserSearchModel.destinationCityLatitude = parcel.readDouble();
    outstationV2UserSearchModel.sourceCityId = parcel.readLong();
    outstationV2UserSearchModel.destinationCityLongitude = parcel.readDouble();
    return outstationV2UserSearchModel;
  }
}
