/*
 * Parcels one VendorData: its product catalog list, optional locker data, item type, company id
 * and two boolean flags. writeToParcel emits a -1 or 1 presence marker and then calls
 * writeVendorData, which passes nested objects to the locker and catalog writers. The Parcel
 * constructor, via CREATOR, mirrors this with the read helpers. Reads must follow writes field for
 * field, because the Parcel holds only positions and no names. After the marker, the layout
 * matches each vendor entry inside the landing model wrapper, so both must change together.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionDeliveryLandingModel$VendorData$$Parcelable
    implements Parcelable, ParcelWrapper<BullionDeliveryLandingModel.VendorData> {

  /**
   * Wrapped vendor; it may be null.
   */
  private BullionDeliveryLandingModel.VendorData vendorData$$0;

  /**
   * Stores the given vendor reference for writing.
   */
  public BullionDeliveryLandingModel$VendorData$$Parcelable(BullionDeliveryLandingModel.VendorData vendorData$$2) {
    vendorData$$0 = vendorData$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (vendorData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeVendorData(vendorData$$0, parcel$$0, flags);
    }
  }

  /**
   * Order: catalog size and elements, locker marker and strings, item type, company id, then the
   * two flags as ints.
   */
  private void writeVendorData(BullionDeliveryLandingModel.VendorData vendorData$$1, android.os.Parcel parcel$$1, int flags$$0) {
    // A null catalog becomes -1 and an empty one becomes 0, and the reader keeps that difference.
    if (vendorData$$1.catalog == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(vendorData$$1.catalog.size());
      for (BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$0 : vendorData$$1.catalog) {
        if (bullionDeliveryItemCatalog$$0 == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeBullionDeliveryItemCatalog(bullionDeliveryItemCatalog$$0, parcel$$1, flags$$0);
        }
      }
    }
    // Locker info is optional and gets its own presence marker.
    if (vendorData$$1.lockerInfo == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeBullionLockerItemData(vendorData$$1.lockerInfo, parcel$$1, flags$$0);
    }
    parcel$$1.writeString(vendorData$$1.itemType);
    parcel$$1.writeInt(vendorData$$1.companyId);
    // true is written as 1 and false as 0.
    parcel$$1.writeInt(vendorData$$1.isAccountExisting ? 1 : 0);
    parcel$$1.writeInt(vendorData$$1.balanceAvailable ? 1 : 0);
  }

  /**
   * Five strings; readBullionLockerItemData expects them as amount, quantity, balanceTitle,
   * quantitySubtext, amountSubtext.
   */
  private void writeBullionLockerItemData(BullionLockerItemData bullionLockerItemData$$1, android.os.Parcel parcel$$2, int flags$$1) {
    parcel$$2.writeString(bullionLockerItemData$$1.amount);
    parcel$$2.writeString(bullionLockerItemData$$1.quantity);
    parcel$$2.writeString(bullionLockerItemData$$1.balanceTitle);
    parcel$$2.writeString(bullionLockerItemData$$1.quantitySubtext);
    parcel$$2.writeString(bullionLockerItemData$$1.amountSubtext);
  }

  /**
   * Catalog entry strings, in the fixed order the reader uses.
   */
  private void writeBullionDeliveryItemCatalog(BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$1, android.os.Parcel parcel$$3, int flags$$2) {
    parcel$$3.writeString(bullionDeliveryItemCatalog$$1.productCharge);
    parcel$$3.writeString(bullionDeliveryItemCatalog$$1.productImage);
    parcel$$3.writeString(bullionDeliveryItemCatalog$$1.productId);
    parcel$$3.writeString(bullionDeliveryItemCatalog$$1.productChargeDesc);
    parcel$$3.writeString(bullionDeliveryItemCatalog$$1.productName);
  }

  @Override
  public int describeContents() {
    // Nothing written here is a file descriptor, so this returns 0.
    return 0;
  }

  /**
   * Returns the wrapped vendor, which may be null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public BullionDeliveryLandingModel.VendorData getParcel() {
    return vendorData$$0;
  }

  /**
   * Android requires this exact name to rebuild the wrapper.
   */
  public static final Parcelable.Creator<BullionDeliveryLandingModel$VendorData$$Parcelable> CREATOR = new Parcelable.Creator<BullionDeliveryLandingModel$VendorData$$Parcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public BullionDeliveryLandingModel$VendorData$$Parcelable createFromParcel(Parcel p) {
          return new BullionDeliveryLandingModel$VendorData$$Parcelable(p);
        }

        @Override
        public BullionDeliveryLandingModel$VendorData$$Parcelable[] newArray(int size) {
          return new BullionDeliveryLandingModel$VendorData$$Parcelable[size];
        }
      };

  /**
   * Reads the presence marker; anything but -1 leads to a full vendor read.
   */
  public BullionDeliveryLandingModel$VendorData$$Parcelable(android.os.Parcel parcel$$4) {
    if (parcel$$4.readInt() == -1) {
      vendorData$$0 = null;
    } else {
      vendorData$$0 = readVendorData(parcel$$4);
    }
  }

  /**
   * Example: a catalog of one entry and no locker reads 1, then 1 and five strings, then -1, then
   * type, id and two flag ints.
   */
  private BullionDeliveryLandingModel.VendorData readVendorData(android.os.Parcel parcel$$5) {
    BullionDeliveryLandingModel.VendorData vendorData$$3 = new BullionDeliveryLandingModel.VendorData();
    java.util.List<BullionDeliveryItemCatalog> catalog$$1;
    int count$$0 = parcel$$5.readInt();
    if (count$$0 < 0) {
      catalog$$1 = null;
    } else {
      catalog$$1 = new java.util.ArrayList<BullionDeliveryItemCatalog>();
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$2;
        // A -1 marker keeps a null slot in the list, so positions are preserved.
        if (parcel$$5.readInt() == -1) {
          bullionDeliveryItemCatalog$$2 = null;
        } else {
          bullionDeliveryItemCatalog$$2 = readBullionDeliveryItemCatalog(parcel$$5);
        }
        catalog$$1.add(bullionDeliveryItemCatalog$$2);
      }
    }
    vendorData$$3.catalog = catalog$$1;
    BullionLockerItemData lockerInfo$$1;
    if (parcel$$5.readInt() == -1) {
      lockerInfo$$1 = null;
    } else {
      lockerInfo$$1 = readBullionLockerItemData(parcel$$5);
    }
    vendorData$$3.lockerInfo = lockerInfo$$1;
    vendorData$$3.itemType = parcel$$5.readString();
    // Company id is read as a plain int with no marker, so it is never null.
    vendorData$$3.companyId = parcel$$5.readInt();
    // Only 1 is true; any other stored int reads as false.
    vendorData$$3.isAccountExisting = parcel$$5.readInt() == 1;
    vendorData$$3.balanceAvailable = parcel$$5.readInt() == 1;
    return vendorData$$3;
  }

  private BullionLockerItemData readBullionLockerItemData(android.os.Parcel parcel$$6) {
    BullionLockerItemData bullionLockerItemData$$2 = new BullionLockerItemData();
    bullionLockerItemData$$2.amount = parcel$$6.readString();
    bullionLockerItemData$$2.quantity = parcel$$6.readString();
    bullionLockerItemData$$2.balanceTitle = parcel$$6.readString();
    bullionLockerItemData$$2.quantitySubtext = parcel$$6.readString();
    bullionLockerItemData$$2.amountSubtext = parcel$$6.readString();
    return bullionLockerItemData$$2;
  }

  /**
   * Reads the five catalog strings in write order.
   */
  private BullionDeliveryItemCatalog readBullionDeliveryItemCatalog(android.os.Parcel parcel$$7) {
    BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$3 = new BullionDeliveryItemCatalog();
    bullionDeliveryItemCatalog$$3.productCharge = parcel$$7.readString();
    bullionDeliveryItemCatalog$$3.productImage = parcel$$7.readString();
    bullionDeliveryItemCatalog$$3.productId = parcel$$7.readString();
    bullionDeliveryItemCatalog$$3.productChargeDesc = parcel$$7.readString();
    bullionDeliveryItemCatalog$$3.productName = parcel$$7.readString();
    return bullionDeliveryItemCatalog$$3;
  }
}
