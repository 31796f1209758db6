/*
 * Parcels a single TabsOffer.Cta. A -1 or 1 presence marker comes first, then actionType as an int
 * and data and title as strings, and the Parcel constructor reads them back in that order. There
 * are no nested optional children, so there is one marker at most. The static CREATOR lets the
 * platform rebuild instances and arrays.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TabsOffer$Cta$$Parcelable
    implements Parcelable, ParcelWrapper<TabsOffer.Cta> {

  public static final TabsOffer$Cta$$Parcelable.CtaCreator CREATOR =
      new TabsOffer$Cta$$Parcelable.CtaCreator();
  private TabsOffer.Cta cta;

  public TabsOffer$Cta$$Parcelable(Parcel parcel) {
    // Only a -1 marker yields null; any other marker leads readCta to consume the three Cta fields
    // in writer order.
    cta = (parcel.readInt() == -1) ? null : readCta(parcel);
  }

  public TabsOffer$Cta$$Parcelable(TabsOffer.Cta cta) {
    this.cta = cta;
  }

  @Override
  public TabsOffer.Cta getParcel() {
    return cta;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (cta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCta(cta, parcel, flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private void writeCta(TabsOffer.Cta cta, Parcel parcel, int flags) {
    // writeCta and readCta must keep the int, string, string order in step.
    parcel.writeInt(cta.actionType);
    parcel.writeString(cta.data);
    parcel.writeString(cta.title);
  }

  private TabsOffer.Cta readCta(Parcel parcel) {
    TabsOffer.Cta cta = new TabsOffer.Cta();
    cta.actionType = parcel.readInt();
    cta.data = parcel.readString();
    cta.title = parcel.readString();
    return cta;
  }

  public static final class CtaCreator
      implements Parcelable.Creator<TabsOffer$Cta$$Parcelable> {

    @Override
    public TabsOffer$Cta$$Parcelable createFromParcel(Parcel parcel) {
      return new TabsOffer$Cta$$Parcelable(parcel);
    }

    @Override
    public TabsOffer$Cta$$Parcelable[] newArray(int size) {
      return new TabsOffer$Cta$$Parcelable[size];
    }
  }
}
