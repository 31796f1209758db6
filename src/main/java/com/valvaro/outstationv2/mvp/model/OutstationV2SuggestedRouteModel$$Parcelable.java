/*
 * Flattens an OutstationV2SuggestedRouteModel into an Android Parcel and rebuilds it, as a pair of
 * optional location records. writeToParcel writes an outer presence marker, then the destination,
 * then the source. Each location is written as -1, or as 1 followed by five location values. The
 * Parcel constructor, reached through CREATOR, reads them back in that order, using one shared
 * helper for both ends.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

public class OutstationV2SuggestedRouteModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<OutstationV2SuggestedRouteModel> {

  /**
   * The wrapped route, which may be null; null is encoded as a lone -1.
   */
  private OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel;

  public OutstationV2SuggestedRouteModel$$Parcelable(OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel) {
    this.outstationV2SuggestedRouteModel = outstationV2SuggestedRouteModel;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if(outstationV2SuggestedRouteModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeSuggestedRouteModel(outstationV2SuggestedRouteModel, parcel, flags);
    }
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Destination goes before source, and readSuggestedRouteModel relies on that order to assign
   * each record to the right field. For example, a route with only a source writes -1, then 1,
   * then that location's five values.
   */
  private void writeSuggestedRouteModel(OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel, android.os.Parcel parcel, int flags) {
    if(outstationV2SuggestedRouteModel.destinationModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeGenericLocationModel(outstationV2SuggestedRouteModel.destinationModel, parcel, flags);
    }
    if(outstationV2SuggestedRouteModel.sourceModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeGenericLocationModel(outstationV2SuggestedRouteModel.sourceModel, parcel, flags);
    }
  }

  /**
   * Shared by both ends of the route, so any change here alters the layout of destination and
   * source alike and must be matched in readGenericLocationModel.
   */
  private void writeGenericLocationModel(OutstationV2GenericLocationModel outstationV2GenericLocationModel, android.os.Parcel parcel, int flags) {
    parcel.writeString(outstationV2GenericLocationModel.cityName);
    parcel.writeDouble(outstationV2GenericLocationModel.latitude);
    parcel.writeLong(outstationV2GenericLocationModel.cityId);
    parcel.writeString(outstationV2GenericLocationModel.pickUpLocation);
    parcel.writeDouble(outstationV2GenericLocationModel.longitude);
  }

  @Override
  public OutstationV2SuggestedRouteModel getParcel() {
    return outstationV2SuggestedRouteModel;
  }

  /**
   * Android looks up this static field by name when unparceling.
   */
  public static final Parcelable.Creator<OutstationV2SuggestedRouteModel$$Parcelable> CREATOR = new Parcelable.Creator<OutstationV2SuggestedRouteModel$$Parcelable>() {
    public OutstationV2SuggestedRouteModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OutstationV2SuggestedRouteModel$$Parcelable(parcel);
    }

    public OutstationV2SuggestedRouteModel$$Parcelable[] newArray(int size) {
      return new OutstationV2SuggestedRouteModel$$Parcelable[size];
    }
  };

  /**
   * Any first int other than -1 leads into readSuggestedRouteModel.
   */
  public OutstationV2SuggestedRouteModel$$Parcelable(android.os.Parcel parcel) {
    OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel;
    if(parcel.readInt() == -1) {
      outstationV2SuggestedRouteModel = null;
    } else {
      outstationV2SuggestedRouteModel = readSuggestedRouteModel(parcel);
    }
    this.outstationV2SuggestedRouteModel = outstationV2SuggestedRouteModel;
  }

  private OutstationV2SuggestedRouteModel readSuggestedRouteModel(android.os.Parcel parcel) {
    OutstationV2SuggestedRouteModel outstationV2SuggestedRouteModel;
    outstationV2SuggestedRouteModel = new OutstationV2SuggestedRouteModel();
    // Each end has its own marker, so a route can come back with either location, both or neither.
    if(parcel.readInt() == -1) {
      outstationV2SuggestedRouteModel.destinationModel = null;
    } else {
      outstationV2SuggestedRouteModel.destinationModel = readGenericLocationModel(parcel);
    }
    if(parcel.readInt() == -1) {
      outstationV2SuggestedRouteModel.sourceModel = null;
    } else {
      outstationV2SuggestedRouteModel.sourceModel = readGenericLocationModel(parcel);
    }
    return outstationV2SuggestedRouteModel;
  }

  /**
   * Reads cityName, latitude, cityId, pickUpLocation and longitude in the interleaved order
   * writeGenericLocationModel wrote them.
   */
  private OutstationV2GenericLocationModel readGenericLocationModel(android.os.Parcel parcel) {
    OutstationV2GenericLocationModel outstationV2GenericLocationModel;
    outstationV2GenericLocationModel = new OutstationV2GenericLocationModel();
    outstationV2GenericLocationModel.cityName = parcel.readString();
    outstationV2GenericLocationModel.latitude = parcel.readDouble();
    outstationV2GenericLocationModel.cityId = parcel.readLong();
    outstationV2GenericLocationModel.pickUpLocation = parcel.readString();
    outstationV2GenericLocationModel.longitude = parcel.readDouble();
    return outstationV2GenericLocationModel;
  }
}
