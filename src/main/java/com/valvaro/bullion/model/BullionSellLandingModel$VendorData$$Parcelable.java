/*
 * Parcels one VendorData by itself, using the same layout the landing model wrapper uses for each
 * vendor in its list. After a presence marker it writes the vendor's title, deposit method list,
 * optional locker info and conversion box, item type, company id and two flags, and reading
 * rebuilds them in that sequence. Nested optional objects carry -1 or 1 markers, lists carry their
 * size or -1, and booleans travel as 1 or 0. The private helpers here repeat those in the landing
 * model wrapper, so a layout change has to be made in both places.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bullion.model.BullionSellLandingModel.DepositMethod;
import com.valvaro.bullion.model.BullionSellLandingModel.VendorData;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionSellLandingModel$VendorData$$Parcelable
    implements Parcelable, ParcelWrapper<BullionSellLandingModel.VendorData>
{

  /**
   * Android looks this up when unparcelling, so it must stay public, static and named CREATOR.
   */
  public static final BullionSellLandingModel$VendorData$$Parcelable.Creator CREATOR
      = new BullionSellLandingModel$VendorData$$Parcelable.Creator();

  /**
   * The wrapped vendor, held by reference; a null vendor is written as a lone -1.
   */
  private BullionSellLandingModel.VendorData vendorData$$0;

  /**
   * Reads the leading marker first; -1 yields a null vendor, and nothing more is consumed.
   */
  public BullionSellLandingModel$VendorData$$Parcelable(Parcel parcel$$0)
  {
    vendorData$$0 = parcel$$0.readInt() == -1 ?
        null : readVendorData(parcel$$0);
  }

  public BullionSellLandingModel$VendorData$$Parcelable(BullionSellLandingModel.VendorData vendorData$$2)
  {
    vendorData$$0 = vendorData$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    if (vendorData$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeVendorData(vendorData$$0, parcel$$1, flags);
    }
  }

  /**
   * Follows writeBullionConversionBoxModel exactly: six strings, the marked amountHolder, two
   * strings, the marked quantityHolder, then quantitySymbol.
   */
  private BullionConversionBoxModel readBullionConversionBoxModel(Parcel parcel$$0)
  {
    BullionConversionBoxModel bullionConversionBoxModel$$0 = new BullionConversionBoxModel();
    bullionConversionBoxModel$$0.livePrice = parcel$$0.readString();
    bullionConversionBoxModel$$0.livePriceInfoTitle = parcel$$0.readString();
    bullionConversionBoxModel$$0.purityType = parcel$$0.readString();
    bullionConversionBoxModel$$0.livePriceRate = parcel$$0.readString();
    bullionConversionBoxModel$$0.currencySymbol = parcel$$0.readString();
    bullionConversionBoxModel$$0.itemQuantityUnit = parcel$$0.readString();
    bullionConversionBoxModel$$0.amountHolder = parcel$$0.readInt() == -1 ?
        null : readValueHolder(parcel$$0);
    bullionConversionBoxModel$$0.livePriceInfo = parcel$$0.readString();
    bullionConversionBoxModel$$0.livePriceTitle = parcel$$0.readString();
    bullionConversionBoxModel$$0.quantityHolder = parcel$$0.readInt() == -1 ?
        null : readValueHolder(parcel$$0);
    bullionConversionBoxModel$$0.quantitySymbol = parcel$$0.readString();
    return bullionConversionBoxModel$$0;
  }

  /**
   * min and max are read as floats and precision as an int, matching writeValueHolder. A negative
   * tags count gives null, and zero gives an empty list.
   */
  private BullionConversionBoxModel.ValueHolder readValueHolder(Parcel parcel$$0)
  {
    BullionConversionBoxModel.ValueHolder valueHolder$$0 = new BullionConversionBoxModel.ValueHolder();
    valueHolder$$0.maxText = parcel$$0.readString();
    valueHolder$$0.hintText = parcel$$0.readString();
    valueHolder$$0.min = parcel$$0.readFloat();
    valueHolder$$0.max = parcel$$0.readFloat();
    valueHolder$$0.minText = parcel$$0.readString();
    valueHolder$$0.precision = parcel$$0.readInt();
    int int$$0 = parcel$$0.readInt();
    ArrayList<String> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<String>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        String string$$0;
        string$$0 = parcel$$0.readString();
        list$$0.add(string$$0);
      }
    }
    valueHolder$$0.tags = list$$0;
    return valueHolder$$0;
  }

  /**
   * Reads five plain strings with no marker, because readVendorData has already read the locker
   * info's presence marker.
   */
  private BullionLockerItemData readBullionLockerItemData(Parcel parcel$$0)
  {
    BullionLockerItemData bullionLockerItemData$$0 = new BullionLockerItemData();
    bullionLockerItemData$$0.amount = parcel$$0.readString();
    bullionLockerItemData$$0.quantity = parcel$$0.readString();
    bullionLockerItemData$$0.balanceTitle = parcel$$0.readString();
    bullionLockerItemData$$0.quantitySubtext = parcel$$0.readString();
    bullionLockerItemData$$0.amountSubtext = parcel$$0.readString();
    return bullionLockerItemData$$0;
  }

  /**
   * No marker is read here; readVendorData reads one for each list slot before calling this.
   */
  private BullionSellLandingModel.DepositMethod readDepositMethod(Parcel parcel$$0)
  {
    BullionSellLandingModel.DepositMethod depositMethod$$0 = new BullionSellLandingModel.DepositMethod();
    depositMethod$$0.regex = parcel$$0.readString();
    depositMethod$$0.accType = parcel$$0.readString();
    depositMethod$$0.paymentType = parcel$$0.readString();
    depositMethod$$0.iconUrl = parcel$$0.readString();
    depositMethod$$0.label = parcel$$0.readString();
    depositMethod$$0.desc = parcel$$0.readString();
    return depositMethod$$0;
  }

  /**
   * Reads the vendor fields in writeVendorData's order. With a deposit count of 3 and markers 1,
   * -1, 1, the list gets a method, a null and a method, so it keeps its size of 3.
   */
  private BullionSellLandingModel.VendorData readVendorData(Parcel parcel$$0)
  {
    BullionSellLandingModel.VendorData vendorData$$1 = new BullionSellLandingModel.VendorData();
    vendorData$$1.depositMethodTitle = parcel$$0.readString();
    int int$$0 = parcel$$0.readInt();
    ArrayList<DepositMethod> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<DepositMethod>();
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        DepositMethod depositMethod$$1;
        depositMethod$$1 = parcel$$0.readInt() == -1 ?
            null : readDepositMethod(parcel$$0);
        list$$0.add(depositMethod$$1);
      }
    }
    vendorData$$1.depositMethods = list$$0;
    // The locker info and the conversion box are each optional, and each is led by its own marker.
    vendorData$$1.lockerInfo = parcel$$0.readInt() == -1 ?
        null : readBullionLockerItemData(parcel$$0);
    vendorData$$1.conversionBoxData = parcel$$0.readInt() == -1 ?
        null : readBullionConversionBoxModel(parcel$$0);
    vendorData$$1.itemType = parcel$$0.readString();
    vendorData$$1.companyId = parcel$$0.readInt();
    // Only an int of exactly 1 becomes true; 0 or any other value reads as false.
    vendorData$$1.isAccountExisting = parcel$$0.readInt() == 1;
    vendorData$$1.balanceAvailable = parcel$$0.readInt() == 1;
    return vendorData$$1;
  }

  /**
   * Each value holder is written after a 1 marker, or replaced by -1 when absent, so the reader
   * knows whether to call readValueHolder.
   */
  private void writeBullionConversionBoxModel(BullionConversionBoxModel bullionConversionBoxModel$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(bullionConversionBoxModel$$1.livePrice);
    parcel$$2.writeString(bullionConversionBoxModel$$1.livePriceInfoTitle);
    parcel$$2.writeString(bullionConversionBoxModel$$1.purityType);
    parcel$$2.writeString(bullionConversionBoxModel$$1.livePriceRate);
    parcel$$2.writeString(bullionConversionBoxModel$$1.currencySymbol);
    parcel$$2.writeString(bullionConversionBoxModel$$1.itemQuantityUnit);
    if (bullionConversionBoxModel$$1.amountHolder == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeValueHolder(bullionConversionBoxModel$$1.amountHolder, parcel$$2, flags$$1);
    }
    parcel$$2.writeString(bullionConversionBoxModel$$1.livePriceInfo);
    parcel$$2.writeString(bullionConversionBoxModel$$1.livePriceTitle);
    if (bullionConversionBoxModel$$1.quantityHolder == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeValueHolder(bullionConversionBoxModel$$1.quantityHolder, parcel$$2, flags$$1);
    }
    parcel$$2.writeString(bullionConversionBoxModel$$1.quantitySymbol);
  }

  private void writeValueHolder(BullionConversionBoxModel.ValueHolder valueHolder$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(valueHolder$$1.maxText);
    parcel$$2.writeString(valueHolder$$1.hintText);
    parcel$$2.writeFloat(valueHolder$$1.min);
    parcel$$2.writeFloat(valueHolder$$1.max);
    parcel$$2.writeString(valueHolder$$1.minText);
    parcel$$2.writeInt(valueHolder$$1.precision);
    // Writing -1 for a null list keeps it distinct from an empty list, which writes 0 and then no
    // strings.
    if (valueHolder$$1.tags == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(valueHolder$$1.tags.size());
      for (String string$$1 : valueHolder$$1.tags) {
        parcel$$2.writeString(string$$1);
      }
    }
  }

  private void writeBullionLockerItemData(BullionLockerItemData bullionLockerItemData$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(bullionLockerItemData$$1.amount);
    parcel$$2.writeString(bullionLockerItemData$$1.quantity);
    parcel$$2.writeString(bullionLockerItemData$$1.balanceTitle);
    parcel$$2.writeString(bullionLockerItemData$$1.quantitySubtext);
    parcel$$2.writeString(bullionLockerItemData$$1.amountSubtext);
  }

  /**
   * Writes only the fields; the caller has already written the 1 marker.
   */
  private void writeDepositMethod(DepositMethod depositMethod$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(depositMethod$$1.regex);
    parcel$$2.writeString(depositMethod$$1.accType);
    parcel$$2.writeString(depositMethod$$1.paymentType);
    parcel$$2.writeString(depositMethod$$1.iconUrl);
    parcel$$2.writeString(depositMethod$$1.label);
    parcel$$2.writeString(depositMethod$$1.desc);
  }

  /**
   * Writes the deposit method count, then for each element a marker and, if present, its six
   * strings; a null list writes just -1.
   */
  private void writeVendorData(VendorData vendorData$$1, Parcel parcel$$2, int flags$$1)
  {
    parcel$$2.writeString(vendorData$$1.depositMethodTitle);
    if (vendorData$$1.depositMethods == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(vendorData$$1.depositMethods.size());
      for (DepositMethod depositMethod$$1 : vendorData$$1.depositMethods) {
        if (depositMethod$$1 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeDepositMethod(depositMethod$$1, parcel$$2, flags$$1);
        }
      }
    }
    if (vendorData$$1.lockerInfo == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeBullionLockerItemData(vendorData$$1.lockerInfo, parcel$$2, flags$$1);
    }
    if (vendorData$$1.conversionBoxData == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writeBullionConversionBoxModel(vendorData$$1.conversionBoxData, parcel$$2, flags$$1);
    }
    parcel$$2.writeString(vendorData$$1.itemType);
    parcel$$2.writeInt(vendorData$$1.companyId);
    // The flags become 1 or 0 to match readVendorData's comparison with 1.
    parcel$$2.writeInt(vendorData$$1.isAccountExisting ? 1 : 0);
    parcel$$2.writeInt(vendorData$$1.balanceAvailable ? 1 : 0);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BullionSellLandingModel.VendorData getParcel() {
    // Returns the wrapped vendor, or null when a -1 marker was read.
    return vendorData$$0;
  }

  /**
   * Used by Android to rebuild wrappers: createFromParcel calls the Parcel constructor, and
   * newArray returns an array of null slots.
   */
  public static final class Creator
      implements android.os.Parcelable.Creator<BullionSellLandingModel$VendorData$$Parcelable>
  {


    @Override
    public BullionSellLandingModel$VendorData$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new BullionSellLandingModel$VendorData$$Parcelable(parcel$$3);
    }

    @Override
    public BullionSellLandingModel$VendorData$$Parcelable[] newArray(int size)
    {
      return new BullionSellLandingModel$VendorData$$Parcelable[size];
    }
  }
}
