/*
 * Wraps a single DealsPurchasedDataItem for an Android Parcel. It writes a presence int, then
 * title, subtitle, validity, an optional price, imageUrl, position, code, redeemed as an int,
 * description and quantity. The price is a presence int followed by three flagged Integers. The
 * layout is the same as each entry in the items array of DealsPurchasedDataModel$$Parcelable. The
 * Parcel constructor reads the fields back in exactly the write order.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsListData.DealOfferItem.DealsListDataModelDataPrice;
import com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataItem;

@SuppressWarnings("unchecked")
public class DealsPurchasedDataModel$Data$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsPurchasedDataItem> {

  /**
   * The item, held by reference as given or as rebuilt from a Parcel; null is allowed.
   */
  private DealsPurchasedDataItem data;
  
  public DealsPurchasedDataModel$Data$$Parcelable(Parcel parcel) {
    // A leading -1 means the item was null and no fields follow.
    this.data = parcel.readInt() == -1 ? null :  
        readDealsPurchasedDataItem(parcel);
  }

  public DealsPurchasedDataModel$Data$$Parcelable(DealsPurchasedDataItem data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsPurchasedDataItem(data, parcel, flags);
    }
  }

  private DealsPurchasedDataItem readDealsPurchasedDataItem(Parcel parcel) {
    DealsPurchasedDataItem item;
item = new DealsPurchasedDataItem();
item.title = parcel.readString();
item.subtitle = parcel.readString();
item.validity = parcel.readString();
// The slot before this flag holds the validity string; in DealOfferItem's layout that slot holds
// the discount int instead.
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
// A negative flag means null and skips the value read, so the following int is the next field's
// flag.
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

  /**
   * The write order must match readDealsPurchasedDataItem, since the reader has no field names to
   * realign on.
   */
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
    // For example, mrp null, discounted 450 and cashback null are written as -1, 1, 450, -1.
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
  public DealsPurchasedDataItem getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsPurchasedDataModel$Data$$Parcelable> {

    @Override
    public DealsPurchasedDataModel$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsPurchasedDataModel$Data$$Parcelable(parcel);
    }

    @Override
    public DealsPurchasedDataModel$Data$$Parcelable[] newArray(int size) {
      return new DealsPurchasedDataModel$Data$$Parcelable[size];
    }

  }
}
