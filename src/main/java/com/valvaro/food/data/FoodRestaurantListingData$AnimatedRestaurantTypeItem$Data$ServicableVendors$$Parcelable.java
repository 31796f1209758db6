/*
 * Wraps a single ServicableVendors object for passage through an Android Parcel. It writes a -1/1
 * presence marker followed by the object's eight fields in a fixed order, and reads them back in
 * that same order. The body layout matches the one used for list elements inside the
 * AnimatedRestaurantTypeItem.Data wrapper.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors> {

	private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors;
	/**
	 * The Android framework finds this CREATOR field by name and uses it to rebuild wrappers from
	 * a Parcel or to allocate typed arrays of them.
	 */
	public static final FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable.ServicableVendorsCreator CREATOR = new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable.ServicableVendorsCreator();

	public static final class ServicableVendorsCreator implements Creator<FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable> {

		@Override
		public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable(parcel);
		}

		@Override
		public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable[] newArray(int size) {
			return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable[size];
		}

	}
	public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable(Parcel parcel) {
		// A marker of -1 restores null; any other value means the eight fields follow and
		// readVendors consumes them.
		this.servicableVendors = parcel.readInt() == -1 ? null : readVendors(parcel);
	}

	public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$ServicableVendors$$Parcelable(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors) {
		this.servicableVendors = servicableVendors;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (servicableVendors == null) {
			// Writes -1 so that the reading constructor can tell a null object apart from one
			// whose fields are all null.
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeVendors(servicableVendors, parcel, flags);
		}
	}

	/**
	 * Reads three strings, an int and four strings, in the order that writeVendors wrote them. Any
	 * mismatch would shift every later value into the wrong field.
	 */
	private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors readVendors(Parcel parcel) {
		FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors = new FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors();
		vendors.companyId = parcel.readString();
		vendors.address = parcel.readString();
		vendors.eta = parcel.readString();
		vendors.servicable = parcel.readInt();
		vendors.foodOrderSource = parcel.readString();
		vendors.restaurantId = parcel.readString();
		vendors.offerText = parcel.readString();
		vendors.orderString = parcel.readString();
		return vendors;
	}

	/**
	 * The flags argument is accepted, but no write here uses it.
	 */
	private void writeVendors(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Parcel parcel, int flags) {
		parcel.writeString(vendors.companyId);
		parcel.writeString(vendors.address);
		parcel.writeString(vendors.eta);
		parcel.writeInt(vendors.servicable);
		parcel.writeString(vendors.foodOrderSource);
		parcel.writeString(vendors.restaurantId);
		parcel.writeString(vendors.offerText);
		parcel.writeString(vendors.orderString);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors getParcel() {
		// Returns null when the wrapper was built from null or was read from a -1 marker.
		return servicableVendors;
	}

}
