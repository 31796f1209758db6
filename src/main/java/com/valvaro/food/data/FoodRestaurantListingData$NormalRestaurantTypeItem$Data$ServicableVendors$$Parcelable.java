/*
 * Carries a single ServicableVendors object through an Android Parcel. writeToParcel writes a -1
 * or 1 presence marker and then, for a present object, its eight fields in a fixed order. The
 * Parcel constructor, reached through the CREATOR field, reads the marker and then the fields in
 * that same order. The wrapped object is the only state, and getParcel returns it.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable implements Parcelable, ParcelWrapper<ServicableVendors> {

  private ServicableVendors servicableVendors;

  public static final FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable.Creator CREATOR = new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable.Creator();

  public static final class Creator implements Parcelable.Creator<FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable> {
    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable[] newArray(int size) {
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable[size];
    }
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable(Parcel parcel) {
    // Only a marker of -1 yields null; any other value causes the eight fields to be read.
    servicableVendors = parcel.readInt() == -1 ? null : readServicableVendors(parcel);
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$ServicableVendors$$Parcelable(ServicableVendors vendors) {
    servicableVendors = vendors;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Without this marker the reader could not tell a null object from one whose strings are all
    // null.
    if (servicableVendors == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeServicableVendors(servicableVendors, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ServicableVendors getParcel() {
    return servicableVendors;
  }

  /**
   * The read order is two strings, a third string, an int, then four strings; it must match
   * writeServicableVendors exactly, because the Parcel stores no field names.
   */
  private ServicableVendors readServicableVendors(Parcel parcel) {
    ServicableVendors vendors = new ServicableVendors();
    vendors.companyId = parcel.readString();
    vendors.address = parcel.readString();
    vendors.eta = parcel.readString();
    vendors.servicable = parcel.readInt();
    vendors.foodOrderSource = parcel.readString();
    vendors.restaurantId = parcel.readString();
    vendors.offerText = parcel.readString();
    vendors.orderString = parcel.readString();
    return vendors;
  }

  /**
   * Writes no marker of its own; writeToParcel has already written it.
   */
  private void writeServicableVendors(ServicableVendors vendors, Parcel parcel, int flags) {
    parcel.writeString(vendors.companyId);
    parcel.writeString(vendors.address);
    parcel.writeString(vendors.eta);
    // This is the only int in the vendor body; swapping it with a neighbouring string write would
    // misread every value after it.
    parcel.writeInt(vendors.servicable);
    parcel.writeString(vendors.foodOrderSource);
    parcel.writeString(vendors.restaurantId);
    parcel.writeString(vendors.offerText);
    parcel.writeString(vendors.orderString);
  }
}
