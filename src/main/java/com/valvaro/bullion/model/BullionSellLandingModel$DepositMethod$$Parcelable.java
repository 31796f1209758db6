/*
 * Parcels a single DepositMethod on its own, using the same layout as the deposit method entries
 * in the landing model and vendor wrappers. That layout is a presence marker, -1 for null and 1
 * otherwise, followed by six strings in a fixed order. The reading constructor and writeToParcel
 * must keep that order in step.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionSellLandingModel$DepositMethod$$Parcelable
    implements Parcelable, ParcelWrapper<BullionSellLandingModel.DepositMethod>
{

  /**
   * Android looks this up when unparcelling, so it must remain public, static and named CREATOR.
   */
  public static final BullionSellLandingModel$DepositMethod$$Parcelable.Creator CREATOR
      = new BullionSellLandingModel$DepositMethod$$Parcelable.Creator();

  private BullionSellLandingModel.DepositMethod depositMethod$$0;

  public BullionSellLandingModel$DepositMethod$$Parcelable(Parcel parcel$$0)
  {
    // Only -1 marks a null method; any other leading value is followed by the six strings.
    depositMethod$$0 = parcel$$0.readInt() == -1 ?
        null : readDepositMethod(parcel$$0);
  }

  public BullionSellLandingModel$DepositMethod$$Parcelable(BullionSellLandingModel.DepositMethod depositMethod$$2)
  {
    depositMethod$$0 = depositMethod$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    if (depositMethod$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeDepositMethod(depositMethod$$0, parcel$$1, flags);
    }
  }

  private BullionSellLandingModel.DepositMethod readDepositMethod(Parcel parcel$$0)
  {
    BullionSellLandingModel.DepositMethod depositMethod$$1 = new BullionSellLandingModel.DepositMethod();
    depositMethod$$1.regex = parcel$$0.readString();
    depositMethod$$1.accType = parcel$$0.readString();
    depositMethod$$1.paymentType = parcel$$0.readString();
    depositMethod$$1.iconUrl = parcel$$0.readString();
    depositMethod$$1.label = parcel$$0.readString();
    depositMethod$$1.desc = parcel$$0.readString();
    return depositMethod$$1;
  }

  /**
   * Writes regex, accType, paymentType, iconUrl, label and desc in the order readDepositMethod
   * expects; Parcel.writeString accepts null for any of them.
   */
  private void writeDepositMethod(BullionSellLandingModel.DepositMethod depositMethod$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(depositMethod$$1.regex);
    parcel$$2.writeString(depositMethod$$1.accType);
    parcel$$2.writeString(depositMethod$$1.paymentType);
    parcel$$2.writeString(depositMethod$$1.iconUrl);
    parcel$$2.writeString(depositMethod$$1.label);
    parcel$$2.writeString(depositMethod$$1.desc);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BullionSellLandingModel.DepositMethod getParcel() {
    // Returns the wrapped method, or null when the marker read was -1.
    return depositMethod$$0;
  }

  public static final class Creator
      implements android.os.Parcelable.Creator<BullionSellLandingModel$DepositMethod$$Parcelable>
  {


    @Override
    public BullionSellLandingModel$DepositMethod$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new BullionSellLandingModel$DepositMethod$$Parcelable(parcel$$3);
    }

    @Override
    public BullionSellLandingModel$DepositMethod$$Parcelable[] newArray(int size)
    {
      return new BullionSellLandingModel$DepositMethod$$Parcelable[size];
    }
  }
}
