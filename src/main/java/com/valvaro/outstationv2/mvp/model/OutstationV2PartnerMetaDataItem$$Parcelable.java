/*
 * Carries one OutstationV2PartnerMetaDataItem through an Android Parcel as Parceler's
 * ParcelWrapper. writeToParcel writes a -1/1 null marker and, for a present item, its two strings.
 * The Parcel constructor, reached through CREATOR, reads the marker and the two strings back in
 * the same order.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2PartnerMetaDataItem$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem> {

  /**
   * The wrapped item, returned by getParcel; null when the marker read was -1.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$0;

  public OutstationV2PartnerMetaDataItem$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$2) {
    outstationV2PartnerMetaDataItem$$0 = outstationV2PartnerMetaDataItem$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The marker lets a null item round-trip; the reader stops after it when it is -1.
    if (outstationV2PartnerMetaDataItem$$0 == null) {
      parcel$$0.writeInt(-1);
    } else  {
      parcel$$0.writeInt(1);
      writeOutstationV2PartnerMetaDataItem(outstationV2PartnerMetaDataItem$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes value before key. readOutstationV2PartnerMetaDataItem reads them in the same order, so
   * changing only one side would swap the two strings. Null strings need no marker because
   * Parcel.writeString records them itself.
   */
  private void writeOutstationV2PartnerMetaDataItem(com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$2, android.os.Parcel parcel$$0, int flags) {
    parcel$$0.writeString(outstationV2PartnerMetaDataItem$$2.value);
    parcel$$0.writeString(outstationV2PartnerMetaDataItem$$2.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem getParcel() {
    return outstationV2PartnerMetaDataItem$$0;
  }

  /**
   * Called by the framework to rebuild the wrapper from a Parcel or to allocate arrays of it.
   */
  public static final Creator<com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable> CREATOR = new Creator<com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable>() {


    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable createFromParcel(android.os.Parcel parcel$$4) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable(parcel$$4);
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable[] newArray(int size) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem$$Parcelable[size];
    }
  };

  /**
   * Any marker other than -1 is treated as a present item and its strings are read.
   */
  public OutstationV2PartnerMetaDataItem$$Parcelable(android.os.Parcel parcel$$3) {
    if (parcel$$3.readInt() == -1) {
      outstationV2PartnerMetaDataItem$$0 = null;
    } else  {
      outstationV2PartnerMetaDataItem$$0 = readOutstationV2PartnerMetaDataItem(parcel$$3);
    }
  }

  /**
   * Builds a new item and fills value, then key, matching the write order.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem readOutstationV2PartnerMetaDataItem(android.os.Parcel parcel$$3) {
    com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$1 = new com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem();
    outstationV2PartnerMetaDataItem$$1.value = parcel$$3.readString();
    outstationV2PartnerMetaDataItem$$1.key = parcel$$3.readString();
    return outstationV2PartnerMetaDataItem$$1;
  }
}
