/*
 * Parcels a CabDetailsData, which holds an AvailabilityItem and an AvailabilityResponseOK next to
 * two strings. writeToParcel writes a null marker and then calls writeCabDetailsData, which writes
 * each nested object behind its own marker and then productName and cabType; readCabDetailsData
 * reads the same sequence back. The item and response helpers here are separate copies of the
 * layouts in AvailabilityItem$$Parcelable and AvailabilityResponseOK$$Parcelable, so a change to
 * either format has to be made in every copy.
 */
package com.zalreto.ui.offlinecabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CabDetailsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ui.offlinecabs.data.CabDetailsData>
{

  private com.zalreto.ui.offlinecabs.data.CabDetailsData cabDetailsData;

  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<CabDetailsData$$Parcelable> {


    public CabDetailsData$$Parcelable createFromParcel(Parcel parcel) {
      return new CabDetailsData$$Parcelable(parcel);
    }

    public CabDetailsData$$Parcelable[] newArray(int size) {
      return new CabDetailsData$$Parcelable[size] ;
    }

  }

  public CabDetailsData$$Parcelable(Parcel parcel) {
    // Only an exact -1 marks a null wrapped object; otherwise readCabDetailsData takes over.
    this.cabDetailsData = (parcel .readInt() == -1) ?  null : readCabDetailsData(parcel)
    ;
  }

  public CabDetailsData$$Parcelable(com.zalreto.ui.offlinecabs.data.CabDetailsData cabDetailsData) {
    this.cabDetailsData = cabDetailsData;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if ((cabDetailsData)==null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeCabDetailsData(cabDetailsData, parcel, flags);
    }
  }

  /**
   * Reads productId, price, the eta marker (negative means null, otherwise the eta follows) and
   * surge, in the order writeAvailabilityItem uses.
   */
  private com.zalreto.ui.offlinecabs.data.AvailabilityItem readAvailabilityItem(Parcel parcel) {
    com.zalreto.ui.offlinecabs.data.AvailabilityItem item = null;
    String productId;
    productId = parcel .readString();
    String price;
    price = parcel .readString();
    // a negative marker stands for a null eta
    Integer eta;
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

  /**
   * The order is the item marker and fields, then the response marker and fields, then productName
   * and cabType. The response block includes its whole item list, so productName is read from the
   * right spot only if every nested helper reads exactly what its writer wrote.
   */
  private com.zalreto.ui.offlinecabs.data.CabDetailsData readCabDetailsData(Parcel parcel) {
    com.zalreto.ui.offlinecabs.data.CabDetailsData data = null;
    com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem;
    // The item can be null whether or not the response is null, so each has its own marker.
    if (parcel .readInt()==-1) {
      availabilityItem = null;
    }
    else {
      availabilityItem = readAvailabilityItem(parcel);
    }
    com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK responseOK;
    if (parcel .readInt()==-1) {
      responseOK = null;
    }
    else {
      responseOK = readAvailabilityResponseOK(parcel);
    }
    String productName;
    productName = parcel .readString();
    String cabType;
    cabType = parcel .readString();
    data = new com.zalreto.ui.offlinecabs.data.CabDetailsData(availabilityItem, responseOK, productName, cabType);
    return data;
  }

  /**
   * Same response layout as before: lat, lng, flag, address, the list size (negative for a null
   * list), a marker and fields for each item, then the timestamp.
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
    // For example, a null list is a single -1, an empty list is 0, and [item] is 1, then 1, then
    // the item's fields.
    if (size < 0) {
      availabilityItems = null;
    }
    else {
      availabilityItems = new java.util.ArrayList<com.zalreto.ui.offlinecabs.data.AvailabilityItem>();
      for (int i = 0; i<size; i++) {
        com.zalreto.ui.offlinecabs.data.AvailabilityItem item;
        // A -1 here stands for a null entry in the list, not its end; the loop still runs size
        // times.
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
    response = new com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK(lat, lng, flag, address, availabilityItems, timestamp);
    return response;
  }

  private void writeAvailabilityItem(com.zalreto.ui.offlinecabs.data.AvailabilityItem availabilityItem, Parcel parcel, int flags) {
    parcel .writeString(availabilityItem.productId);
    parcel .writeString(availabilityItem.price);
    // An eta of 3 is written as 1 and then 3; a null eta is a single -1.
    if ((availabilityItem.eta) == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      parcel .writeInt(availabilityItem.eta);
    }
    parcel .writeDouble(availabilityItem.surge);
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
    parcel .writeLong(availabilityResponseOK.timestamp);
  }

  private void writeCabDetailsData(com.zalreto.ui.offlinecabs.data.CabDetailsData cabDetailsData, Parcel parcel, int flags) {
    // Mirrors readCabDetailsData: a 1 is followed by the item's fields, and a -1 by nothing.
    if ((cabDetailsData .availabilityItem) == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeAvailabilityItem(cabDetailsData.availabilityItem, parcel, flags);
    }
    if ((cabDetailsData .responseOK) == null) {
      parcel .writeInt(-1);
    }
    else {
      parcel .writeInt(1);
      writeAvailabilityResponseOK(cabDetailsData.responseOK, parcel, flags);
    }
    // The two strings come last; readCabDetailsData reads them after both nested blocks.
    parcel .writeString(cabDetailsData.productName);
    parcel .writeString(cabDetailsData.cabType);
  }

  public int describeContents() {
    return  0;
  }

  public com.zalreto.ui.offlinecabs.data.CabDetailsData getParcel() {
    return cabDetailsData;
  }

}
