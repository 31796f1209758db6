/*
 * Carries a bare Data object through an Android Parcel. writeToParcel writes a -1/1 presence
 * marker, then the vendor list as its size (or -1 for null) with a marker and body for each entry,
 * then the remaining Data fields in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order, and getParcel returns the wrapped Data. The Data and
 * vendor layouts here match those inside the NormalRestaurantTypeItem wrapper, so any change to a
 * field's order or type must be made in every place that reads or writes it.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem.Data;
import com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable implements Parcelable, ParcelWrapper<Data> {

  private Data data;

  /**
   * Android finds this field by name when it recreates the wrapper, so its name and public static
   * modifiers must not change.
   */
  public static final FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable.Creator CREATOR = new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable.Creator();

  public static final class Creator implements Parcelable.Creator<FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable> {
    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable[] newArray(int size) {
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable[size];
    }
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable(Parcel parcel) {
    // Only -1 counts as null; any other marker value leads to reading a full Data body.
    data = parcel.readInt() == -1 ? null : readData(parcel);
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$Data$$Parcelable(Data data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The marker lets the reader tell a null Data apart from a present one before any field bytes
    // are consumed.
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeData(data, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    // Zero declares that the flattened form holds no file descriptors.
    return 0;
  }

  @Override
  public Data getParcel() {
    return data;
  }

  private Data readData(Parcel parcel) {
    Data item = new Data();
    int size = parcel.readInt();
    List<ServicableVendors> list;
    // A negative size restores a null list, and zero restores an empty one.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<ServicableVendors>();
      for (int i = 0; i < size; i++) {
        // For example, the ints 1, -1 after a size of 2 mean the first entry has a vendor body and
        // the second is null.
        ServicableVendors servicableVendors = (parcel.readInt() == -1) ? null : readServicableVendors(parcel);
        list.add(servicableVendors);
      }
    }
    item.servicableVendors = list;
    // From here on, each read must line up with the write at the same position in writeData.
    item.foodpandaSpecialPartnerUrl = parcel.readString();
    item.rating = parcel.readDouble();
    item.restaurantBannerType = parcel.readString();
    item.restaurantId = parcel.readString();
    item.title = parcel.readString();
    item.favourite = parcel.readInt();
    item.offerText = parcel.readString();
    item.eta = parcel.readString();
    item.subTitle = parcel.readString();
    item.imageUrl = parcel.readString();
    // The boolean is carried as an int, and only 1 reads back as true.
    item.isSelected = parcel.readInt() == 1;
    item.costString = parcel.readString();
    item.servicable = parcel.readInt();
    item.restaurantBannerMessage = parcel.readString();
    return item;
  }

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

  private void writeData(Data item, Parcel parcel, int flags) {
    if (item.servicableVendors == null) {
      parcel.writeInt(-1);
    } else {
      // The size is written before the entries so the reader knows how many marker-plus-body pairs
      // to expect.
      parcel.writeInt(item.servicableVendors.size());
      for (ServicableVendors servicableVendors : item.servicableVendors) {
        if (servicableVendors == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeServicableVendors(servicableVendors, parcel, flags);
        }
      }
    }
    parcel.writeString(item.foodpandaSpecialPartnerUrl);
    parcel.writeDouble(item.rating);
    parcel.writeString(item.restaurantBannerType);
    parcel.writeString(item.restaurantId);
    parcel.writeString(item.title);
    parcel.writeInt(item.favourite);
    parcel.writeString(item.offerText);
    parcel.writeString(item.eta);
    parcel.writeString(item.subTitle);
    parcel.writeString(item.imageUrl);
    // Written as 1 or 0 to match the == 1 check on read.
    parcel.writeInt(item.isSelected ? 1 : 0);
    parcel.writeString(item.costString);
    parcel.writeInt(item.servicable);
    parcel.writeString(item.restaurantBannerMessage);
  }

  /**
   * Vendor bodies carry no marker here, because writeData writes one before each call.
   */
  private void writeServicableVendors(ServicableVendors vendors, Parcel parcel, int flags) {
    parcel.writeString(vendors.companyId);
    parcel.writeString(vendors.address);
    parcel.writeString(vendors.eta);
    parcel.writeInt(vendors.servicable);
    parcel.writeString(vendors.foodOrderSource);
    parcel.writeString(vendors.restaurantId);
    parcel.writeString(vendors.offerText);
    parcel.writeString(vendors.orderString);
  }
}
