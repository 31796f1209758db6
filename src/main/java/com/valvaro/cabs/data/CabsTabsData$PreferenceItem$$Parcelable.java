/*
 * Wraps a single CabsTabsData.PreferenceItem for an Android Parcel. writeToParcel writes a
 * presence marker, then ftueText, name, isSelected as 1 or 0, and id. The Parcel constructor,
 * reached through CREATOR, reads the marker and, if the item is present, the same four values in
 * the same order. This per-item layout matches the one the CabsTabsData wrapper uses for each
 * preference entry.
 */
package com.valvaro.cabs.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsTabsData$PreferenceItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CabsTabsData.PreferenceItem> {

  private com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$0;

  public CabsTabsData$PreferenceItem$$Parcelable(
      com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$2) {
    preferenceItem$$0 = preferenceItem$$2;
  }

  /**
   * -1 marks a null item with no body following; 1 marks a present item.
   */
  @Override public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (preferenceItem$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_cabs_data_CabsTabsData$PreferenceItem(preferenceItem$$0, parcel$$2, flags);
    }
  }

  /**
   * The written order (ftueText, name, isSelected, id) is what the reader expects, not the field
   * declaration order.
   */
  private void writecom_valvaro_cabs_data_CabsTabsData$PreferenceItem(
      com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$1, android.os.Parcel parcel$$3,
      int flags) {
    parcel$$3.writeString(preferenceItem$$1.ftueText);
    parcel$$3.writeString(preferenceItem$$1.name);
    parcel$$3.writeInt(preferenceItem$$1.isSelected ? 1 : 0);
    parcel$$3.writeInt(preferenceItem$$1.id);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.cabs.data.CabsTabsData.PreferenceItem getParcel() {
    return preferenceItem$$0;
  }

  public static final Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable> CREATOR =
      new Parcelable.Creator<com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable>() {
        @Override
        public com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable createFromParcel(
            android.os.Parcel parcel$$4) {
          return new com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable(parcel$$4);
        }

        @Override public com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable[] newArray(
            int size) {
          return new com.valvaro.cabs.data.CabsTabsData$PreferenceItem$$Parcelable[size];
        }
      };

  /**
   * Only the value -1 is treated as null; any other marker value leads to a full item read.
   */
  public CabsTabsData$PreferenceItem$$Parcelable(
      android.os.Parcel parcel$$5) {
    com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$2;
    if (parcel$$5.readInt() == -1) {
      preferenceItem$$2 = null;
    } else {
      preferenceItem$$2 = readcom_valvaro_cabs_data_CabsTabsData$PreferenceItem(parcel$$5);;
    }
    preferenceItem$$0 = preferenceItem$$2;
  }

  private com.valvaro.cabs.data.CabsTabsData.PreferenceItem readcom_valvaro_cabs_data_CabsTabsData$PreferenceItem(
      android.os.Parcel parcel$$6) {
    com.valvaro.cabs.data.CabsTabsData.PreferenceItem preferenceItem$$3 =
        new com.valvaro.cabs.data.CabsTabsData.PreferenceItem();
    preferenceItem$$3.ftueText = parcel$$6.readString();
    preferenceItem$$3.name = parcel$$6.readString();
    // An isSelected value other than 1, including 0, reads as false.
    preferenceItem$$3.isSelected = parcel$$6.readInt() == 1;
    preferenceItem$$3.id = parcel$$6.readInt();
    return preferenceItem$$3;
  }
}
