/*
 * Lets an OlaMoneyInitData travel through an Android Parcel by wrapping it and writing its fields
 * one after another in a fixed order. writeToParcel first writes a presence marker, -1 for a null
 * payload or 1 otherwise, and only in the second case calls write for the fields. The Parcel
 * constructor, which CREATOR calls, reads that marker and calls read unless it is -1. getParcel
 * returns the wrapped object to Parceler callers. read and write must name the same fields in the
 * same order with the same types, because a Parcel holds only values and no field names.
 */
package com.valvaro.core_payments.payments_v2.data.method.wallet;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OlaMoneyInitData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData>
{

  /**
   * The wrapped payload. A null here is encoded as the -1 marker and is read back as null.
   */
  private com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData data;

  /**
   * Android looks up this static field to rebuild the wrapper on the receiving side, so it must
   * keep this name and stay public and static.
   */
  public static final android.os.Parcelable.Creator<OlaMoneyInitData$$Parcelable> CREATOR
      = new android.os.Parcelable.Creator<OlaMoneyInitData$$Parcelable>() {


    @Override
    public OlaMoneyInitData$$Parcelable createFromParcel(
        android.os.Parcel parcel)
    {
      return new OlaMoneyInitData$$Parcelable(parcel);
    }

    @Override
    public OlaMoneyInitData$$Parcelable[] newArray(int size) {
      return new OlaMoneyInitData$$Parcelable[size];
    }

  };

  public OlaMoneyInitData$$Parcelable(android.os.Parcel parcel$$0) {
    // Only -1 means absent. Any other marker, including the 1 that writeToParcel writes, leads to
    // a full read of the fields.
    data = parcel$$0 .readInt() == -1 ? null : read(parcel$$0);
  }

  public OlaMoneyInitData$$Parcelable(com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData data) {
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
   * Creates an empty instance with the no-arg constructor and assigns the fields directly. The
   * reads run in exactly the order write produced them, from bankId through smsRetryFlags. A
   * single mismatch would shift every later value into the wrong field.
   */
  private com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData read(android.os.Parcel parcel$$2) {
    com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData olaMoneyInitData;
    olaMoneyInitData = new com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData();
    olaMoneyInitData.bankId = parcel$$2 .readInt();
    olaMoneyInitData.walletBalance = parcel$$2 .readString();
    // The boolean arrives as an int. Only 1 gives true; 0 or any other value gives false.
    olaMoneyInitData.isSaved = parcel$$2 .readInt() == 1;
    olaMoneyInitData.actionUrl = parcel$$2 .readString();
    olaMoneyInitData.categoryName = parcel$$2 .readString();
    olaMoneyInitData.bankcode = parcel$$2 .readString();
    olaMoneyInitData.merchantHash = parcel$$2 .readString();
    olaMoneyInitData.mcgid = parcel$$2 .readString();
    olaMoneyInitData.orderAmount = parcel$$2 .readDouble();
    olaMoneyInitData.gid = parcel$$2 .readString();
    olaMoneyInitData.orderId = parcel$$2 .readLong();
    olaMoneyInitData.mid = parcel$$2 .readString();
    olaMoneyInitData.transactionId = parcel$$2 .readString();
    olaMoneyInitData.gatewayMerchantHash = parcel$$2 .readString();
    // SmsRetryFlags travels through Java serialization. The cast expects either that type or null,
    // as writeSerializable stored it.
    olaMoneyInitData.smsRetryFlags = (com.valvaro.core_payments.activity.model.SmsRetryFlags) parcel$$2 .readSerializable();
    return olaMoneyInitData;
  }

  private void write(com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData olaMoneyInitData, android.os.Parcel parcel$$3, int flags) {
    parcel$$3 .writeInt(olaMoneyInitData.bankId);
    parcel$$3 .writeString(olaMoneyInitData.walletBalance);
    // The boolean is stored as 1 or 0 so that read's check against 1 restores it.
    parcel$$3 .writeInt(olaMoneyInitData.isSaved ? 1 : 0);
    parcel$$3 .writeString(olaMoneyInitData.actionUrl);
    parcel$$3 .writeString(olaMoneyInitData.categoryName);
    parcel$$3 .writeString(olaMoneyInitData.bankcode);
    parcel$$3 .writeString(olaMoneyInitData.merchantHash);
    parcel$$3 .writeString(olaMoneyInitData.mcgid);
    parcel$$3 .writeDouble(olaMoneyInitData.orderAmount);
    parcel$$3 .writeString(olaMoneyInitData.gid);
    parcel$$3 .writeLong(olaMoneyInitData.orderId);
    parcel$$3 .writeString(olaMoneyInitData.mid);
    parcel$$3 .writeString(olaMoneyInitData.transactionId);
    parcel$$3 .writeString(olaMoneyInitData.gatewayMerchantHash);
    parcel$$3 .writeSerializable(olaMoneyInitData.smsRetryFlags);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the contents have no file descriptors that need special flags.
    return 0;
  }

  @Override
  public com.valvaro.core_payments.payments_v2.data.method.wallet.OlaMoneyInitData getParcel() {
    return data;
  }

}
