/*
 * Parcels an AvailabilityResponseOK together with its nested list of AvailabilityItem values.
 * writeToParcel writes a null marker, then lat, lng, flag, address, the list and timestamp. The
 * Parcel constructor reads them back in that same order and passes them to the response's
 * annotated constructor. The item helpers use the same layout as AvailabilityItem$$Parcelable, so
 * an item inside the list is encoded the same way as a standalone one, and any change to a writer
 * needs the matching change in its reader.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class AvailabilityResponseOK$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK>
{

  private com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK availabilityResponseOK;

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<AvailabilityResponseOK$$Parcelable> {


    public AvailabilityResponseOK$$Parcelable createFromParcel(Parcel parcel) {
      return new AvailabilityResponseOK$$Parcelable(parcel);
    }

    public AvailabilityResponseOK$$Parcelable[] newArray(int size) {
      return new AvailabilityResponseOK$$Parcelable[size] ;
    }

  }

  public AvailabilityResponseOK$$Parcelable(Parcel parcel) {
    // A leading -1 gives a null response and nothing more is read; any other value starts the
    // field sequence.
    this.availabilityResponseOK = (parcel .readInt() == -1) ?  null : readAvailabilityResponseOK(parcel)
    ;
  }

  public AvailabilityResponseOK$$Parcelable(com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK availabilityResponseOK) {
    this.availabilityResponseOK = availabilityResponseOK;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if ((availabilityResponseOK)==null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeAvailabilityResponseOK(availabilityResponseOK, parcel, flags);
    }
  }

  /**
   * Reads lat and lng as doubles, flag as an int, address as a string, then the list, and the long
   * timestamp last, following writeAvailabilityResponseOK step by step.
   */
  private com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK readAvailabilityResponseOK(Parcel parcel) {
    com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK response = null;
    double lat;
    lat = parcel .readDouble();
    double lng;
    lng = parcel .readDouble();
    int flag;
    flag = parcel .readInt();
    String address;
    address = parcel .readString();
    ArrayList<com.zalreto.ui.offlinecabs.data.AvailabilityItem> availabilityItems;
    int size;
    size = parcel .readInt();
    // A negative size means the list itself was null, so null is kept instead of an empty list; a
    // size of 0 gives an empty list.
    if (size < 0) {
      availabilityItems = null;
    }
    else {
      availabilityItems = new java.util.ArrayList<com.zalreto.ui.offlinecabs.data.AvailabilityItem>();
      for (int i = 0; i<size; i++) {
        com.zalreto.ui.offlinecabs.data.AvailabilityItem item;
        // Each element carries its own marker, so null entries survive the round trip: the list
        // [item, null] is written as 2, 1, the item's fields, then -1.
        if (parcel .readInt()==-1) {
          item = null;
        }
        else {
          item = readAvailabilityItem(parcel);
        }
        availabilityItems .add(item);
      }
    }
    long timestamp;
    timestamp = parcel .readLong();
    // The constructor copies the list again into a new ArrayList.
    response = new com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK(lat, lng, flag, address, availabilityItems, timestamp);
    return response;
  }

  private com.zalreto.ui.offlinecabs.data.AvailabilityItem readAvailabilityItem(Parcel parcel) {
    com.zalreto.ui.offlinecabs.data.AvailabilityItem item = null;
    String productId;
    productId = parcel .readString();
    String price;
    price = parcel .readString();
    // a negative marker stands for a null eta
    Integer eta;
    // Same eta encoding as a standalone item: a marker, then the value only when the marker is not
    // negative.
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

  private void writeAvailabilityResponseOK(com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK availabilityResponseOK, Parcel parcel, int flags) {
    parcel .writeDouble(availabilityResponseOK.lat);
    parcel .writeDouble(availabilityResponseOK.lng);
    parcel .writeInt(availabilityResponseOK.flag);
    parcel .writeString(availabilityResponseOK.address);
    if ((availabilityResponseOK .availabilityItems) == null) {
      parcel .writeInt(-1);
    }
    else {
      // The size goes first so the reader knows how many marker-and-item groups to consume before
      // it reaches the timestamp.
      parcel .writeInt(availabilityResponseOK.availabilityItems.size());
      for (com.zalreto.ui.offlinecabs.data.AvailabilityItem item : availabilityResponseOK.availabilityItems) {
        if (item == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeAvailabilityItem(item, parcel, flags);
        }
      }
    }
    // The timestamp follows every list item, so the reader must finish the whole loop before it
    // can read it.
    parcel .writeLong(availabilityResponseOK.timestamp);
  }

  private void writeAvailabilityItem(com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem, Parcel parcel, int flags) {
    parcel .writeString(availabilityItem.productId);
    parcel .writeString(availabilityItem.price);
    if ((availabilityItem.eta) == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      parcel .writeInt(availabilityItem.eta);
    }
    parcel .writeDouble(availabilityItem.surge);
  }

  public int describeContents() {
    return  0;
  }

  public com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK getParcel() {
    return availabilityResponseOK;
  }

}
