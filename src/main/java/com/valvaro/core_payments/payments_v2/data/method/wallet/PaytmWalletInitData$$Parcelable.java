/*
 * Carries a PaytmWalletInitData across an Android Parcel with a presence marker followed by a
 * fixed sequence of field values. When writing, writeToParcel puts -1 for a null payload;
 * otherwise it puts 1 and then calls write, which emits each field. When reading, CREATOR calls
 * the Parcel constructor, which checks the marker and calls read unless it is -1. getParcel
 * exposes the wrapped object through Parceler's ParcelWrapper interface. The field order in read
 * must match write exactly, so changing a field means editing both methods in step.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaytmWalletInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData>
{

  /**
   * The wrapped payload. It may be null, and a null survives the round trip as null.
   */
  private com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData data;

  /**
   * The framework finds this static field by name to recreate wrappers and arrays of wrappers from
   * a parcel.
   */
  public static final android.os.Parcelable.Creator<PaytmWalletInitData$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<PaytmWalletInitData$$Parcelable>() {


    @Override
    public PaytmWalletInitData$$Parcelable createFromParcel(
        android.os.Parcel parcel)
    {
      return new PaytmWalletInitData$$Parcelable(parcel);
    }

    @Override
    public PaytmWalletInitData$$Parcelable[] newArray(int size) {
      return new PaytmWalletInitData$$Parcelable[size];
    }

  };

  public PaytmWalletInitData$$Parcelable(android.os.Parcel parcel$$0) {
    // Only the -1 marker gives a null payload. Any other marker value leads to a full read of the
    // fields.
    data = parcel$$0 .readInt() == -1 ? null : read(parcel$$0);
  }

  public PaytmWalletInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData data) {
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
   * Restores the object through its no-arg constructor and direct field assignment, reading the
   * fields in the same order write wrote them. For example, bankId is read first as an int, and
   * smsRetryFlags is read last. If the order or the types drifted, each value after the first
   * mismatch would be misread.
   */
  private com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData read(android.os.Parcel parcel$$2) {
    com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData paytmWalletInitData;
    paytmWalletInitData = new com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData();
    paytmWalletInitData.bankId = parcel$$2 .readInt();
    paytmWalletInitData.walletBalance = parcel$$2 .readString();
    // Only 1 gives true; 0 or any other value gives false.
    paytmWalletInitData.isSaved = parcel$$2 .readInt() == 1;
    paytmWalletInitData.actionUrl = parcel$$2 .readString();
    paytmWalletInitData.categoryName = parcel$$2 .readString();
    paytmWalletInitData.bankcode = parcel$$2 .readString();
    paytmWalletInitData.merchantHash = parcel$$2 .readString();
    paytmWalletInitData.mcgid = parcel$$2 .readString();
    paytmWalletInitData.orderAmount = parcel$$2 .readDouble();
    paytmWalletInitData.gid = parcel$$2 .readString();
    paytmWalletInitData.orderId = parcel$$2 .readLong();
    paytmWalletInitData.mid = parcel$$2 .readString();
    paytmWalletInitData.transactionId = parcel$$2 .readString();
    paytmWalletInitData.gatewayMerchantHash = parcel$$2 .readString();
    // Java deserialization restores SmsRetryFlags. The cast assumes the stream holds that type or
    // null.
    paytmWalletInitData.smsRetryFlags = (com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel$$2 .readSerializable();
    return paytmWalletInitData;
  }

  private void write(com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData paytmWalletInitData, android.os.Parcel parcel$$3, int flags) {
    parcel$$3 .writeInt(paytmWalletInitData.bankId);
    parcel$$3 .writeString(paytmWalletInitData.walletBalance);
    // The boolean is written as 1 or 0 to match the check against 1 in read.
    parcel$$3 .writeInt(paytmWalletInitData.isSaved ? 1 : 0);
    parcel$$3 .writeString(paytmWalletInitData.actionUrl);
    parcel$$3 .writeString(paytmWalletInitData.categoryName);
    parcel$$3 .writeString(paytmWalletInitData.bankcode);
    parcel$$3 .writeString(paytmWalletInitData.merchantHash);
    parcel$$3 .writeString(paytmWalletInitData.mcgid);
    parcel$$3 .writeDouble(paytmWalletInitData.orderAmount);
    parcel$$3 .writeString(paytmWalletInitData.gid);
    parcel$$3 .writeLong(paytmWalletInitData.orderId);
    parcel$$3 .writeString(paytmWalletInitData.mid);
    parcel$$3 .writeString(paytmWalletInitData.transactionId);
    parcel$$3 .writeString(paytmWalletInitData.gatewayMerchantHash);
    parcel$$3 .writeSerializable(paytmWalletInitData.smsRetryFlags);
  }

  @Override
  public int describeContents() {
    // Returns 0 to signal that the contents have no file descriptors.
    return 0;
  }

  @Override
  public com.valvaro.core_payments.payments_v2.data.method.wallet.PaytmWalletInitData getParcel() {
    return data;
  }

}
