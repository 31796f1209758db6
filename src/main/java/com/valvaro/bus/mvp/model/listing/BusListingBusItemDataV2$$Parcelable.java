/*
 * Turns a BusListingBusItemDataV2 into a flat sequence of values in an Android Parcel and builds
 * it back, so Parceler's ParcelWrapper can pass the model where Android expects a Parcelable.
 * writeToParcel goes down through writeBusListingBusItemDataV2, writeBusItem, writeFeatures and
 * writeTags. The Parcel constructor goes down through the matching read methods. A Parcel stores
 * no field names, so each read method must take values in exactly the order its write method put
 * them. Each nullable object, and the ota list, is preceded by an int marker that the reader
 * checks first.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingBusItemDataV2$$Parcelable
    implements Parcelable, ParcelWrapper<BusListingBusItemDataV2>
{

  /**
   * Android finds this field by the name CREATOR when it unparcels, so renaming it breaks reading.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped model. It may be null, which is written as a lone -1.
   */
  private BusListingBusItemDataV2 busListingBusItemDataV2;

  public BusListingBusItemDataV2$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null value
    busListingBusItemDataV2 = parcel.readInt() == -1 ? null
        : readBusListingBusItemDataV2(parcel);
  }

  /**
   * Keeps the given reference as is, so changes made to the model before writeToParcel runs still
   * reach the parcel.
   */
  public BusListingBusItemDataV2$$Parcelable(BusListingBusItemDataV2 busListingBusItemDataV2) {
    this.busListingBusItemDataV2 = busListingBusItemDataV2;
  }

  /**
   * Writes 1 and then the body, or only -1. The Parcel constructor reads this marker first.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (busListingBusItemDataV2 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusListingBusItemDataV2(busListingBusItemDataV2, parcel, flags);
    }
  }

  /**
   * Reads busItem behind its presence marker and then the type string, the same order that
   * writeBusListingBusItemDataV2 uses.
   */
  private BusListingBusItemDataV2 readBusListingBusItemDataV2(Parcel parcel) {
    BusListingBusItemDataV2 data = new BusListingBusItemDataV2();
    data.busItem = parcel.readInt() == -1 ? null : readBusItem(parcel);
    data.type = parcel.readString();
    return data;
  }

  /**
   * Reads every field in the order writeBusItem writes them. Swapping two int reads on one side
   * only silently swaps their values. Reading an int where a double was written misaligns every
   * read that follows.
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
    // features sits behind a 1/-1 presence marker, and tags is handled the same way further down.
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
      // An empty list was written as size 0, so it reads back as an empty list, not null. For two
      // entries the loop reads 2 and then two strings.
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
   * Builds the BusListingBusItemData.BusItem.Features type that BusItem.features is declared with,
   * reading ac, sleeper and seater in write order.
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
   * Mirrors readBusListingBusItemDataV2: the busItem marker and body come first, then type.
   */
  private void writeBusListingBusItemDataV2(BusListingBusItemDataV2 data, Parcel parcel, int flags) {
    if (data.busItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusItem(data.busItem, parcel, flags);
    }
    parcel.writeString(data.type);
  }

  /**
   * String fields may be null, because Parcel.writeString accepts null and readString returns it.
   * Primitive fields carry no marker.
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
      // For ota the marker is the size rather than 1, so it also serves as the count. For example,
      // ["a","b"] is written as 2, "a", "b", and null as -1 alone.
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

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, or null if a -1 marker was read.
   */
  @Override
  public BusListingBusItemDataV2 getParcel() {
    return busListingBusItemDataV2;
  }

  /**
   * Android calls createFromParcel, which runs the Parcel constructor, and newArray, which
   * allocates typed arrays.
   */
  public static final class ParcelCreator implements Parcelable.Creator<BusListingBusItemDataV2$$Parcelable> {

    @Override
    public BusListingBusItemDataV2$$Parcelable createFromParcel(Parcel parcel) {
      return new BusListingBusItemDataV2$$Parcelable(parcel);
    }

    @Override
    public BusListingBusItemDataV2$$Parcelable[] newArray(int size) {
      return new BusListingBusItemDataV2$$Parcelable[size];
    }
  }
}
