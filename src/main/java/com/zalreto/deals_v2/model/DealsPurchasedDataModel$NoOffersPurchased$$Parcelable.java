/*
 * Wraps a DealsPurchasedDataModelNoOffersPurchased for an Android Parcel as a presence int
 * followed by five strings: title, subtitle, message, imageUrl and footer.
 * readDealsPurchasedNoOffers reads them in that same order. The same order is used for the
 * noOffers block inside DealsPurchasedDataModel$$Parcelable.
 */
package com.zalreto.deals_v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.deals_v2.model.DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased;

@SuppressWarnings("unchecked")
public class DealsPurchasedDataModel$NoOffersPurchased$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<DealsPurchasedDataModelNoOffersPurchased> {

  /**
   * The block, held by reference; null is written as a lone -1.
   */
  private DealsPurchasedDataModelNoOffersPurchased data;
  
  public DealsPurchasedDataModel$NoOffersPurchased$$Parcelable(Parcel parcel) {
    // A leading -1 yields null data without reading any strings.
    this.data = parcel.readInt() == -1 ? null :  
        readDealsPurchasedNoOffers(parcel);
  }

  public DealsPurchasedDataModel$NoOffersPurchased$$Parcelable(DealsPurchasedDataModelNoOffersPurchased data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDealsPurchasedNoOffers(data, parcel, flags);
    }
  }

  private DealsPurchasedDataModelNoOffersPurchased readDealsPurchasedNoOffers(Parcel parcel) {
    DealsPurchasedDataModelNoOffersPurchased item;
item = new DealsPurchasedDataModelNoOffersPurchased();
// Strings have no separate presence int, because Parcel's string methods carry null themselves; a
// null title reads back as null.
item.title = parcel.readString();
item.subtitle = parcel.readString();
item.message = parcel.readString();
item.imageUrl = parcel.readString();
item.footer = parcel.readString();
    return item;
  }

  private void writeDealsPurchasedNoOffers(DealsPurchasedDataModelNoOffersPurchased item, Parcel parcel, int flags) {
    // Swapping two of these writes would silently swap those fields on read, because all five are
    // strings.
    parcel.writeString(item.title);
parcel.writeString(item.subtitle);
parcel.writeString(item.message);
parcel.writeString(item.imageUrl);
parcel.writeString(item.footer);
  }

  /**
   * Returning 0 declares that the contents hold no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DealsPurchasedDataModelNoOffersPurchased getParcel() {
    return data;
  }

  /**
   * Android looks up this public static CREATOR field when unparceling.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<DealsPurchasedDataModel$NoOffersPurchased$$Parcelable> {

    @Override
    public DealsPurchasedDataModel$NoOffersPurchased$$Parcelable createFromParcel(Parcel parcel) {
      return new DealsPurchasedDataModel$NoOffersPurchased$$Parcelable(parcel);
    }

    @Override
    public DealsPurchasedDataModel$NoOffersPurchased$$Parcelable[] newArray(int size) {
      return new DealsPurchasedDataModel$NoOffersPurchased$$Parcelable[size];
    }

  }
}
