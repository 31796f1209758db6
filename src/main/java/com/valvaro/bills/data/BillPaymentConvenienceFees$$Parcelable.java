/*
 * Lets a BillPaymentConvenienceFees travel through an Android Parcel and be rebuilt on the other
 * side. writeToParcel writes a presence marker and then the title and content strings. CREATOR
 * hands the Parcel to the Parcel constructor, which reads the marker and, unless it is -1, reads
 * the two strings back in the same order. The only state is the wrapped object, which getParcel
 * returns and which may be null.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillPaymentConvenienceFees$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BillPaymentConvenienceFees>
{

  /**
   * The wrapped object. It may be null, and then only the -1 marker is written.
   */
  private com.valvaro.bills.data.BillPaymentConvenienceFees billPaymentConvenienceFees;

  public BillPaymentConvenienceFees$$Parcelable(com.valvaro.bills.data.BillPaymentConvenienceFees   fees ) {
    billPaymentConvenienceFees = fees;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null object, 1 a present one
    if (billPaymentConvenienceFees == null)  {
      parcel . writeInt ( - 1 ) ;
      return;
    }
    parcel . writeInt ( 1 ) ;
    writeBillPaymentConvenienceFees ( billPaymentConvenienceFees , parcel , flags ) ;
  }

  /**
   * There is no null check on fees here, so this must only be reached after writeToParcel has
   * ruled out null.
   */
  private void writeBillPaymentConvenienceFees(com.valvaro.bills.data.BillPaymentConvenienceFees   fees , Parcel  parcel, int flags) {
    parcel . writeString ( fees . title ) ;
    parcel . writeString ( fees . content ) ;
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing written here is a file descriptor.
    return 0;
  }

  @Override
  public com.valvaro.bills.data.BillPaymentConvenienceFees getParcel() {
    return billPaymentConvenienceFees;
  }

  /**
   * Android finds this static field by its name to rebuild the wrapper; newArray only allocates an
   * array whose slots are all null.
   */
  public static final Creator<BillPaymentConvenienceFees$$Parcelable> CREATOR = new Creator<BillPaymentConvenienceFees$$Parcelable>(){
    @Override
    public BillPaymentConvenienceFees$$Parcelable createFromParcel(Parcel parcel) {
      return new BillPaymentConvenienceFees$$Parcelable ( parcel ) ;
    }
    @Override
    public BillPaymentConvenienceFees$$Parcelable[] newArray(int size) {
      return new BillPaymentConvenienceFees$$Parcelable[size];
    }
  };

  /**
   * Must read title before content, mirroring the write. Both are strings, so swapping the order
   * would not fail; it would silently swap the values.
   */
  private com.valvaro.bills.data.BillPaymentConvenienceFees readBillPaymentConvenienceFees(Parcel parcel) {
    com.valvaro.bills.data.BillPaymentConvenienceFees fees = new com.valvaro.bills.data.BillPaymentConvenienceFees ( ) ;
    fees . title = ( parcel . readString ( ) ) ; // title
    fees . content = ( parcel . readString ( ) ) ; // content
    return fees;
  }

  public BillPaymentConvenienceFees$$Parcelable(Parcel parcel) {
    // Any marker other than -1 counts as present, so the value 1 written above is not checked
    // exactly.
    billPaymentConvenienceFees = parcel . readInt ( ) == - 1 ? null : readBillPaymentConvenienceFees ( parcel ) ;
  }

}
