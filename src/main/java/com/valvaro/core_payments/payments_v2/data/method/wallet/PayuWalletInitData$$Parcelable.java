/*
 * Moves a PayuWalletInitData through an Android Parcel, using a leading presence marker and then a
 * fixed sequence of fields. Unlike the other wallet wrappers, this stream begins with the class's
 * own paymentMode and pgIdentifier and then continues with the inherited wallet fields.
 * writeToParcel writes -1 for null, or 1 followed by write's output. The Parcel constructor, which
 * CREATOR calls, checks that marker before calling read. getParcel returns the wrapped object.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PayuWalletInitData$$Parcelable
    implements Parcelable, ParcelWrapper<PayuWalletInitData>
{

  /**
   * The wrapped payload. It may be null, and the -1 marker stands for null in the stream.
   */
  private PayuWalletInitData data;

  public static final android.os.Parcelable.Creator<PayuWalletInitData$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<PayuWalletInitData$$Parcelable>() {


    @Override
    public PayuWalletInitData$$Parcelable createFromParcel(
        android.os.Parcel parcel)
    {
      return new PayuWalletInitData$$Parcelable(parcel);
    }

    @Override
    public PayuWalletInitData$$Parcelable[] newArray(int size) {
      return new PayuWalletInitData$$Parcelable[size];
    }

  };

  public PayuWalletInitData$$Parcelable(android.os.Parcel parcel$$0) {
    // Only -1 yields null. Any other marker value makes the constructor read all fields.
    data = parcel$$0 .readInt() == -1 ? null : read(parcel$$0);
  }

  public PayuWalletInitData$$Parcelable(PayuWalletInitData data) {
    this.data = data;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    if (data == null) {
      parcel$$1 .writeInt(-1);
    } else {
      parcel$$1 .writeInt(1);
      write(data, parcel$$1, flags);
    }
  }

  /**
   * Creates the object with the no-arg constructor and fills the fields in write's order, starting
   * with paymentMode and pgIdentifier. Because paymentMode is package-private, this direct
   * assignment works only while both classes share a package.
   */
  private PayuWalletInitData read(android.os.Parcel parcel$$2) {
    PayuWalletInitData payuWalletInitData;
    payuWalletInitData = new PayuWalletInitData();
    payuWalletInitData.paymentMode = parcel$$2 .readString();
    payuWalletInitData.pgIdentifier = parcel$$2 .readString();
    payuWalletInitData.bankId = parcel$$2 .readInt();
    payuWalletInitData.walletBalance = parcel$$2 .readString();
    // Only 1 gives true; 0 or any other value gives false.
    payuWalletInitData.isSaved = parcel$$2 .readInt() == 1;
    payuWalletInitData.actionUrl = parcel$$2 .readString();
    payuWalletInitData.categoryName = parcel$$2 .readString();
    payuWalletInitData.bankcode = parcel$$2 .readString();
    payuWalletInitData.merchantHash = parcel$$2 .readString();
    payuWalletInitData.mcgid = parcel$$2 .readString();
    payuWalletInitData.orderAmount = parcel$$2 .readDouble();
    payuWalletInitData.gid = parcel$$2 .readString();
    payuWalletInitData.orderId = parcel$$2 .readLong();
    payuWalletInitData.mid = parcel$$2 .readString();
    payuWalletInitData.transactionId = parcel$$2 .readString();
    payuWalletInitData.gatewayMerchantHash = parcel$$2 .readString();
    // SmsRetryFlags comes back through Java deserialization. The cast expects that type or null.
    payuWalletInitData.smsRetryFlags = (com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel$$2 .readSerializable();
    return payuWalletInitData;
  }

  private void write(PayuWalletInitData payuWalletInitData, android.os.Parcel parcel$$3, int flags) {
    // These two strings are written first and must stay first, because read takes them before
    // bankId.
    parcel$$3 .writeString(payuWalletInitData.paymentMode);
    parcel$$3 .writeString(payuWalletInitData.pgIdentifier);
    parcel$$3 .writeInt(payuWalletInitData.bankId);
    parcel$$3 .writeString(payuWalletInitData.walletBalance);
    // The boolean is written as 1 or 0 to match read's check against 1.
    parcel$$3 .writeInt(payuWalletInitData.isSaved ? 1 : 0);
    parcel$$3 .writeString(payuWalletInitData.actionUrl);
    parcel$$3 .writeString(payuWalletInitData.categoryName);
    parcel$$3 .writeString(payuWalletInitData.bankcode);
    parcel$$3 .writeString(payuWalletInitData.merchantHash);
    parcel$$3 .writeString(payuWalletInitData.mcgid);
    parcel$$3 .writeDouble(payuWalletInitData.orderAmount);
    parcel$$3 .writeString(payuWalletInitData.gid);
    parcel$$3 .writeLong(payuWalletInitData.orderId);
    parcel$$3 .writeString(payuWalletInitData.mid);
    parcel$$3 .writeString(payuWalletInitData.transactionId);
    parcel$$3 .writeString(payuWalletInitData.gatewayMerchantHash);
    parcel$$3 .writeSerializable(payuWalletInitData.smsRetryFlags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the contents have no file descriptors.
    return 0;
  }

  @Override
  public PayuWalletInitData getParcel() {
    return data;
  }

}
