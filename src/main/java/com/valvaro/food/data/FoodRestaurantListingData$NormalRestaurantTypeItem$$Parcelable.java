/*
 * Lets a NormalRestaurantTypeItem travel through an Android Parcel by flattening the item, its
 * nested Data and the Data's vendor list into one stream. writeToParcel walks item, then Data,
 * then each vendor. The Parcel constructor, reached through CREATOR, reads them back through the
 * matching read helpers in the same order. Each nullable object is preceded by an int marker, -1
 * for null and 1 otherwise, and the list by its size or -1, so the reader must consume exactly the
 * ints, doubles and strings the writer produced. The wrapped item is the only state, and getParcel
 * returns it as it stands.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.NormalRestaurantTypeItem> {

  private FoodRestaurantListingData.NormalRestaurantTypeItem normalRestaurantTypeItem;

  /**
   * Android looks up this static field by name to rebuild the wrapper from a Parcel, so it must
   * stay public, static and named CREATOR.
   */
  public static final FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable.Creator CREATOR = new FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable.Creator();

  public static final class Creator implements Parcelable.Creator<FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable> {
    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable[] newArray(int size) {
      // Returns an array of the requested length with every slot null, for Parcel code that builds
      // typed arrays.
      return new FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable[size];
    }
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable(Parcel parcel) {
    // The presence marker is read first: -1 means the writer held a null item, and any other
    // value, not only 1, is taken as present and the body is read.
    normalRestaurantTypeItem = parcel.readInt() == -1 ? null : readNormalRestaurantTypeItem(parcel);
  }

  public FoodRestaurantListingData$NormalRestaurantTypeItem$$Parcelable(FoodRestaurantListingData.NormalRestaurantTypeItem item) {
    normalRestaurantTypeItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The marker goes before the body so the reader can tell a null item from one whose fields are
    // merely empty.
    if (normalRestaurantTypeItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNormalRestaurantTypeItem(normalRestaurantTypeItem, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    // Zero tells Android that the flattened form carries no file descriptors.
    return 0;
  }

  @Override
  public FoodRestaurantListingData.NormalRestaurantTypeItem getParcel() {
    return normalRestaurantTypeItem;
  }

  private FoodRestaurantListingData.NormalRestaurantTypeItem readNormalRestaurantTypeItem(Parcel parcel) {
    FoodRestaurantListingData.NormalRestaurantTypeItem item = new FoodRestaurantListingData.NormalRestaurantTypeItem();
    // The item body is the optional Data followed by the type string; reading type first would
    // shift every later value out of place.
    item.data = parcel.readInt() == -1 ? null : readNormalRestaurantTypeItemData(parcel);
    item.type = parcel.readString();
    return item;
  }

  private FoodRestaurantListingData.NormalRestaurantTypeItem.Data readNormalRestaurantTypeItemData(Parcel parcel) {
    FoodRestaurantListingData.NormalRestaurantTypeItem.Data data = new FoodRestaurantListingData.NormalRestaurantTypeItem.Data();
    // The size slot doubles as a null flag: a negative value means the list was null, while zero
    // gives an empty, non-null list.
    int size = parcel.readInt();
    List<FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors>();
      for (int i = 0; i < size; i++) {
        // Each element has its own -1/1 marker, so null entries keep their position after the
        // round trip; for example, a list of [v, null] is read from the ints 2, 1, then v's eight
        // fields, then -1.
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors servicableVendors = (parcel.readInt() == -1) ? null : readServicableVendors(parcel);
        list.add(servicableVendors);
      }
    }
    data.servicableVendors = list;
    // A Parcel stores no field names, so the fields from here on must be read in exactly the order
    // writeNormalRestaurantTypeItemData writes them.
    data.foodpandaSpecialPartnerUrl = parcel.readString();
    data.rating = parcel.readDouble();
    data.restaurantBannerType = parcel.readString();
    data.restaurantId = parcel.readString();
    data.title = parcel.readString();
    data.favourite = parcel.readInt();
    data.offerText = parcel.readString();
    data.eta = parcel.readString();
    data.subTitle = parcel.readString();
    data.imageUrl = parcel.readString();
    // The boolean travels as an int, and only 1 reads back as true.
    data.isSelected = parcel.readInt() == 1;
    data.costString = parcel.readString();
    data.servicable = parcel.readInt();
    data.restaurantBannerMessage = parcel.readString();
    return data;
  }

  /**
   * Reads the eight vendor fields with no marker of their own; the caller has already consumed the
   * presence marker.
   */
  private FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors readServicableVendors(Parcel parcel) {
    FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors = new FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors();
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

  private void writeNormalRestaurantTypeItem(FoodRestaurantListingData.NormalRestaurantTypeItem item, Parcel parcel, int flags) {
    // Mirrors the read side: the marker for Data is written first, then its body, then the type
    // string.
    if (item.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNormalRestaurantTypeItemData(item.data, parcel, flags);
    }
    parcel.writeString(item.type);
  }

  private void writeNormalRestaurantTypeItemData(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data, Parcel parcel, int flags) {
    if (data.servicableVendors == null) {
      parcel.writeInt(-1);
    } else {
      // The size goes ahead of the elements so the reader knows how many marker-plus-body entries
      // follow; a null list writes only -1.
      parcel.writeInt(data.servicableVendors.size());
      for (FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors servicableVendors : data.servicableVendors) {
        if (servicableVendors == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeServicableVendors(servicableVendors, parcel, flags);
        }
      }
    }
    parcel.writeString(data.foodpandaSpecialPartnerUrl);
    parcel.writeDouble(data.rating);
    parcel.writeString(data.restaurantBannerType);
    parcel.writeString(data.restaurantId);
    parcel.writeString(data.title);
    parcel.writeInt(data.favourite);
    parcel.writeString(data.offerText);
    parcel.writeString(data.eta);
    parcel.writeString(data.subTitle);
    parcel.writeString(data.imageUrl);
    // Written as 1 or 0 to match the == 1 test on the read side.
    parcel.writeInt(data.isSelected ? 1 : 0);
    parcel.writeString(data.costString);
    parcel.writeInt(data.servicable);
    parcel.writeString(data.restaurantBannerMessage);
  }

  /**
   * The order of these writes is the contract with readServicableVendors; changing one side alone
   * corrupts every later value in the stream.
   */
  private void writeServicableVendors(FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors, Parcel parcel, int flags) {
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
