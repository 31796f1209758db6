/*
 * Carries a HomeServicesV2IntentModel through an Android Parcel. A -1 marker stands for a null
 * model and 1 for a present one, followed by thirteen strings and one boolean. The write order
 * here, not the field order in the model class, sets the layout, and readhomeservicesV2IntentModel
 * must follow it exactly. Platform code rebuilds instances through CREATOR and the Parcel
 * constructor.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HomeServicesV2IntentModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel> {

  private HomeServicesV2IntentModel homeServicesV2IntentModel$$0;

  /**
   * Reads the marker; the fourteen field values follow only when it is not -1.
   */
  public HomeServicesV2IntentModel$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null model
    homeServicesV2IntentModel$$0 = parcel.readInt() == -1 ? null : readhomeservicesV2IntentModel(parcel);
  }

  public HomeServicesV2IntentModel$$Parcelable(HomeServicesV2IntentModel homeServicesV2IntentModel$$0) {
    this.homeServicesV2IntentModel$$0 = homeServicesV2IntentModel$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    if (homeServicesV2IntentModel$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writehomeservicesV2IntentModel(homeServicesV2IntentModel$$0, parcel$$2, flags);
    }
  }

  /**
   * The layout is showAllVendors, itemQuantity, hasProduct, productId, orderId, originationSource,
   * redirectToSlot, then the remaining strings from vendorId through id. Adding or moving a field
   * means changing this method and the reader together.
   */
  private void writehomeservicesV2IntentModel(HomeServicesV2IntentModel homeServicesV2IntentModel, Parcel parcel$$1, int flags) {
    parcel$$1.writeString(homeServicesV2IntentModel.showAllVendors);
    parcel$$1.writeString(homeServicesV2IntentModel.itemQuantity);
    parcel$$1.writeString(homeServicesV2IntentModel.hasProduct);
    parcel$$1.writeString(homeServicesV2IntentModel.productId);
    parcel$$1.writeString(homeServicesV2IntentModel.orderId);
    parcel$$1.writeString(homeServicesV2IntentModel.originationSource);
    // Parcel has no plain boolean writer here, so the flag travels as an int: true becomes 1 and
    // false becomes 0.
    parcel$$1.writeInt(homeServicesV2IntentModel.redirectToSlot ? 1 : 0);
    parcel$$1.writeString(homeServicesV2IntentModel.vendorId);
    parcel$$1.writeString(homeServicesV2IntentModel.type);
    parcel$$1.writeString(homeServicesV2IntentModel.itemId);
    parcel$$1.writeString(homeServicesV2IntentModel.itemName);
    parcel$$1.writeString(homeServicesV2IntentModel.superCategoryId);
    parcel$$1.writeString(homeServicesV2IntentModel.isLanding);
    parcel$$1.writeString(homeServicesV2IntentModel.id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public HomeServicesV2IntentModel getParcel() {
    return homeServicesV2IntentModel$$0;
  }

  public static final Parcelable.Creator<HomeServicesV2IntentModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeServicesV2IntentModel$$Parcelable>() {
    @Override
    public HomeServicesV2IntentModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new HomeServicesV2IntentModel$$Parcelable(parcel$$3);
    }

    @Override
    public HomeServicesV2IntentModel$$Parcelable[] newArray(int size) {
      return new HomeServicesV2IntentModel$$Parcelable[size];
    }
  };

  /**
   * All fields except redirectToSlot are strings, so a reader that falls out of step with the
   * writer would swap values between fields without raising an error.
   */
  private static HomeServicesV2IntentModel readhomeservicesV2IntentModel(Parcel parcel$$4) {
    HomeServicesV2IntentModel homeServicesV2IntentModel$$1 = new HomeServicesV2IntentModel();
    homeServicesV2IntentModel$$1.showAllVendors = parcel$$4.readString();
    homeServicesV2IntentModel$$1.itemQuantity = parcel$$4.readString();
    homeServicesV2IntentModel$$1.hasProduct = parcel$$4.readString();
    homeServicesV2IntentModel$$1.productId = parcel$$4.readString();
    homeServicesV2IntentModel$$1.orderId = parcel$$4.readString();
    homeServicesV2IntentModel$$1.originationSource = parcel$$4.readString();
    // Only an exact 1 gives true. Any other int, including a misaligned read, gives false.
    homeServicesV2IntentModel$$1.redirectToSlot = parcel$$4.readInt() == 1;
    homeServicesV2IntentModel$$1.vendorId = parcel$$4.readString();
    homeServicesV2IntentModel$$1.type = parcel$$4.readString();
    homeServicesV2IntentModel$$1.itemId = parcel$$4.readString();
    homeServicesV2IntentModel$$1.itemName = parcel$$4.readString();
    homeServicesV2IntentModel$$1.superCategoryId = parcel$$4.readString();
    homeServicesV2IntentModel$$1.isLanding = parcel$$4.readString();
    homeServicesV2IntentModel$$1.id = parcel$$4.readString();
    return homeServicesV2IntentModel$$1;
  }
}
