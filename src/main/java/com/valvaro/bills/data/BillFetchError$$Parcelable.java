/*
 * Carries a BillFetchError across an Android Parcel. Writing puts a presence flag first, then the
 * code and message strings. Reading checks that flag and rebuilds the error from the strings in
 * the same order. The nested creator sends incoming parcels to the reading constructor, and
 * getParcel returns the wrapped instance.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillFetchError$$Parcelable
implements Parcelable, ParcelWrapper<BillFetchError>
{
	
  public static final com.valvaro.bills.data.BillFetchError$$Parcelable.BillFetchErrorCreator CREATOR = new com.valvaro.bills.data.BillFetchError$$Parcelable.BillFetchErrorCreator();
  private BillFetchError billFetchError$$0;

  public BillFetchError$$Parcelable(android.os.Parcel parcel$$1)
  {
    // A leading -1 means the error was null, so null is returned without reading any strings; any
    // other flag value reads both fields.
    BillFetchError tmp$$0 = parcel$$1.readInt() == -1 ? null : readBillFetchError(parcel$$1);
    billFetchError$$0 = tmp$$0;
  }

  public BillFetchError$$Parcelable(BillFetchError billFetchError$$1)
  {
    billFetchError$$0 = billFetchError$$1;
  }

  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0)
  {
    if (billFetchError$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      // The order here, code then message, must match readBillFetchError, or the two values swap
      // when read back.
      writeBillFetchError(billFetchError$$0, parcel$$0, flags$$0);
    }
  }

  private BillFetchError readBillFetchError(android.os.Parcel parcel$$2)
  {
    BillFetchError billFetchError$$2 = new BillFetchError();
    billFetchError$$2.code = parcel$$2.readString();
    billFetchError$$2.message = parcel$$2.readString();
    return billFetchError$$2;
  }

  private void writeBillFetchError(BillFetchError billFetchError$$3, android.os.Parcel parcel$$3, int flags$$1)
  {
    parcel$$3.writeString(billFetchError$$3.code);
    parcel$$3.writeString(billFetchError$$3.message);
  }

  public int describeContents()
  {
    // Zero, since only an int and two strings are written and no file descriptors.
    return 0;
  }

  public BillFetchError getParcel()
  {
    return billFetchError$$0;
  }

  public static final class BillFetchErrorCreator
    implements Parcelable.Creator<com.valvaro.bills.data.BillFetchError$$Parcelable>
  {
     

    public com.valvaro.bills.data.BillFetchError$$Parcelable createFromParcel(android.os.Parcel parcel$$4)
    {
      return new com.valvaro.bills.data.BillFetchError$$Parcelable(parcel$$4);
    }

    public com.valvaro.bills.data.BillFetchError$$Parcelable[] newArray(int size)
    {
      // Each slot starts out null.
      return new com.valvaro.bills.data.BillFetchError$$Parcelable[size];
    }
  }
}
