/*
 * Wraps a single CabsTabsData.Data.TabUrl for an Android Parcel. writeToParcel emits a presence
 * marker (-1 for null, 1 otherwise) followed by the four URL strings, and the Parcel constructor
 * reached through CREATOR reads the marker and then the strings in the same order. getParcel
 * returns whatever either constructor stored.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsTabsData$Data$TabUrl$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabsTabsData.Data.TabUrl> {

  private com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$0;

  public CabsTabsData$Data$TabUrl$$Parcelable(
      com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$2) {
    tabUrl$$0 = tabUrl$$2;
  }

  /**
   * The marker comes first, so a null TabUrl takes up only one int in the stream.
   */
  @Override public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (tabUrl$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(tabUrl$$0, parcel$$2, flags);
    }
  }

  /**
   * The four strings are written as urlName, noCacheURLValue, deepLink, urlValue. The read helper
   * below relies on this order, and null strings are handled by writeString itself.
   */
  private void writecom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$1, android.os.Parcel parcel$$3,
      int flags) {
    parcel$$3.writeString(tabUrl$$1.urlName);
    parcel$$3.writeString(tabUrl$$1.noCacheURLValue);
    parcel$$3.writeString(tabUrl$$1.deepLink);
    parcel$$3.writeString(tabUrl$$1.urlValue);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.cabs.data.CabsTabsData.Data.TabUrl getParcel() {
    return tabUrl$$0;
  }

  public static final Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable> CREATOR =
      new Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable>() {
        @Override
        public com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable createFromParcel(
            android.os.Parcel parcel$$4) {
          return new com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable(parcel$$4);
        }

        @Override public com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable[] newArray(
            int size) {
          return new com.valvaro.cabs.data.CabsTabsData$Data$TabUrl$$Parcelable[size];
        }
      };

  /**
   * Any marker other than -1 leads to reading all four strings.
   */
  public CabsTabsData$Data$TabUrl$$Parcelable(
      android.os.Parcel parcel$$5) {
    com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$2;
    if (parcel$$5.readInt() == -1) {
      tabUrl$$2 = null;
    } else {
      tabUrl$$2 = readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(parcel$$5);;
    }
    tabUrl$$0 = tabUrl$$2;
  }

  /**
   * Creates a new TabUrl and fills it in the written order, so swapping two lines here would
   * silently swap field values.
   */
  private com.valvaro.cabs.data.CabsTabsData.Data.TabUrl readcom_valvaro_cabs_data_CabsTabsData$Data$TabUrl(
      android.os.Parcel parcel$$6) {
    com.valvaro.cabs.data.CabsTabsData.Data.TabUrl tabUrl$$3 =
        new com.valvaro.cabs.data.CabsTabsData.Data.TabUrl();
    tabUrl$$3.urlName = parcel$$6.readString();
    tabUrl$$3.noCacheURLValue = parcel$$6.readString();
    tabUrl$$3.deepLink = parcel$$6.readString();
    tabUrl$$3.urlValue = parcel$$6.readString();
    return tabUrl$$3;
  }
}
