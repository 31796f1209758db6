/*
 * Moves a FoodUserAddressesData, which is a list of addresses plus a status string, through an
 * Android Parcel, and returns it through Parceler's ParcelWrapper getParcel. Writing runs from
 * writeToParcel to writeFoodUserAddressesData, then to writeFoodSaveAddressResponseData for each
 * address and writeExternalMapping for each mapping. Reading mirrors that chain downward from the
 * Parcel constructor. The address reader and writer lay out an address the same way
 * FoodSaveAddressResponseData$$Parcelable does, though this class never calls that one.
 */
package com.valvaro.food.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.food.data.FoodSaveAddressResponseData.ExternalMapping;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FoodUserAddressesData$$Parcelable implements Parcelable, ParcelWrapper<FoodUserAddressesData> {

	public static final Creator CREATOR = new Creator() {
		public FoodUserAddressesData$$Parcelable createFromParcel(Parcel parcel) {
			return new FoodUserAddressesData$$Parcelable(parcel);
		}
		public FoodUserAddressesData$$Parcelable[] newArray(int size) {
			return new FoodUserAddressesData$$Parcelable[size];
		}
	};

	/**
	 * Null is allowed and is encoded as a lone -1.
	 */
	private FoodUserAddressesData wrapped;

	/**
	 * Any flag other than -1 leads into readFoodUserAddressesData.
	 */
	public FoodUserAddressesData$$Parcelable(Parcel parcel) {
		wrapped = parcel.readInt() == -1 ? null : readFoodUserAddressesData(parcel);
	}

	public void writeToParcel(Parcel out, int flags) {
		if (wrapped == null) {
			out.writeInt(-1);
		} else {
			out.writeInt(1);
			writeFoodUserAddressesData(wrapped, out, flags);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public FoodUserAddressesData$$Parcelable(FoodUserAddressesData foodUserAddressesData) {
		wrapped = foodUserAddressesData;
	}

	public FoodUserAddressesData getParcel() {
		return wrapped;
	}

	private FoodUserAddressesData readFoodUserAddressesData(Parcel parcel) {
		FoodUserAddressesData data = new FoodUserAddressesData();
		// The list is written as its size followed by one flagged entry per address; a -1 in place
		// of the size stands for a null list.
		int size = parcel.readInt();
		java.util.ArrayList<FoodSaveAddressResponseData> addresses;
		if (size < 0) {
			addresses = null;
		} else {
			addresses = new ArrayList<FoodSaveAddressResponseData>();
			for (int index = 0; index < size; index++) {
				FoodSaveAddressResponseData addressData;
				// For each entry, -1 gives a null slot and any other flag gives a full address
				// record.
				if(parcel.readInt() == -1)
					addressData = null;
				else
					addressData = readFoodSaveAddressResponseData(parcel);
				addresses.add(addressData);
			}
		}
		// status comes after the whole list, so every address, including every nested mapping,
		// must be consumed before it can be read.
		data.categoryAddresses = addresses;
		data.status = parcel.readString();
		return data;
	}

	/**
	 * Uses the same field order as writeFoodSaveAddressResponseData below. A mismatch shifts every
	 * later value, including the status read after the list.
	 */
	private FoodSaveAddressResponseData readFoodSaveAddressResponseData(Parcel parcel) {
		FoodSaveAddressResponseData data = new FoodSaveAddressResponseData();
		data.country = parcel.readString();
		data.address = parcel.readString();
		data.shouldHideSeparator = parcel.readInt()==1;
		data.city = parcel.readString();
		data.latitude = parcel.readDouble();
		data.locality = parcel.readString();
		// The mapping list uses the same size and per-entry flag scheme as the address list.
		int size = parcel.readInt();
		java.util.ArrayList<FoodSaveAddressResponseData.ExternalMapping> mappings;
		if (size < 0) {
			mappings = null;
		} else {
			mappings = new ArrayList<FoodSaveAddressResponseData.ExternalMapping>();
			for (int index = 0; index < size; index++) {
				ExternalMapping externalMapping;
				if(parcel.readInt() == -1)
					externalMapping = null;
				else
					externalMapping = readExternalMapping(parcel);
				mappings.add(externalMapping);
			}
		}
		data.externalMappings = mappings;
		data.zipcode = parcel.readString();
		data.firstName = parcel.readString();
		data.isDefault = parcel.readInt();
		data.vendorServicable = parcel.readInt();
		data.company = parcel.readString();
		data.id = parcel.readString();
		data.tag = parcel.readString();
		data.state = parcel.readString();
		data.category = parcel.readString();
		data.landmark = parcel.readString();
		data.longitude = parcel.readDouble();
		return data;
	}

	private ExternalMapping readExternalMapping(Parcel parcel) {
		ExternalMapping externalMapping = new ExternalMapping();
		externalMapping.externalAddressId = parcel.readString();
		externalMapping.company = parcel.readString();
		externalMapping.tag = parcel.readString();
		return externalMapping;
	}

	/**
	 * For example, categoryAddresses [a, null] with status ok is written as 2, then 1 and a's
	 * fields, then -1, then the string ok.
	 */
	private void writeFoodUserAddressesData(FoodUserAddressesData foodUserAddressesData, Parcel parcel, int i) {
		if (foodUserAddressesData.categoryAddresses == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(foodUserAddressesData.categoryAddresses.size());
			for (FoodSaveAddressResponseData foodSaveAddressResponseData : foodUserAddressesData.categoryAddresses) {
				if(foodSaveAddressResponseData == null)
					parcel.writeInt(-1);
				else {
					parcel.writeInt(1);
					writeFoodSaveAddressResponseData(foodSaveAddressResponseData, parcel, i);
				}
			}
		}
		parcel.writeString(foodUserAddressesData.status);
	}

	/**
	 * shouldHideSeparator is written as 1 or 0, and the coordinates are written as doubles in
	 * fixed slots between the strings, matching the reader.
	 */
	private void writeFoodSaveAddressResponseData(FoodSaveAddressResponseData foodSaveAddressResponseData, Parcel parcel, int i) {
		parcel.writeString(foodSaveAddressResponseData.country);
		parcel.writeString(foodSaveAddressResponseData.address);
		parcel.writeInt(foodSaveAddressResponseData.shouldHideSeparator?1:0);
		parcel.writeString(foodSaveAddressResponseData.city);
		parcel.writeDouble(foodSaveAddressResponseData.latitude);
		parcel.writeString(foodSaveAddressResponseData.locality);
		if (foodSaveAddressResponseData.externalMappings == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(foodSaveAddressResponseData.externalMappings.size());
			for (ExternalMapping externalMapping : foodSaveAddressResponseData.externalMappings) {
				if(externalMapping == null)
					parcel.writeInt(-1);
				else {
					parcel.writeInt(1);
					writeExternalMapping(externalMapping, parcel, i);
				}
			}
		}
		parcel.writeString(foodSaveAddressResponseData.zipcode);
		parcel.writeString(foodSaveAddressResponseData.firstName);
		parcel.writeInt(foodSaveAddressResponseData.isDefault);
		parcel.writeInt(foodSaveAddressResponseData.vendorServicable);
		parcel.writeString(foodSaveAddressResponseData.company);
		parcel.writeString(foodSaveAddressResponseData.id);
		parcel.writeString(foodSaveAddressResponseData.tag);
		parcel.writeString(foodSaveAddressResponseData.state);
		parcel.writeString(foodSaveAddressResponseData.category);
		parcel.writeString(foodSaveAddressResponseData.landmark);
		parcel.writeDouble(foodSaveAddressResponseData.longitude);
	}

	private void writeExternalMapping(ExternalMapping externalMapping, Parcel parcel, int i) {
		parcel.writeString(externalMapping.externalAddressId);
		parcel.writeString(externalMapping.company);
		parcel.writeString(externalMapping.tag);
	}
}
