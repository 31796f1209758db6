/*
 * Parcels one BusListingBusItemDataV2.BusItem on its own. It writes a 1/-1 marker and then the
 * same field sequence that the outer wrapper uses for its nested busItem. writeToParcel and
 * writeBusItem write the values, and the Parcel constructor and readBusItem read them in the same
 * order. Any field added or reordered must change both sides here and in the outer wrapper to keep
 * the two layouts identical.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingBusItemDataV2$BusItem$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingBusItemDataV2.BusItem>
{

  /**
   * Looked up by name by Android when unparcelling.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped item. A null item is written as -1 with no body.
   */
  private BusListingBusItemDataV2.BusItem busItem;

  /**
   * The marker must be read before any field, matching writeToParcel.
   */
  public BusListingBusItemDataV2$BusItem$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null value
    busItem = parcel.readInt() == -1 ? null : readBusItem(parcel);
  }

  public BusListingBusItemDataV2$BusItem$$Parcelable(BusListingBusItemDataV2.BusItem busItem) {
    this.busItem = busItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (busItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusItem(busItem, parcel, flags);
    }
  }

  /**
   * The read order must match writeBusItem field for field, because positions are the only thing
   * that identify values in a Parcel.
   */
  private BusListingBusItemDataV2.BusItem readBusItem(Parcel parcel) {
    BusListingBusItemDataV2.BusItem busItem = new BusListingBusItemDataV2.BusItem();
    busItem.fare = parcel.readDouble();
    busItem.isPartialCancellationAllowed = parcel.readInt();
    busItem.originalPrice = parcel.readString();
    busItem.bpDpSeatLayout = parcel.readInt();
    busItem.formattedDepartureTime = parcel.readString();
    busItem.rating = parcel.readDouble();
    busItem.tripId = parcel.readString();
    busItem.extOperatorId = parcel.readInt();
    busItem.formattedArrivalTime = parcel.readString();
    busItem.operator = parcel.readString();
    // A marker of -1 yields null features. Any other value means ac, sleeper and seater follow.
    busItem.features = parcel.readInt() == -1 ? null : readFeatures(parcel);
    busItem.price = parcel.readInt();
    busItem.ratingsCount = parcel.readInt();
    busItem.startTime = parcel.readString();
    busItem.busType = parcel.readString();
    // A negative size marks a null list
    int size = parcel.readInt();
    ArrayList<String> list;
    if (size < 0) {
      list = null;
    } else {
      // A size of 0 gives an empty list, not null. A size of 3 reads three strings.
      list = new ArrayList<>();
      for (int index = 0; index < size; index++) {
        list.add(parcel.readString());
      }
    }
    busItem.ota = list;
    busItem.discountPercent = parcel.readDouble();
    busItem.availableSeats = parcel.readInt();
    busItem.facilitiesString = parcel.readString();
    busItem.nudges = parcel.readString();
    busItem.soldOut = parcel.readInt();
    busItem.timeDuration = parcel.readString();
    busItem.tags = parcel.readInt() == -1 ? null : readTags(parcel);
    busItem.numberOfSeats = parcel.readString();
    busItem.extBusTypeId = parcel.readInt();
    busItem.discountedPrice = parcel.readString();
    busItem.endTime = parcel.readString();
    return busItem;
  }

  /**
   * Returns the BusListingBusItemData nested Features type, because that is the declared type of
   * BusItem.features.
   */
  private BusListingBusItemData.BusItem.Features readFeatures(Parcel parcel) {
    BusListingBusItemData.BusItem.Features features = new BusListingBusItemData.BusItem.Features();
    features.ac = parcel.readInt();
    features.sleeper = parcel.readInt();
    features.seater = parcel.readInt();
    return features;
  }

  private BusListingBusItemData.BusItem.Tags readTags(Parcel parcel) {
    BusListingBusItemData.BusItem.Tags tags = new BusListingBusItemData.BusItem.Tags();
    tags.fastest = parcel.readInt();
    tags.cheapest = parcel.readInt();
    tags.freeCancellation = parcel.readInt();
    return tags;
  }

  /**
   * Primitive fields are written as is. features and tags get a 1/-1 marker, and ota gets its size
   * or -1.
   */
  private void writeBusItem(BusListingBusItemDataV2.BusItem busItem, Parcel parcel, int flags) {
    parcel.writeDouble(busItem.fare);
    parcel.writeInt(busItem.isPartialCancellationAllowed);
    parcel.writeString(busItem.originalPrice);
    parcel.writeInt(busItem.bpDpSeatLayout);
    parcel.writeString(busItem.formattedDepartureTime);
    parcel.writeDouble(busItem.rating);
    parcel.writeString(busItem.tripId);
    parcel.writeInt(busItem.extOperatorId);
    parcel.writeString(busItem.formattedArrivalTime);
    parcel.writeString(busItem.operator);
    if (busItem.features == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFeatures(busItem.features, parcel, flags);
    }
    parcel.writeInt(busItem.price);
    parcel.writeInt(busItem.ratingsCount);
    parcel.writeString(busItem.startTime);
    parcel.writeString(busItem.busType);
    if (busItem.ota == null) {
      parcel.writeInt(-1);
    } else {
      // For example, a list ["x"] is written as 1 followed by "x".
      parcel.writeInt(busItem.ota.size());
      for (String ota : busItem.ota) {
        parcel.writeString(ota);
      }
    }
    parcel.writeDouble(busItem.discountPercent);
    parcel.writeInt(busItem.availableSeats);
    parcel.writeString(busItem.facilitiesString);
    parcel.writeString(busItem.nudges);
    parcel.writeInt(busItem.soldOut);
    parcel.writeString(busItem.timeDuration);
    if (busItem.tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTags(busItem.tags, parcel, flags);
    }
    parcel.writeString(busItem.numberOfSeats);
    parcel.writeInt(busItem.extBusTypeId);
    parcel.writeString(busItem.discountedPrice);
    parcel.writeString(busItem.endTime);
  }

  private void writeFeatures(BusListingBusItemData.BusItem.Features features, Parcel parcel, int flags) {
    parcel.writeInt(features.ac);
    parcel.writeInt(features.sleeper);
    parcel.writeInt(features.seater);
  }

  private void writeTags(BusListingBusItemData.BusItem.Tags tags, Parcel parcel, int flags) {
    parcel.writeInt(tags.fastest);
    parcel.writeInt(tags.cheapest);
    parcel.writeInt(tags.freeCancellation);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns null when the parcel carried a -1 marker.
   */
  @Override
  public BusListingBusItemDataV2.BusItem getParcel() {
    return busItem;
  }

  /**
   * Used by Android through CREATOR to rebuild wrappers and to allocate arrays of them.
   */
  public static final class ParcelCreator implements Parcelable.Creator<BusListingBusItemDataV2$BusItem$$Parcelable> {

    @Override
    public BusListingBusItemDataV2$BusItem$$Parcelable createFromParcel(Parcel parcel) {
      return new BusListingBusItemDataV2$BusItem$$Parcelable(parcel);
    }

    @Override
    public BusListingBusItemDataV2$BusItem$$Parcelable[] newArray(int size) {
      return new BusListingBusItemDataV2$BusItem$$Parcelable[size];
    }
  }
}
