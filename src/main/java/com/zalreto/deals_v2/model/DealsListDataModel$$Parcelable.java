/*
 * Wraps a DealsListData so it can be passed through an Android Parcel, writing and reading its
 * fields in one fixed order. writeToParcel first emits a presence int: -1 for null, 1 otherwise.
 * It then writes status, the offers array, type and message, descending into each offer and its
 * optional price. The Parcel constructor reads the same sequence back through the read methods.
 * Parcel values are positional, so every write method and its read counterpart must keep the same
 * field order.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsListData.DealOfferItem;
import com.zalreto.deals_v2.model.DealsListData.DealOfferItem.DealsListDataModelDataPrice;

@SuppressWarnings("unchecked")
public class DealsListDataModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListData> {

  /**
   * The wrapped object, held by reference; it may be null, which is written as a single -1 with
   * nothing after it.
   */
  private DealsListData data;
  
  /**
   * Used by CREATOR; it reads the leading presence int that writeToParcel wrote before any field.
   */
  public DealsListDataModel$$Parcelable(Parcel parcel) {
    this.data = parcel.readInt() == -1 ? null :  
        readDealsListData(parcel);
  }

  public DealsListDataModel$$Parcelable(DealsListData data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsListData(data, parcel, flags);
    }
  }

  private DealsListData readDealsListData(Parcel parcel) {
    // This local data shadows the field; the field is set only by the constructor from the
    // returned value.
    DealsListData data;
data = new DealsListData();
data.status = parcel.readInt();

// This is the array length, or -1 when offers was null; a count of 0 yields an empty array rather
// than null.
int itemCount = parcel.readInt();
        
DealOfferItem[] offers = null;
if (itemCount >= 0) {
  offers = new DealOfferItem[itemCount];
  for (int _i = 0; _i < itemCount; _i++) {
    // Each element has its own presence int, so null entries keep their slot. Offers {A, null} is
    // written as 2, 1, A's fields, -1 and is read back as a two-slot array with slot 1 null.
    DealOfferItem _item = parcel.readInt() == -1 ? null :  
        readDealsListDataItem(parcel);
    offers[_i] = _item;
  }
}
data.offers = offers;
// type and message follow the whole array, so they line up only after every entry has been fully
// consumed.
data.type = parcel.readInt();
data.message = parcel.readString();
        
    return data;
  }

  private DealOfferItem readDealsListDataItem(Parcel parcel) {
    DealOfferItem item;
item = new DealOfferItem();
item.title = parcel.readString();
item.subtitle = parcel.readString();
item.discount = parcel.readInt();
// price sits between discount and imageUrl in the stream; a flag of -1 means no price fields
// follow.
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
// Any negative flag counts as absent here, while the writer only emits -1 or 1.
int _mrp = parcel.readInt();
Integer mrp;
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

  private void writeDealsListData(DealsListData data, Parcel parcel, int flags) {
    // status goes before offers because readDealsListData reads them in that order.
    parcel.writeInt(data.status);
if (data.offers == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(data.offers.length);
  for (DealOfferItem _item : data.offers) {
  if (_item == null) {
    parcel.writeInt(-1);
  } else {
    parcel.writeInt(1);
    writeDealsListDataItem(_item, parcel, flags);
  }
}
}
parcel.writeInt(data.type);
parcel.writeString(data.message);
  }

  private void writeDealsListDataItem(DealOfferItem item, Parcel parcel, int flags) {
    parcel.writeString(item.title);
parcel.writeString(item.subtitle);
parcel.writeInt(item.discount);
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
  public DealsListData getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild the wrapper when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsListDataModel$$Parcelable> {

    @Override
    public DealsListDataModel$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListDataModel$$Parcelable(parcel);
    }

    @Override
    public DealsListDataModel$$Parcelable[] newArray(int size) {
      return new DealsListDataModel$$Parcelable[size];
    }

  }
}
