/*
 * Wraps one AnimatedRestaurantTypeItem.Data so it can travel in an Android Parcel. It flattens the
 * object field by field into a fixed sequence of floats, ints, doubles and strings, and rebuilds
 * it by reading the same sequence back. writeToParcel and the Parcel constructor form a pair: the
 * first writes a -1/1 presence marker and then calls writeData, and the second reads that marker
 * and then calls readData. The nested vendor list is written as its length, or -1 for null,
 * followed by a marker and a body for each element. The stream carries no field names, so any
 * change to the order in writeData must be made in readData as well, or every later field is
 * misread.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable implements Parcelable, ParcelWrapper<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data> {

	private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data;
	/**
	 * The Android framework looks up this static CREATOR field by name to rebuild instances, and
	 * it hands each Parcel to the Parcel constructor.
	 */
	public static final FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable.AnimatedRestaurantTypeItemDataCreator CREATOR = new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable.AnimatedRestaurantTypeItemDataCreator();

	public static final class AnimatedRestaurantTypeItemDataCreator implements Creator<FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable> {

		@Override
		public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable(parcel);
		}

		@Override
		public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable[] newArray(int size) {
			return new FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable[size];
		}

	}
	public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable(Parcel parcel) {
		// Reads the presence marker that writeToParcel wrote. A value of -1 means the wrapped
		// object was null; any other value means a Data body follows.
		this.data = parcel.readInt() == -1 ? null : readData(parcel);
	}

	public FoodRestaurantListingData$AnimatedRestaurantTypeItem$Data$$Parcelable(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data) {
		this.data = data;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (data == null) {
			// Readers test only for exactly -1, so the 1 written in the other branch serves purely
			// as a non-null marker.
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeData(data, parcel, flags);
		}
	}

	/**
	 * Rebuilds Data by reading fields in exactly the order writeData wrote them. Each read
	 * advances the Parcel position, so a skipped or reordered read shifts every later value.
	 */
	private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data readData(Parcel parcel) {
		FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data = new FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data();
		data.xPosition = parcel.readFloat();
		int count = parcel.readInt();
		ArrayList<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors> list;
		// A negative count means the list was null when it was written. This differs from an empty
		// list, which has a count of 0 and yields an empty ArrayList.
		if (count < 0) {
			list = null;
		} else {
			list = new ArrayList<FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors>();
			for (int i = 0; i < count; i++) {
				FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors;
				// Each element carries its own marker, so null entries survive the round trip. For
				// example, a list [v, null] is written as 2, then 1 and v's fields, then -1.
				vendors = parcel.readInt() == -1 ? null : readServicableVendors(parcel);
				list.add(vendors);
			}
		}
		data.servicableVendors = list;
		data.deliveryTime = parcel.readString();
		data.foodpandaSpecialPartnerUrl = parcel.readString();
		data.rating = parcel.readDouble();
		data.restaurantBannerType = parcel.readString();
		data.restaurantId = parcel.readString();
		data.title = parcel.readString();
		data.favourite = parcel.readInt();
		data.offerText = parcel.readString();
		// Booleans travel as ints, and only 1 reads back as true, matching the 1/0 that writeData
		// writes.
		data.isEligibleToAnimation = parcel.readInt() == 1;
		data.toAnimate = parcel.readInt() == 1;
		data.eta = parcel.readString();
		data.subTitle = parcel.readString();
		data.imageUrl = parcel.readString();
		data.enableFavourite = parcel.readInt();
		data.costString = parcel.readString();
		data.servicable = parcel.readInt();
		data.restaurantBannerMessage = parcel.readString();
		return data;
	}

	/**
	 * Reads three strings, an int and four strings, in the same order that writeServicableVendors
	 * writes them.
	 */
	private FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors readServicableVendors(Parcel parcel) {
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
	 * The flags argument is passed down, but no write in this method or in writeServicableVendors
	 * uses it.
	 */
	private void writeData(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data, Parcel parcel, int flags) {
		parcel.writeFloat(data.xPosition);
		if (data.servicableVendors == null) {
			parcel.writeInt(-1);
		} else {
			// The size goes before the elements so that readData knows how many marker-plus-body
			// groups to consume.
			parcel.writeInt(data.servicableVendors.size());
			for (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors servicableVendors : data.servicableVendors) {
				if (servicableVendors == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeServicableVendors(servicableVendors, parcel, flags);
				}
			}
		}
		parcel.writeString(data.deliveryTime);
		parcel.writeString(data.foodpandaSpecialPartnerUrl);
		parcel.writeDouble(data.rating);
		parcel.writeString(data.restaurantBannerType);
		parcel.writeString(data.restaurantId);
		parcel.writeString(data.title);
		parcel.writeInt(data.favourite);
		parcel.writeString(data.offerText);
		parcel.writeInt(data.isEligibleToAnimation ? 1 : 0);
		parcel.writeInt(data.toAnimate ? 1 : 0);
		parcel.writeString(data.eta);
		parcel.writeString(data.subTitle);
		parcel.writeString(data.imageUrl);
		parcel.writeInt(data.enableFavourite);
		parcel.writeString(data.costString);
		parcel.writeInt(data.servicable);
		parcel.writeString(data.restaurantBannerMessage);
	}

	private void writeServicableVendors(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendors, Parcel parcel, int flags) {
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
		// Nothing written here is a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data getParcel() {
		return data;
	}

}
