/*
 * Carries a PageMetaData object through an Android Parcel. The object is written as a -1 or 1
 * presence marker followed, when present, by five ints in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. getParcel returns the wrapped
 * object.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$PageMetaData$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.PageMetaData> {

  private FoodRestaurantListingData.PageMetaData pageMetaData;

  public static final FoodRestaurantListingData$PageMetaData$$Parcelable.Creator CREATOR = new FoodRestaurantListingData$PageMetaData$$Parcelable.Creator();

  public static final class Creator implements Parcelable.Creator<FoodRestaurantListingData$PageMetaData$$Parcelable> {
    @Override
    public FoodRestaurantListingData$PageMetaData$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantListingData$PageMetaData$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantListingData$PageMetaData$$Parcelable[] newArray(int size) {
      return new FoodRestaurantListingData$PageMetaData$$Parcelable[size];
    }
  }

  public FoodRestaurantListingData$PageMetaData$$Parcelable(Parcel parcel) {
    // Only -1 restores null; any other marker leads to reading the five ints.
    pageMetaData = parcel.readInt() == -1 ? null : readPageMetaData(parcel);
  }

  public FoodRestaurantListingData$PageMetaData$$Parcelable(FoodRestaurantListingData.PageMetaData data) {
    pageMetaData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writing the marker first lets the reader skip the body entirely for a null object.
    if (pageMetaData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writePageMetaData(pageMetaData, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public FoodRestaurantListingData.PageMetaData getParcel() {
    return pageMetaData;
  }

  private FoodRestaurantListingData.PageMetaData readPageMetaData(Parcel parcel) {
    FoodRestaurantListingData.PageMetaData data = new FoodRestaurantListingData.PageMetaData();
    // The five ints are read positionally, so this order must match writePageMetaData exactly;
    // reordering only one side would, for example, put the total page count into the size field.
    data.number = parcel.readInt();
    data.size = parcel.readInt();
    data.flavour = parcel.readInt();
    data.totalPages = parcel.readInt();
    data.totalElements = parcel.readInt();
    return data;
  }

  private void writePageMetaData(FoodRestaurantListingData.PageMetaData data, Parcel parcel, int flags) {
    // The write order here (number, size, flavour, totalPages, totalElements) is the contract that
    // readPageMetaData depends on.
    parcel.writeInt(data.number);
    parcel.writeInt(data.size);
    parcel.writeInt(data.flavour);
    parcel.writeInt(data.totalPages);
    parcel.writeInt(data.totalElements);
  }
}
