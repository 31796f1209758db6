/*
 * Wraps a BookCabRequest.PaymentMethod for an Android Parcel as a marker int (-1 for null, 1
 * otherwise) followed by the type and id strings, read back in that order. The request wrapper
 * writes a payment method with this same two-field layout.
 */
package com.zalreto.network.data.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BookCabRequest$PaymentMethod$$Parcelable
    implements Parcelable, ParcelWrapper<BookCabRequest.PaymentMethod> {
  private BookCabRequest.PaymentMethod paymentMethod;
  public static final BookCabRequest$PaymentMethod$$Parcelable.ParcelableCreator CREATOR = new BookCabRequest$PaymentMethod$$Parcelable.ParcelableCreator();

  public BookCabRequest$PaymentMethod$$Parcelable(Parcel parcel) {
    ;
    // A -1 marker restores a null payment method without reading the two strings.
    paymentMethod = (parcel.readInt() == -1) ? null : readPaymentMethod(parcel);
  }

  private BookCabRequest.PaymentMethod readPaymentMethod(Parcel parcel) {
    BookCabRequest.PaymentMethod value;
    value = new BookCabRequest.PaymentMethod();
    value.type = (((java.lang.String) parcel.readString()));
    value.id = (((java.lang.String) parcel.readString()));
    return value;
  }

  public BookCabRequest$PaymentMethod$$Parcelable(BookCabRequest.PaymentMethod value) {
    ;
    paymentMethod = value;
  }

  /**
   * The order must match readPaymentMethod: type first, then id.
   */
  private void writePaymentMethod(BookCabRequest.PaymentMethod value, Parcel parcel, int flags) {
    parcel.writeString(value.type);
    parcel.writeString(value.id);
  }

  /**
   * The marker is written first so that the Parcel constructor knows whether to read the fields.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (paymentMethod == null) {
    parcel.writeInt(-1);
    } else {
    parcel.writeInt(1);
    writePaymentMethod(paymentMethod, parcel, flags);
    }
  }

  public BookCabRequest.PaymentMethod getParcel() {
    return paymentMethod;
  }

  public int describeContents() {
    return 0;
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<BookCabRequest$PaymentMethod$$Parcelable> {


    @Override
    public BookCabRequest$PaymentMethod$$Parcelable createFromParcel(Parcel parcel) {
      return new BookCabRequest$PaymentMethod$$Parcelable(parcel);
    }

    @Override
    public BookCabRequest$PaymentMethod$$Parcelable[] newArray(int size) {
      return new BookCabRequest$PaymentMethod$$Parcelable[size];
    }

  }

}
