/*
 * Parcels a BusListingBusItemDataV2.BusItem.Features as a 1/-1 presence marker followed by three
 * ints: ac, sleeper and seater, in that order. The Parcel constructor reads them back in that
 * order, and CREATOR lets Android call it.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusListingBusItemDataV2$BusItem$Features$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingBusItemDataV2.BusItem.Features>
{

  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped value. Null is written as -1 alone.
   */
  private BusListingBusItemDataV2.BusItem.Features features;

  public BusListingBusItemDataV2$BusItem$Features$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null value
    features = parcel.readInt() == -1 ? null : readFeatures(parcel);
  }

  public BusListingBusItemDataV2$BusItem$Features$$Parcelable(BusListingBusItemDataV2.BusItem.Features features) {
    this.features = features;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (features == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFeatures(features, parcel, flags);
    }
  }

  /**
   * Reads ac, sleeper and seater in the order writeFeatures writes them. Reordering only one side
   * swaps the values silently.
   */
  private BusListingBusItemDataV2.BusItem.Features readFeatures(Parcel parcel) {
    BusListingBusItemDataV2.BusItem.Features features = new BusListingBusItemDataV2.BusItem.Features();
    features.ac = parcel.readInt();
    features.sleeper = parcel.readInt();
    features.seater = parcel.readInt();
    return features;
  }

  private void writeFeatures(BusListingBusItemDataV2.BusItem.Features features, Parcel parcel, int flags) {
    parcel.writeInt(features.ac);
    parcel.writeInt(features.sleeper);
    parcel.writeInt(features.seater);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns null if the marker read was -1.
   */
  @Override
  public BusListingBusItemDataV2.BusItem.Features getParcel() {
    return features;
  }

  /**
   * Android calls this through CREATOR to rebuild a wrapper from a Parcel.
   */
  public static final class ParcelCreator implements Parcelable.Creator<BusListingBusItemDataV2$BusItem$Features$$Parcelable> {

    @Override
    public BusListingBusItemDataV2$BusItem$Features$$Parcelable createFromParcel(Parcel parcel) {
      return new BusListingBusItemDataV2$BusItem$Features$$Parcelable(parcel);
    }

    @Override
    public BusListingBusItemDataV2$BusItem$Features$$Parcelable[] newArray(int size) {
      return new BusListingBusItemDataV2$BusItem$Features$$Parcelable[size];
    }
  }
}
