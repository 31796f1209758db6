/*
 * Parcels a single DeliveryProcessData on its own, which is a title plus a list of BasicItemInfo
 * steps. writeToParcel writes a -1 or 1 presence marker, then the title and the step list. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order. After the
 * marker, the layout matches the delivery process section of the landing model wrapper.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable
    implements Parcelable, ParcelWrapper<BullionDeliveryLandingModel.DeliveryProcessData> {

  /**
   * Wrapped value; null is carried as the -1 marker.
   */
  private BullionDeliveryLandingModel.DeliveryProcessData deliveryProcessData$$0;

  public BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable(BullionDeliveryLandingModel.DeliveryProcessData deliveryProcessData$$2) {
    deliveryProcessData$$0 = deliveryProcessData$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (deliveryProcessData$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeDeliveryProcessData(deliveryProcessData$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes the title first, then the steps as a size (-1 for a null list) followed by a 1/-1
   * marker per element. Example: steps [a, null] writes 2, then 1 and a's three strings, then -1.
   */
  private void writeDeliveryProcessData(BullionDeliveryLandingModel.DeliveryProcessData deliveryProcessData$$1, android.os.Parcel parcel$$1, int flags$$0) {
    parcel$$1.writeString(deliveryProcessData$$1.title);
    if (deliveryProcessData$$1.processStepList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(deliveryProcessData$$1.processStepList.size());
      for (BasicItemInfo basicItemInfo$$0 : deliveryProcessData$$1.processStepList) {
        if (basicItemInfo$$0 == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writeBasicItemInfo(basicItemInfo$$0, parcel$$1, flags$$0);
        }
      }
    }
  }

  /**
   * Three nullable strings, in the order readBasicItemInfo expects.
   */
  private void writeBasicItemInfo(BasicItemInfo basicItemInfo$$1, android.os.Parcel parcel$$2, int flags$$1) {
    parcel$$2.writeString(basicItemInfo$$1.iconUrl);
    parcel$$2.writeString(basicItemInfo$$1.label);
    parcel$$2.writeString(basicItemInfo$$1.desc);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped value, which may be null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public BullionDeliveryLandingModel.DeliveryProcessData getParcel() {
    return deliveryProcessData$$0;
  }

  /**
   * Android looks this field up by name to recreate the wrapper from a Parcel.
   */
  public static final Parcelable.Creator<BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable> CREATOR = new Parcelable.Creator<BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable createFromParcel(Parcel p) {
          return new BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable(p);
        }

        @Override
        public BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable[] newArray(int size) {
          return new BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable[size];
        }
      };

  /**
   * Only -1 means no value; any other marker triggers a full read.
   */
  public BullionDeliveryLandingModel$DeliveryProcessData$$Parcelable(android.os.Parcel parcel$$3) {
    if (parcel$$3.readInt() == -1) {
      deliveryProcessData$$0 = null;
    } else {
      deliveryProcessData$$0 = readDeliveryProcessData(parcel$$3);
    }
  }

  private BullionDeliveryLandingModel.DeliveryProcessData readDeliveryProcessData(android.os.Parcel parcel$$4) {
    BullionDeliveryLandingModel.DeliveryProcessData deliveryProcessData$$2 = new BullionDeliveryLandingModel.DeliveryProcessData();
    deliveryProcessData$$2.title = parcel$$4.readString();
    java.util.List<BasicItemInfo> processStepList$$1;
    int count$$0 = parcel$$4.readInt();
    // A negative count restores null, and zero gives an empty list.
    if (count$$0 < 0) {
      processStepList$$1 = null;
    } else {
      processStepList$$1 = new java.util.ArrayList<BasicItemInfo>();
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        BasicItemInfo basicItemInfo$$2;
        if (parcel$$4.readInt() == -1) {
          basicItemInfo$$2 = null;
        } else {
          basicItemInfo$$2 = readBasicItemInfo(parcel$$4);
        }
        processStepList$$1.add(basicItemInfo$$2);
      }
    }
    deliveryProcessData$$2.processStepList = processStepList$$1;
    return deliveryProcessData$$2;
  }

  /**
   * Reads iconUrl, label and desc in write order.
   */
  private BasicItemInfo readBasicItemInfo(android.os.Parcel parcel$$5) {
    BasicItemInfo basicItemInfo$$3 = new BasicItemInfo();
    basicItemInfo$$3.iconUrl = parcel$$5.readString();
    basicItemInfo$$3.label = parcel$$5.readString();
    basicItemInfo$$3.desc = parcel$$5.readString();
    return basicItemInfo$$3;
  }
}
