/*
 * Wraps one DealOfferItem for passing through an Android Parcel. After a presence int (-1 for
 * null, 1 otherwise), it writes the item's fields in a fixed order. The optional price is nested
 * as its own presence int plus three flagged Integers. The Parcel constructor reads the fields
 * back in the same order. This per-item layout matches each offer inside
 * DealsListDataModel$$Parcelable, so the two must change together.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsListData.DealOfferItem;
import com.zalreto.deals_v2.model.DealsListData.DealOfferItem.DealsListDataModelDataPrice;

@SuppressWarnings("unchecked")
public class DealsListDataModel$Data$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealOfferItem> {

  /**
   * The item, held as passed to the constructor or as rebuilt from a Parcel; null is allowed.
   */
  private DealOfferItem data;
  
  public DealsListDataModel$Data$$Parcelable(Parcel parcel) {
    // A leading -1 means the whole item was null and no fields follow.
    this.data = parcel.readInt() == -1 ? null :  
        readDealsListDataItem(parcel);
  }

  public DealsListDataModel$Data$$Parcelable(DealOfferItem data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsListDataItem(data, parcel, flags);
    }
  }

  private DealOfferItem readDealsListDataItem(Parcel parcel) {
    DealOfferItem item;
item = new DealOfferItem();
item.title = parcel.readString();
item.subtitle = parcel.readString();
// discount is a plain int with no flag, so it always takes one slot, even when zero.
item.discount = parcel.readInt();
// When this flag is -1 nothing is read for the price, and the next value read is imageUrl.
DealsListDataModelDataPrice price = parcel.readInt() == -1 ? null :  
        readDealsListDataPrice(parcel);
item.price = price;
item.imageUrl = parcel.readString();
item.position = parcel.readInt();
item.code = parcel.readString();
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
// A negative flag skips the value read, so the next flag comes straight after it. The stream -1,
// 1, 30, -1 gives mrp null, discounted 30 and cashback null.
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

  private void writeDealsListDataItem(DealOfferItem item, Parcel parcel, int flags) {
    parcel.writeString(item.title);
parcel.writeString(item.subtitle);
parcel.writeInt(item.discount);
// The 1 or -1 written here tells readDealsListDataItem whether to call readDealsListDataPrice.
if (item.price == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  writeDealsListDataPrice(item.price, parcel, flags);
}
parcel.writeString(item.imageUrl);
parcel.writeInt(item.position);
parcel.writeString(item.code);
parcel.writeString(item.description);
parcel.writeInt(item.quantity);
  }

  private void writeDealsListDataPrice(DealsListDataModelDataPrice item, Parcel parcel, int flags) {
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
  public DealOfferItem getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsListDataModel$Data$$Parcelable> {

    @Override
    public DealsListDataModel$Data$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListDataModel$Data$$Parcelable(parcel);
    }

    @Override
    public DealsListDataModel$Data$$Parcelable[] newArray(int size) {
      return new DealsListDataModel$Data$$Parcelable[size];
    }

  }
}
