/*
 * Carries one AdditionalCharges object across an Android Parcel. writeToParcel puts a -1 or 1
 * presence marker first and then six fields in a fixed order, and the parcel constructor reads
 * them back in that same order. The Creator rebuilds a wrapper from a parcel through the parcel
 * constructor. The object constructor wraps an existing object for writing, and getParcel returns
 * the wrapped object after reading.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantDetailsData$AdditionalCharges$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantDetailsData.AdditionalCharges> {

  private FoodRestaurantDetailsData.AdditionalCharges additionalCharges;

  /**
   * Android finds the wrapper's rebuild hook through this static field, so its name and type must
   * stay as they are; newArray only allocates an array of null slots.
   */
  public static final Parcelable.Creator<FoodRestaurantDetailsData$AdditionalCharges$$Parcelable> CREATOR = new Parcelable.Creator<FoodRestaurantDetailsData$AdditionalCharges$$Parcelable>() {
    
    @Override
    public FoodRestaurantDetailsData$AdditionalCharges$$Parcelable createFromParcel(Parcel parcel) {
      return new FoodRestaurantDetailsData$AdditionalCharges$$Parcelable(parcel);
    }

    @Override
    public FoodRestaurantDetailsData$AdditionalCharges$$Parcelable[] newArray(int size) {
      return new FoodRestaurantDetailsData$AdditionalCharges$$Parcelable[size];
    }
    
  };

  public FoodRestaurantDetailsData$AdditionalCharges$$Parcelable(Parcel parcel) {
    FoodRestaurantDetailsData.AdditionalCharges charges;
    // -1 means writeToParcel saw null; any other marker value means the six fields follow.
    if (parcel.readInt() == -1) {
      charges = null;
    } else {
      charges = readAdditionalCharges(parcel);
    }
    additionalCharges = charges;
  }

  public FoodRestaurantDetailsData$AdditionalCharges$$Parcelable(FoodRestaurantDetailsData.AdditionalCharges charges) {
    additionalCharges = charges;
  }

  @Override
  public FoodRestaurantDetailsData.AdditionalCharges getParcel() {
    return additionalCharges;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The marker has to come before the fields so the reader knows whether to consume them;
    // without it, a null object could not be told apart from a present one.
    if (additionalCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeAdditionalCharges(additionalCharges, parcel, flags);
    }
  }

  /**
   * Values are read by position, so this order must match writeAdditionalCharges exactly; swapping
   * two lines on one side only would shift every later value into the wrong field.
   */
  private FoodRestaurantDetailsData.AdditionalCharges readAdditionalCharges(Parcel parcel) {
    FoodRestaurantDetailsData.AdditionalCharges charges = new FoodRestaurantDetailsData.AdditionalCharges();
    charges.chargeId = parcel.readString();
    charges.chargeType = parcel.readString();
    charges.chargeName = parcel.readString();
    charges.chargeValue = parcel.readString();
    charges.chargeIsActive = parcel.readInt();
    charges.applicableOn = parcel.readString();
    return charges;
  }

  private void writeAdditionalCharges(FoodRestaurantDetailsData.AdditionalCharges charges, Parcel parcel, int flags) {
    parcel.writeString(charges.chargeId);
    parcel.writeString(charges.chargeType);
    parcel.writeString(charges.chargeName);
    parcel.writeString(charges.chargeValue);
    parcel.writeInt(charges.chargeIsActive);
    parcel.writeString(charges.applicableOn);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
