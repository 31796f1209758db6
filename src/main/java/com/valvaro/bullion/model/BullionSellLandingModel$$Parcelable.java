/*
 * Converts a BullionSellLandingModel to and from an Android Parcel, and exposes it through
 * Parceler's ParcelWrapper interface. writeToParcel walks the model depth first: the vendor list,
 * then each vendor's deposit methods, locker info and conversion box with its two value holders,
 * and last the page title. The private read methods rebuild the same tree in exactly the same
 * order. Every nullable object is preceded by an int marker, -1 for null and 1 for present, and
 * every list by its size or -1 for a null list. The parcel holds no field names, so any change to
 * a writer must be matched in its reader.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bullion.model.BullionSellLandingModel.DepositMethod;
import com.valvaro.bullion.model.BullionSellLandingModel.VendorData;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BullionSellLandingModel$$Parcelable
    implements Parcelable, ParcelWrapper<BullionSellLandingModel>
{

  /**
   * Android looks this field up by reflection when unparcelling, so it must stay public, static
   * and named CREATOR.
   */
  public static final BullionSellLandingModel$$Parcelable.Creator CREATOR
      = new BullionSellLandingModel$$Parcelable.Creator();

  /**
   * The wrapped model, held by reference; it may be null, which is written as a single -1 marker.
   */
  private BullionSellLandingModel bullionSellLandingModel$$0;

  /**
   * Rebuilds the model from a parcel laid out by writeToParcel. The first int is the null marker,
   * and only -1 means null, so any other value leads into a full read.
   */
  public BullionSellLandingModel$$Parcelable(Parcel parcel$$0)
  {
    bullionSellLandingModel$$0 = parcel$$0.readInt() == -1 ?
        null : readBullionSellLandingModel(parcel$$0);
  }

  /**
   * Wraps an existing model for writing; it is stored as is, so later changes to it show up in
   * what gets written.
   */
  public BullionSellLandingModel$$Parcelable(BullionSellLandingModel bullionSellLandingModel$$2)
  {
    bullionSellLandingModel$$0 = bullionSellLandingModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    // The leading marker lets the reading constructor restore a null model without consuming
    // anything further.
    if (bullionSellLandingModel$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeBullionSellLandingModel(bullionSellLandingModel$$0, parcel$$1, flags);
    }
  }

  /**
   * Reads the conversion box in the order writeBullionConversionBoxModel writes it: six strings,
   * the marked amountHolder, two strings, the marked quantityHolder, then quantitySymbol.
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
   * min and max are read as floats and precision as an int; a type mismatch with writeValueHolder
   * would shift every later read. A negative tags count gives null and zero gives an empty list,
   * while a count of 2 reads exactly two strings.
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
   * Reads six strings with no marker, because the caller has already consumed it. regex, accType
   * and paymentType are declared on DepositMethod; the other three are inherited from
   * BasicItemInfo.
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
   * Reads the vendor count, then one marker-prefixed VendorData per slot, then pageTitle. A null
   * slot is kept as a null element, so the rebuilt list has the same size and positions as the
   * written one.
   */
  private BullionSellLandingModel readBullionSellLandingModel(Parcel parcel$$0)
  {
    BullionSellLandingModel bullionSellLandingModel$$1 = new BullionSellLandingModel();
    int int$$2 = parcel$$0.readInt();
    ArrayList<VendorData> list$$1;
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<VendorData>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        VendorData vendorData$$0;
        vendorData$$0 = parcel$$0.readInt() == -1 ?
            null : readVendorData(parcel$$0);
        list$$1.add(vendorData$$0);
      }
    }
    bullionSellLandingModel$$1.vendorData = list$$1;
    bullionSellLandingModel$$1.pageTitle = parcel$$0.readString();
    return bullionSellLandingModel$$1;
  }

  /**
   * Reads a vendor: its title, the deposit method list, the locker info and conversion box behind
   * their own markers, then item type, company id and two flags.
   */
  private VendorData readVendorData(Parcel parcel$$0)
  {
    VendorData vendorData$$1 = new VendorData();
    vendorData$$1.depositMethodTitle = parcel$$0.readString();
    int int$$4 = parcel$$0.readInt();
    ArrayList<DepositMethod> list$$2;
    if (int$$4 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<DepositMethod>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        DepositMethod depositMethod$$1;
        depositMethod$$1 = parcel$$0.readInt() == -1 ?
            null : readDepositMethod(parcel$$0);
        list$$2.add(depositMethod$$1);
      }
    }
    vendorData$$1.depositMethods = list$$2;
    vendorData$$1.lockerInfo = parcel$$0.readInt() == -1 ?
        null : readBullionLockerItemData(parcel$$0);
    vendorData$$1.conversionBoxData = parcel$$0.readInt() == -1 ?
        null : readBullionConversionBoxModel(parcel$$0);
    vendorData$$1.itemType = parcel$$0.readString();
    vendorData$$1.companyId = parcel$$0.readInt();
    // Booleans travel as ints, and only 1 reads as true, matching the 1 or 0 that writeVendorData
    // writes.
    vendorData$$1.isAccountExisting = parcel$$0.readInt() == 1;
    vendorData$$1.balanceAvailable = parcel$$0.readInt() == 1;
    return vendorData$$1;
  }

  /**
   * Both holders are optional, so each one is preceded by a -1 or 1 marker before its fields.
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
    // A null tags list writes -1 rather than 0, so the reader can tell it apart from an empty
    // list.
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
   * Writes the vendor count, then for each element -1 for null or 1 followed by its fields, then
   * pageTitle. For a list holding one vendor and one null, the ints written are 2, 1, that
   * vendor's data, then -1.
   */
  private void writeBullionSellLandingModel(BullionSellLandingModel bullionSellLandingModel$$1, Parcel parcel$$2, int flags$$1)
  {
    if (bullionSellLandingModel$$1.vendorData == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(bullionSellLandingModel$$1.vendorData.size());
      for (VendorData vendorData$$1 : bullionSellLandingModel$$1.vendorData) {
        if (vendorData$$1 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeVendorData(vendorData$$1, parcel$$2, flags$$1);
        }
      }
    }
    parcel$$2.writeString(bullionSellLandingModel$$1.pageTitle);
  }

  /**
   * Mirrors readVendorData field for field: nested objects get presence markers, and the list gets
   * its size or -1.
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
    // Booleans are written as 1 or 0 because readVendorData compares against 1.
    parcel$$2.writeInt(vendorData$$1.isAccountExisting ? 1 : 0);
    parcel$$2.writeInt(vendorData$$1.balanceAvailable ? 1 : 0);
  }

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, or null when a -1 marker was read.
   */
  @Override
  public BullionSellLandingModel getParcel() {
    return bullionSellLandingModel$$0;
  }

  /**
   * Used by the Android Parcelable machinery: createFromParcel defers to the Parcel constructor,
   * and newArray returns an array whose slots are all null.
   */
  public static final class Creator
      implements android.os.Parcelable.Creator<BullionSellLandingModel$$Parcelable>
  {


    @Override
    public BullionSellLandingModel$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new BullionSellLandingModel$$Parcelable(parcel$$3);
    }

    @Override
    public BullionSellLandingModel$$Parcelable[] newArray(int size)
    {
      return new BullionSellLandingModel$$Parcelable[size];
    }
  }
}
