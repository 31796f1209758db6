/*
 * Carries a DisplayProperty through an Android Parcel as a -1 or 1 presence marker followed by
 * value and then key as strings. writeToParcel and the Parcel constructor must agree on that
 * order.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DisplayProperty$$Parcelable
    implements Parcelable, ParcelWrapper<DisplayProperty>
{

  private DisplayProperty displayProperty;

  public DisplayProperty$$Parcelable(Parcel parcel)
  {
    displayProperty = parcel.readInt() == -1 ?  null : readDisplayProperty(parcel);
  }

  public DisplayProperty$$Parcelable(DisplayProperty property)
  {
    displayProperty = property;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (displayProperty == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDisplayProperty(displayProperty, parcel, flags);
    }
  }

  /**
   * Reads value before key, mirroring writeDisplayProperty; swapping either side would exchange
   * the two strings on every round trip.
   */
  private DisplayProperty readDisplayProperty(Parcel parcel)
  {
    DisplayProperty property = new DisplayProperty();
    property.value = parcel.readString();
    property.key = parcel.readString();
    DisplayProperty result = property;
    return result;
  }

  private void writeDisplayProperty(DisplayProperty property, Parcel parcel, int flags)
  {
    parcel.writeString(property.value);
    parcel.writeString(property.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped property, which is null if a null one was written.
   */
  @Override
  public DisplayProperty getParcel() {
    return displayProperty;
  }

  public static final Parcelable.Creator<DisplayProperty$$Parcelable> CREATOR = new Parcelable.Creator<DisplayProperty$$Parcelable>() {
    @Override
    public DisplayProperty$$Parcelable createFromParcel(Parcel parcel) {
      return new DisplayProperty$$Parcelable(parcel);
    }

    @Override
    public DisplayProperty$$Parcelable[] newArray(int size) {
      return new DisplayProperty$$Parcelable[size];
    }
  };
}
