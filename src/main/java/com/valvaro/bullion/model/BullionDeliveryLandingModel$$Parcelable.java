/*
 * Converts a BullionDeliveryLandingModel tree to and from an Android Parcel, including its vendor
 * list, each vendor's catalog and locker data, and the delivery process steps. writeToParcel walks
 * the tree depth-first through the private write helpers. The Parcel constructor, reached through
 * CREATOR, rebuilds the tree with read helpers that take values in exactly the same order. A null
 * object is marked with -1, a present object with 1, and a list with its size. Each write helper
 * and its read twin must therefore change together, or every later field is read from the wrong
 * position.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bullion.model.BullionDeliveryLandingModel.DeliveryProcessData;
import com.valvaro.bullion.model.BullionDeliveryLandingModel.VendorData;

import org.parceler.ParcelWrapper;

public class BullionDeliveryLandingModel$$Parcelable
    implements Parcelable, ParcelWrapper<BullionDeliveryLandingModel> {

  /**
   * Wrapped model; it may be null, which writeToParcel records as the -1 marker and the Parcel
   * constructor restores as null.
   */
  private BullionDeliveryLandingModel bullionDeliveryLandingModel$$0;

  /**
   * Keeps the given reference for writing, and getParcel returns that same reference.
   */
  public BullionDeliveryLandingModel$$Parcelable(BullionDeliveryLandingModel bullionDeliveryLandingModel$$2) {
    bullionDeliveryLandingModel$$0 = bullionDeliveryLandingModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The leading marker tells the reader whether a model follows: -1 for null, 1 otherwise.
    if (bullionDeliveryLandingModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionDeliveryLandingModel(bullionDeliveryLandingModel$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the three top-level fields in the order vendor list, delivery process, page title, and
   * readBullionDeliveryLandingModel reads them back in that order.
   */
  private void writeBullionDeliveryLandingModel(BullionDeliveryLandingModel bullionDeliveryLandingModel$$1, android.os.Parcel parcel$$1, int flags$$0) {
    // A null list is written as -1 and an empty list as size 0, so the reader can restore the two
    // differently. Example: two vendors with the second one null writes 2, then 1 and the first
    // vendor's fields, then -1.
    if (bullionDeliveryLandingModel$$1.vendorDataList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(bullionDeliveryLandingModel$$1.vendorDataList.size());
      for (VendorData vendorData$$1 : bullionDeliveryLandingModel$$1.vendorDataList) {
        // Each element carries its own null marker, so null entries survive the round trip in
        // their original positions.
        if (vendorData$$1 == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeVendorData(vendorData$$1, parcel$$1, flags$$0);
        }
      }
    }
    // The single nested object uses the same -1/1 presence marker as the root.
    if (bullionDeliveryLandingModel$$1.deliveryProcessData == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeDeliveryProcessData(bullionDeliveryLandingModel$$1.deliveryProcessData, parcel$$1, flags$$0);
    }
    // Parcel.writeString accepts null itself, so strings need no separate presence marker.
    parcel$$1.writeString(bullionDeliveryLandingModel$$1.pageTitle);
  }

  /**
   * Writes the title before the step list, and readDeliveryProcessData reads the title first as
   * well.
   */
  private void writeDeliveryProcessData(DeliveryProcessData deliveryProcessData$$1, android.os.Parcel parcel$$2, int flags$$1) {
    parcel$$2.writeString(deliveryProcessData$$1.title);
    if (deliveryProcessData$$1.processStepList == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(deliveryProcessData$$1.processStepList.size());
      for (BasicItemInfo basicItemInfo$$0 : deliveryProcessData$$1.processStepList) {
        if (basicItemInfo$$0 == null) {
          parcel$$2.writeInt(-1);
        } else {
          parcel$$2.writeInt(1);
          writeBasicItemInfo(basicItemInfo$$0, parcel$$2, flags$$1);
        }
      }
    }
  }

  /**
   * Three nullable strings in the fixed order iconUrl, label, desc.
   */
  private void writeBasicItemInfo(BasicItemInfo basicItemInfo$$1, android.os.Parcel parcel$$3, int flags$$2) {
    parcel$$3.writeString(basicItemInfo$$1.iconUrl);
    parcel$$3.writeString(basicItemInfo$$1.label);
    parcel$$3.writeString(basicItemInfo$$1.desc);
  }

  /**
   * Writes the catalog list, the locker info, then item type, company id and two flags, in the
   * same layout the VendorData wrapper uses.
   */
  private void writeVendorData(VendorData vendorData$$2, android.os.Parcel parcel$$4, int flags$$3) {
    if (vendorData$$2.catalog == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(vendorData$$2.catalog.size());
      for (BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$0 : vendorData$$2.catalog) {
        if (bullionDeliveryItemCatalog$$0 == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writeBullionDeliveryItemCatalog(bullionDeliveryItemCatalog$$0, parcel$$4, flags$$3);
        }
      }
    }
    if (vendorData$$2.lockerInfo == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writeBullionLockerItemData(vendorData$$2.lockerInfo, parcel$$4, flags$$3);
    }
    parcel$$4.writeString(vendorData$$2.itemType);
    parcel$$4.writeInt(vendorData$$2.companyId);
    // Booleans are written as the ints 1 or 0, and the reader treats only 1 as true.
    parcel$$4.writeInt(vendorData$$2.isAccountExisting ? 1 : 0);
    parcel$$4.writeInt(vendorData$$2.balanceAvailable ? 1 : 0);
  }

  /**
   * Five strings whose order must match readBullionLockerItemData exactly.
   */
  private void writeBullionLockerItemData(BullionLockerItemData bullionLockerItemData$$1, android.os.Parcel parcel$$5, int flags$$4) {
    parcel$$5.writeString(bullionLockerItemData$$1.amount);
    parcel$$5.writeString(bullionLockerItemData$$1.quantity);
    parcel$$5.writeString(bullionLockerItemData$$1.balanceTitle);
    parcel$$5.writeString(bullionLockerItemData$$1.quantitySubtext);
    parcel$$5.writeString(bullionLockerItemData$$1.amountSubtext);
  }

  /**
   * Catalog strings go out in the order productCharge, productImage, productId, productChargeDesc,
   * productName.
   */
  private void writeBullionDeliveryItemCatalog(BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$1, android.os.Parcel parcel$$6, int flags$$5) {
    parcel$$6.writeString(bullionDeliveryItemCatalog$$1.productCharge);
    parcel$$6.writeString(bullionDeliveryItemCatalog$$1.productImage);
    parcel$$6.writeString(bullionDeliveryItemCatalog$$1.productId);
    parcel$$6.writeString(bullionDeliveryItemCatalog$$1.productChargeDesc);
    parcel$$6.writeString(bullionDeliveryItemCatalog$$1.productName);
  }

  /**
   * Returns 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, which is the reference given to or rebuilt by a constructor and may
   * be null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public BullionDeliveryLandingModel getParcel() {
    return bullionDeliveryLandingModel$$0;
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild instances from a
   * Parcel and to allocate typed arrays.
   */
  public static final Parcelable.Creator<BullionDeliveryLandingModel$$Parcelable> CREATOR = new Parcelable.Creator<BullionDeliveryLandingModel$$Parcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public BullionDeliveryLandingModel$$Parcelable createFromParcel(Parcel p) {
          return new BullionDeliveryLandingModel$$Parcelable(p);
        }

        @Override
        public BullionDeliveryLandingModel$$Parcelable[] newArray(int size) {
          return new BullionDeliveryLandingModel$$Parcelable[size];
        }
      };

  /**
   * Only -1 means no model; any other marker leads to a full read, so the Parcel must be
   * positioned at a marker that writeToParcel wrote.
   */
  public BullionDeliveryLandingModel$$Parcelable(android.os.Parcel parcel$$7) {
    if (parcel$$7.readInt() == -1) {
      bullionDeliveryLandingModel$$0 = null;
    } else {
      bullionDeliveryLandingModel$$0 = readBullionDeliveryLandingModel(parcel$$7);
    }
  }

  /**
   * Rebuilds the model with its no-argument constructor and assigns its public fields directly.
   */
  private BullionDeliveryLandingModel readBullionDeliveryLandingModel(android.os.Parcel parcel$$8) {
    BullionDeliveryLandingModel bullionDeliveryLandingModel$$2 = new BullionDeliveryLandingModel();
    java.util.List<VendorData> vendorDataList$$1;
    int count$$0 = parcel$$8.readInt();
    // Any negative count restores a null list, and zero yields an empty list.
    if (count$$0 < 0) {
      vendorDataList$$1 = null;
    } else {
      vendorDataList$$1 = new java.util.ArrayList<VendorData>();
      for (int i$$1 = 0; i$$1 < count$$0; i$$1++) {
        VendorData vendorData$$3;
        // Only -1 means a null element; any other marker leads to a full vendor read.
        if (parcel$$8.readInt() == -1) {
          vendorData$$3 = null;
        } else {
          vendorData$$3 = readVendorData(parcel$$8);
        }
        vendorDataList$$1.add(vendorData$$3);
      }
    }
    bullionDeliveryLandingModel$$2.vendorDataList = vendorDataList$$1;
    DeliveryProcessData deliveryProcessData$$2;
    if (parcel$$8.readInt() == -1) {
      deliveryProcessData$$2 = null;
    } else {
      deliveryProcessData$$2 = readDeliveryProcessData(parcel$$8);
    }
    bullionDeliveryLandingModel$$2.deliveryProcessData = deliveryProcessData$$2;
    // The title is read last, matching the final writeString in writeBullionDeliveryLandingModel.
    bullionDeliveryLandingModel$$2.pageTitle = parcel$$8.readString();
    return bullionDeliveryLandingModel$$2;
  }

  /**
   * Reads the title first, then the step list with the same count-and-marker scheme as the vendor
   * list.
   */
  private DeliveryProcessData readDeliveryProcessData(android.os.Parcel parcel$$9) {
    DeliveryProcessData deliveryProcessData$$3 = new DeliveryProcessData();
    deliveryProcessData$$3.title = parcel$$9.readString();
    java.util.List<BasicItemInfo> processStepList$$1;
    int count$$1 = parcel$$9.readInt();
    if (count$$1 < 0) {
      processStepList$$1 = null;
    } else {
      processStepList$$1 = new java.util.ArrayList<BasicItemInfo>();
      for (int i$$2 = 0; i$$2 < count$$1; i$$2++) {
        BasicItemInfo basicItemInfo$$2;
        if (parcel$$9.readInt() == -1) {
          basicItemInfo$$2 = null;
        } else {
          basicItemInfo$$2 = readBasicItemInfo(parcel$$9);
        }
        processStepList$$1.add(basicItemInfo$$2);
      }
    }
    deliveryProcessData$$3.processStepList = processStepList$$1;
    return deliveryProcessData$$3;
  }

  private BasicItemInfo readBasicItemInfo(android.os.Parcel parcel$$10) {
    BasicItemInfo basicItemInfo$$3 = new BasicItemInfo();
    basicItemInfo$$3.iconUrl = parcel$$10.readString();
    basicItemInfo$$3.label = parcel$$10.readString();
    basicItemInfo$$3.desc = parcel$$10.readString();
    return basicItemInfo$$3;
  }

  /**
   * Reads fields in the exact order writeVendorData wrote them; swapping any two reads would shift
   * every later value.
   */
  private VendorData readVendorData(android.os.Parcel parcel$$11) {
    VendorData vendorData$$4 = new VendorData();
    java.util.List<BullionDeliveryItemCatalog> catalog$$1;
    int count$$2 = parcel$$11.readInt();
    if (count$$2 < 0) {
      catalog$$1 = null;
    } else {
      catalog$$1 = new java.util.ArrayList<BullionDeliveryItemCatalog>();
      for (int i$$3 = 0; i$$3 < count$$2; i$$3++) {
        BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$2;
        if (parcel$$11.readInt() == -1) {
          bullionDeliveryItemCatalog$$2 = null;
        } else {
          bullionDeliveryItemCatalog$$2 = readBullionDeliveryItemCatalog(parcel$$11);
        }
        catalog$$1.add(bullionDeliveryItemCatalog$$2);
      }
    }
    vendorData$$4.catalog = catalog$$1;
    BullionLockerItemData lockerInfo$$1;
    if (parcel$$11.readInt() == -1) {
      lockerInfo$$1 = null;
    } else {
      lockerInfo$$1 = readBullionLockerItemData(parcel$$11);
    }
    vendorData$$4.lockerInfo = lockerInfo$$1;
    vendorData$$4.itemType = parcel$$11.readString();
    vendorData$$4.companyId = parcel$$11.readInt();
    // Only the int 1 becomes true, matching the 1/0 encoding used on write.
    vendorData$$4.isAccountExisting = parcel$$11.readInt() == 1;
    vendorData$$4.balanceAvailable = parcel$$11.readInt() == 1;
    return vendorData$$4;
  }

  /**
   * Reads the five locker strings in the order writeBullionLockerItemData wrote them.
   */
  private BullionLockerItemData readBullionLockerItemData(android.os.Parcel parcel$$12) {
    BullionLockerItemData bullionLockerItemData$$2 = new BullionLockerItemData();
    bullionLockerItemData$$2.amount = parcel$$12.readString();
    bullionLockerItemData$$2.quantity = parcel$$12.readString();
    bullionLockerItemData$$2.balanceTitle = parcel$$12.readString();
    bullionLockerItemData$$2.quantitySubtext = parcel$$12.readString();
    bullionLockerItemData$$2.amountSubtext = parcel$$12.readString();
    return bullionLockerItemData$$2;
  }

  /**
   * Reads the five catalog strings in write order into a fresh catalog entry.
   */
  private BullionDeliveryItemCatalog readBullionDeliveryItemCatalog(android.os.Parcel parcel$$13) {
    BullionDeliveryItemCatalog bullionDeliveryItemCatalog$$3 = new BullionDeliveryItemCatalog();
    bullionDeliveryItemCatalog$$3.productCharge = parcel$$13.readString();
    bullionDeliveryItemCatalog$$3.productImage = parcel$$13.readString();
    bullionDeliveryItemCatalog$$3.productId = parcel$$13.readString();
    bullionDeliveryItemCatalog$$3.productChargeDesc = parcel$$13.readString();
    bullionDeliveryItemCatalog$$3.productName = parcel$$13.readString();
    return bullionDeliveryItemCatalog$$3;
  }
}
