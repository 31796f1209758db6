/*
 * Wraps a DealsListDataModelDataPrice for an Android Parcel. It writes a presence int (-1 for
 * null, 1 otherwise). Then, for each of mrp, discounted and cashback, it writes a flag followed by
 * the value only when that Integer is non-null. The Parcel constructor reads this back through
 * readDealsListDataPrice in the same mrp, discounted, cashback order.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsListData.DealOfferItem.DealsListDataModelDataPrice;

@SuppressWarnings("unchecked")
public class DealsListDataModel$Data$Price$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsListDataModelDataPrice> {

  private DealsListDataModelDataPrice data;
  
  public DealsListDataModel$Data$Price$$Parcelable(Parcel parcel) {
    // A null price takes one int. A price with all three values takes seven ints: 1, then a flag
    // of 1 and a value three times.
    this.data = parcel.readInt() == -1 ? null :  
        readDealsListDataPrice(parcel);
  }

  public DealsListDataModel$Data$Price$$Parcelable(DealsListDataModelDataPrice data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsListDataPrice(data, parcel, flags);
    }
  }

  // Each nullable Integer is a presence flag followed by the value when present.
  private DealsListDataModelDataPrice readDealsListDataPrice(Parcel parcel) {
    DealsListDataModelDataPrice item;
item = new DealsListDataModelDataPrice();
int _mrp = parcel.readInt();
Integer mrp;
// The reader treats any negative flag as null, and the writer only uses -1 or 1, so output from
// writeDealsListDataPrice reads back field for field.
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

  private void writeDealsListDataPrice(DealsListDataModelDataPrice item, Parcel parcel, int flags) {
    // item.mrp is unboxed only in the non-null branch.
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
  public DealsListDataModelDataPrice getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsListDataModel$Data$Price$$Parcelable> {

    @Override
    public DealsListDataModel$Data$Price$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsListDataModel$Data$Price$$Parcelable(parcel);
    }

    @Override
    public DealsListDataModel$Data$Price$$Parcelable[] newArray(int size) {
      return new DealsListDataModel$Data$Price$$Parcelable[size];
    }

  }
}
