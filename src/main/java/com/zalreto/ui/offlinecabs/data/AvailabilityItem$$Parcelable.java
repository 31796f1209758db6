/*
 * Lets an AvailabilityItem travel through an Android Parcel. writeToParcel writes a null marker
 * and then the item's fields, and the Parcel constructor reads them back in the same order through
 * readAvailabilityItem. Android rebuilds the wrapper through CREATOR, and getParcel returns the
 * unwrapped item. Parcel values carry no names, so the read and write helpers must stay in step.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AvailabilityItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.data.AvailabilityItem>
{

  /**
   * The wrapped item, which may be null; a null item is encoded as a single -1 with nothing after
   * it.
   */
  private com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem;

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<AvailabilityItem$$Parcelable> {


    public AvailabilityItem$$Parcelable createFromParcel(Parcel parcel) {
      return new AvailabilityItem$$Parcelable(parcel);
    }

    public AvailabilityItem$$Parcelable[] newArray(int size) {
      return new AvailabilityItem$$Parcelable[size] ;
    }

  }

  public AvailabilityItem$$Parcelable(Parcel parcel) {
    // Only an exact -1 means null; any other leading int is taken as the present marker, and the
    // fields are read after it.
    this.availabilityItem = (parcel .readInt() == -1) ?  null : readAvailabilityItem(parcel)
    ;
  }

  public AvailabilityItem$$Parcelable(com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem) {
    this.availabilityItem = availabilityItem;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if ((availabilityItem)==null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeAvailabilityItem(availabilityItem, parcel, flags);
    }
  }

  private com.zalreto.ui.offlinecabs.data.AvailabilityItem readAvailabilityItem(Parcel parcel) {
    com.zalreto.ui.offlinecabs.data.AvailabilityItem item = null;
    String productId;
    productId = parcel .readString();
    String price;
    price = parcel .readString();
    // a negative marker stands for a null eta
    Integer eta;
    // Reading the marker consumes it, so the next readInt returns the eta itself; for eta 7 the
    // writer put 1 and then 7.
    if (parcel .readInt()<0) {
      eta = null;
    }
    else {
      eta = parcel .readInt();
    }
    double surge;
    surge = parcel .readDouble();
    item = new com.zalreto.ui.offlinecabs.data.AvailabilityItem(productId, price, eta, surge);
    return item;
  }

  private void writeAvailabilityItem(com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem, Parcel parcel, int flags) {
    parcel .writeString(availabilityItem.productId);
    parcel .writeString(availabilityItem.price);
    // A null eta takes one int (-1), and a present eta takes two: the marker 1 and then the value.
    if ((availabilityItem.eta) == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      parcel .writeInt(availabilityItem.eta);
    }
    // Surge is written last as a primitive double, so it is always present, and the reader takes
    // it after the eta block.
    parcel .writeDouble(availabilityItem.surge);
  }

  public int describeContents() {
    return  0;
  }

  public com.zalreto.ui.offlinecabs.data.AvailabilityItem getParcel() {
    return availabilityItem;
  }

}
