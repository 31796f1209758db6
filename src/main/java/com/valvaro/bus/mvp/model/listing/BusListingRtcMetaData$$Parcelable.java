/*
 * Wraps a BusListingRtcMetaData so it can pass through an Android Parcel. writeToParcel writes an
 * int marker (-1 for null, 1 for present) and then nine fields in a fixed order. The Parcel
 * constructor reads the marker and the fields back in that same order into a fresh instance.
 * CREATOR is the Parcelable.Creator Android uses to rebuild the wrapper, and getParcel returns the
 * wrapped object.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingRtcMetaData$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingRtcMetaData> {

  public static final BusListingRtcMetaData$$Parcelable.BusListingRtcMetaDataParcelableCreator CREATOR =
      new BusListingRtcMetaData$$Parcelable.BusListingRtcMetaDataParcelableCreator();
  private BusListingRtcMetaData busListingRtcMetaData;

  public BusListingRtcMetaData$$Parcelable(
      BusListingRtcMetaData busListingRtcMetaData) {
    this.busListingRtcMetaData = busListingRtcMetaData;
  }

  public BusListingRtcMetaData$$Parcelable(Parcel parcel) {
    // A -1 marker restores a null wrapped object.
    busListingRtcMetaData = parcel.readInt() == -1
        ? null : readBusListingRtcMetaData(parcel);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (busListingRtcMetaData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusListingRtcMetaData(busListingRtcMetaData,
          parcel, i);
    }
  }

  private BusListingRtcMetaData readBusListingRtcMetaData(
      Parcel parcel) {
    // Read order must mirror writeBusListingRtcMetaData: busCount, minSeatPrice, position,
    // rtcOperatorId, rtcOperatorName, seatCount, rtcLogoUrl, transitionName, type. Calling readInt
    // and readDouble out of that order would misread every later value.
    BusListingRtcMetaData data = new BusListingRtcMetaData();
    data.busCount = parcel.readInt();
    data.minSeatPrice = parcel.readDouble();
    data.position = parcel.readInt();
    data.rtcOperatorId = parcel.readString();
    data.rtcOperatorName = parcel.readString();
    data.seatCount = parcel.readInt();
    data.rtcLogoUrl = parcel.readString();
    data.transitionName = parcel.readString();
    // type is not declared in BusListingRtcMetaData, so it comes from BusListingData; it is the
    // only inherited field this wrapper carries.
    data.type = parcel.readString();
    return data;
  }

  private void writeBusListingRtcMetaData(
      BusListingRtcMetaData data, Parcel parcel, int i) {
    parcel.writeInt(data.busCount);
    parcel.writeDouble(data.minSeatPrice);
    parcel.writeInt(data.position);
    parcel.writeString(data.rtcOperatorId);
    parcel.writeString(data.rtcOperatorName);
    parcel.writeInt(data.seatCount);
    parcel.writeString(data.rtcLogoUrl);
    parcel.writeString(data.transitionName);
    parcel.writeString(data.type);
  }

  @Override public BusListingRtcMetaData getParcel() {
    return busListingRtcMetaData;
  }

  public static final class BusListingRtcMetaDataParcelableCreator
      implements Parcelable.Creator<BusListingRtcMetaData$$Parcelable> {
    @Override public BusListingRtcMetaData$$Parcelable createFromParcel(
        Parcel parcel) {
      return new BusListingRtcMetaData$$Parcelable(parcel);
    }

    @Override
    public BusListingRtcMetaData$$Parcelable[] newArray(int i) {
      return new BusListingRtcMetaData$$Parcelable[i];
    }
  }
}
