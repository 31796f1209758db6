/*
 * Moves one PartnerCategoryData, or null, through an Android Parcel. writeToParcel writes a
 * presence marker and then the three fields, and the parcel constructor reads them back in the
 * same order. Creator lets the platform rebuild the wrapper, and getParcel hands back the
 * unwrapped object.
 */
package com.zalreto.customersupport.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PartnerCategoryData$$Parcelable implements Parcelable, ParcelWrapper<PartnerCategoryData> {

  /**
   * The wrapped object; it may be null, which writeToParcel encodes as the -1 marker.
   */
  private PartnerCategoryData partnerCategoryData$$0;
  public static final PartnerCategoryData$$Parcelable.Creator CREATOR = new PartnerCategoryData$$Parcelable.Creator();

  public PartnerCategoryData$$Parcelable(Parcel parcel$$156) {
    // A leading -1 means null was written; any other marker value means the three fields follow.
    this.partnerCategoryData$$0 = parcel$$156.readInt() == -1?null:this.readPartnerCategoryData(parcel$$156);
  }

  public PartnerCategoryData$$Parcelable(PartnerCategoryData partnerCategoryData$$2) {
    this.partnerCategoryData$$0 = partnerCategoryData$$2;
  }

  public void writeToParcel(Parcel parcel$$157, int flags$$41) {
    if(this.partnerCategoryData$$0 == null) {
      parcel$$157.writeInt(-1);
    } else {
      parcel$$157.writeInt(1);
      this.writePartnerCategoryData(this.partnerCategoryData$$0, parcel$$157, flags$$41);
    }
  }

  /**
   * The read order orderType, title, categoryId must mirror writePartnerCategoryData exactly,
   * because a Parcel carries no field names.
   */
  private PartnerCategoryData readPartnerCategoryData(Parcel parcel$$158) {
    PartnerCategoryData partnerCategoryData$$1 = new PartnerCategoryData();
    partnerCategoryData$$1.orderType = parcel$$158.readInt();
    partnerCategoryData$$1.title = parcel$$158.readString();
    partnerCategoryData$$1.categoryId = parcel$$158.readInt();
    return partnerCategoryData$$1;
  }

  private void writePartnerCategoryData(PartnerCategoryData partnerCategoryData$$3, Parcel parcel$$159, int flags$$40) {
    parcel$$159.writeInt(partnerCategoryData$$3.orderType);
    parcel$$159.writeString(partnerCategoryData$$3.title);
    parcel$$159.writeInt(partnerCategoryData$$3.categoryId);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Returns null when null was wrapped or read from the parcel.
   */
  public PartnerCategoryData getParcel() {
    return this.partnerCategoryData$$0;
  }

  public static final class Creator implements android.os.Parcelable.Creator<PartnerCategoryData$$Parcelable> {

    public PartnerCategoryData$$Parcelable createFromParcel(Parcel parcel$$160) {
      return new PartnerCategoryData$$Parcelable(parcel$$160);
    }

    public PartnerCategoryData$$Parcelable[] newArray(int size) {
      return new PartnerCategoryData$$Parcelable[size];
    }
  }
}
