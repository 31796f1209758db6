/*
 * Wraps a DealsPurchasedData for an Android Parcel. It writes a presence int, then, in order, the
 * optional noOffers block, status, the items array, type and message. Each items entry carries its
 * own presence int and nests an optional price, which uses the same flagged-Integer layout as the
 * deals list wrappers. The Parcel constructor replays the sequence through the read methods, so
 * each write method and its matching read method must list fields in the same order.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsListData.DealOfferItem.DealsListDataModelDataPrice;
import com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataItem;
import com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased;

@SuppressWarnings("unchecked")
public class DealsPurchasedDataModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsPurchasedData> {

  /**
   * The wrapped object, held by reference; null is written as a lone -1.
   */
  private DealsPurchasedData data;
  
  public DealsPurchasedDataModel$$Parcelable(Parcel parcel) {
    // A leading -1 means no DealsPurchasedData was written and nothing else is read.
    this.data = parcel.readInt() == -1 ? null :  
        readDealsPurchasedData(parcel);
  }

  public DealsPurchasedDataModel$$Parcelable(DealsPurchasedData data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsPurchasedData(data, parcel, flags);
    }
  }

  private DealsPurchasedData readDealsPurchasedData(Parcel parcel) {
    DealsPurchasedData data;
data = new DealsPurchasedData();
// noOffers comes first in the stream, ahead of status; on a -1 flag no block is read and status is
// the next int.
DealsPurchasedDataModelNoOffersPurchased noOffers = parcel.readInt() == -1 ? null :  
        readDealsPurchasedNoOffers(parcel);
data.noOffers = noOffers;
data.status = parcel.readInt();

// -1 means items was null; 0 gives an empty array.
int itemCount = parcel.readInt();
        
DealsPurchasedDataItem[] items = null;
if (itemCount >= 0) {
  items = new DealsPurchasedDataItem[itemCount];
  for (int _i = 0; _i < itemCount; _i++) {
    // Items {A, null, B} travel as 3, 1, A's fields, -1, 1, B's fields and come back with slot 1
    // null.
    DealsPurchasedDataItem _item = parcel.readInt() == -1 ? null :  
        readDealsPurchasedDataItem(parcel);
    items[_i] = _item;
  }
}
data.items = items;
data.type = parcel.readInt();
data.message = parcel.readString();
        
    return data;
  }

  private DealsPurchasedDataModelNoOffersPurchased readDealsPurchasedNoOffers(Parcel parcel) {
    DealsPurchasedDataModelNoOffersPurchased item;
item = new DealsPurchasedDataModelNoOffersPurchased();
// These five strings have no presence ints, because Parcel's string methods carry null values
// themselves.
item.title = parcel.readString();
item.subtitle = parcel.readString();
item.message = parcel.readString();
item.imageUrl = parcel.readString();
item.footer = parcel.readString();
    return item;
  }

  private DealsPurchasedDataItem readDealsPurchasedDataItem(Parcel parcel) {
    DealsPurchasedDataItem item;
item = new DealsPurchasedDataItem();
item.title = parcel.readString();
item.subtitle = parcel.readString();
item.validity = parcel.readString();
// validity sits right before the price flag; a flag of -1 means the next value is imageUrl.
DealsListDataModelDataPrice price = parcel.readInt() == -1 ? null :  
        readDealsListDataPrice(parcel);
item.price = price;
item.imageUrl = parcel.readString();
item.position = parcel.readInt();
item.code = parcel.readString();
// Only an exact 1 reads as true; the writer emits 1 or 0.
boolean _isSet_redeemed = (parcel.readInt() == 1);
item.redeemed = _isSet_redeemed;
item.description = parcel.readString();
item.quantity = parcel.readInt();
    return item;
  }

  // Each nullable Integer is a presence flag followed by the value when present.
  private DealsListDataModelDataPrice readDealsListDataPrice(Parcel parcel) {
    DealsListDataModelDataPrice item;
item = new DealsListDataModelDataPrice();
int _mrp = parcel.readInt();
Integer mrp;
// Any negative flag counts as absent; a present value is read from the next int.
if (_mrp < 0) {
  mrp = null;
} else {
  mrp = parcel.readInt();
}
item.mrp = mrp;int _discounted = parcel.readInt();
Integer discounted;
if (_discounted < 0) {
  discounted = null;
} else {
  discounted = parcel.readInt();
}
item.discounted = discounted;int _cashback = parcel.readInt();
Integer cashback;
if (_cashback < 0) {
  cashback = null;
} else {
  cashback = parcel.readInt();
}
item.cashback = cashback;
    return item;
  }

  private void writeDealsPurchasedData(DealsPurchasedData data, Parcel parcel, int flags) {
    // noOffers is written before status to match readDealsPurchasedData.
    if (data.noOffers == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  writeDealsPurchasedNoOffers(data.noOffers, parcel, flags);
}
parcel.writeInt(data.status);
if (data.items == null) {
  parcel.writeInt(-1);
} else {
  // Writing the length first lets the reader size the array before it reads the entries.
  parcel.writeInt(data.items.length);
  for (DealsPurchasedDataItem _item : data.items) {
  if (_item == null) {
    parcel.writeInt(-1);
  } else {
    parcel.writeInt(1);
    writeDealsPurchasedDataItem(_item, parcel, flags);
  }
}
}
parcel.writeInt(data.type);
parcel.writeString(data.message);
  }

  private void writeDealsPurchasedNoOffers(DealsPurchasedDataModelNoOffersPurchased item, Parcel parcel, int flags) {
    parcel.writeString(item.title);
parcel.writeString(item.subtitle);
parcel.writeString(item.message);
parcel.writeString(item.imageUrl);
parcel.writeString(item.footer);
  }

  private void writeDealsPurchasedDataItem(DealsPurchasedDataItem item, Parcel parcel, int flags) {
    parcel.writeString(item.title);
parcel.writeString(item.subtitle);
parcel.writeString(item.validity);
if (item.price == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  writeDealsListDataPrice(item.price, parcel, flags);
}
parcel.writeString(item.imageUrl);
parcel.writeInt(item.position);
parcel.writeString(item.code);
// redeemed is stored as the int 1 or 0.
parcel.writeInt(((item.redeemed) ? 1 : 0));
parcel.writeString(item.description);
parcel.writeInt(item.quantity);
  }

  private void writeDealsListDataPrice(DealsListDataModelDataPrice item, Parcel parcel, int flags) {
    // For example, mrp 500, discounted null and cashback 20 are written as 1, 500, -1, 1, 20.
    if (item.mrp == null) {
  parcel.writeInt(-1);
} else {
    parcel.writeInt(1);
    parcel.writeInt(item.mrp);
}
if (item.discounted == null) {
  parcel.writeInt(-1);
} else {
    parcel.writeInt(1);
    parcel.writeInt(item.discounted);
}
if (item.cashback == null) {
  parcel.writeInt(-1);
} else {
    parcel.writeInt(1);
    parcel.writeInt(item.cashback);
}
  }

  /**
   * Returning 0 declares that the contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DealsPurchasedData getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsPurchasedDataModel$$Parcelable> {

    @Override
    public DealsPurchasedDataModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsPurchasedDataModel$$Parcelable(parcel);
    }

    @Override
    public DealsPurchasedDataModel$$Parcelable[] newArray(int size) {
      return new DealsPurchasedDataModel$$Parcelable[size];
    }

  }
}
